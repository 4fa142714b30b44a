/*
 * Maps a Features snapshot onto over forty injected per-feature settings objects and rebuilds one
 * from them. save writes each Features field, including nested groups such as avatar, messaging,
 * birthday, complaint and new-employee settings, into a property on its settings object. get reads
 * those same properties back and reassembles the nested groups into a new Features. clear returns
 * every settings object to a default, mostly false, zero or whatever its own reset() restores. The
 * class keeps no values of its own: the injected objects are the shared state, so get reflects
 * save only through them.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.feature_account_api.domain.account.AssignmentPreviewSettings
import com.torleno.islearn.feature_account_api.domain.account.AvatarSettings
import com.torleno.islearn.feature_account_api.domain.account.BirthdaySettings
import com.torleno.islearn.feature_account_api.domain.account.CommentsSettings
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.MessagingSettings
import com.torleno.islearn.feature_account_api.domain.account.NewEmployeesSettings
import com.torleno.islearn.feature_account_api.domain.account.RealtimeNotificationsVersion
import com.torleno.islearn.feature_account_api.domain.account.TrainingSettings
import com.torleno.islearn.feature_account_api.domain.account.UserContentComplaintSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAppraisalComparisonSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAuthFeatureSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings
import com.torleno.islearn.feature_account_api.domain.settings.IAwardsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IBirthdaysSettings
import com.torleno.islearn.feature_account_api.domain.settings.ICalendarSyncSettings
import com.torleno.islearn.feature_account_api.domain.settings.ICertificatesSettings
import com.torleno.islearn.feature_account_api.domain.settings.ICompetencyAppraisalSettings
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings
import com.torleno.islearn.feature_account_api.domain.settings.ICourseReviewsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IEventsFeatureSettings
import com.torleno.islearn.feature_account_api.domain.settings.IExternalLinksSettings
import com.torleno.islearn.feature_account_api.domain.settings.IFeaturesSettings
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings
import com.torleno.islearn.feature_account_api.domain.settings.IGlobalMessagingSettings
import com.torleno.islearn.feature_account_api.domain.settings.IKnowledgeBaseSettings
import com.torleno.islearn.feature_account_api.domain.settings.IMessagingSettings
import com.torleno.islearn.feature_account_api.domain.settings.IMobileScreenshotsSettings
import com.torleno.islearn.feature_account_api.domain.settings.INewEmployeesSettings
import com.torleno.islearn.feature_account_api.domain.settings.INewsCommentsSettings
import com.torleno.islearn.feature_account_api.domain.settings.INewsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IOnTheJobTrainingSettings
import com.torleno.islearn.feature_account_api.domain.settings.IOrgChartSettings
import com.torleno.islearn.feature_account_api.domain.settings.IPasswordChangeSettings
import com.torleno.islearn.feature_account_api.domain.settings.IPublicProfileSettings
import com.torleno.islearn.feature_account_api.domain.settings.IPulseSettings
import com.torleno.islearn.feature_account_api.domain.settings.IQuestionsAnswersSettings
import com.torleno.islearn.feature_account_api.domain.settings.IQuestionsBankSettings
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings
import com.torleno.islearn.feature_account_api.domain.settings.ISelfUnenrollFromCourseSettings
import com.torleno.islearn.feature_account_api.domain.settings.IShowVideoPlaybackSpeedSettings
import com.torleno.islearn.feature_account_api.domain.settings.IStartPageSettings
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorDashboardSettings
import com.torleno.islearn.feature_account_api.domain.settings.ISupervisorRequestsSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITestsInLongreadSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITokenRefreshConfirmationSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings
import com.torleno.islearn.feature_account_api.domain.settings.IWebviewCookieSettings
import com.torleno.islearn.feature_account_impl.domain.IContentSettings
import com.torleno.islearn.feature_account_impl.settings.RealtimeNotificationsSettings

import javax.inject.Inject

/**
 * Every dependency is injected and held only as a reference. Several objects back more than one
 * Features field: messaging, avatar, birthdays, content, events, knowledge base, new employees,
 * complaints and supervisor dashboard. Adding a feature means touching save, get, clear and the
 * matching constructor parameter together.
 */
class FeatureStorage @Inject constructor(
    private val newsSettings: INewsSettings,
    private val externalLinksSettings: IExternalLinksSettings,
    private val realtimeNotificationsSettings: RealtimeNotificationsSettings,
    private val supervisorRequestsSettings: ISupervisorRequestsSettings,
    private val knowledgeBaseSettings: IKnowledgeBaseSettings,
    private val questionsAnswersSettings: IQuestionsAnswersSettings,
    private val courseReviewsSettings: ICourseReviewsSettings,
    private val questionsBankSettings: IQuestionsBankSettings,
    private val messagingSettings: IMessagingSettings,
    private val eventsFeatureSettings: IEventsFeatureSettings,
    private val showVideoPlaybackSettings: IShowVideoPlaybackSpeedSettings,
    private val avatarSettings: IAvatarSettings,
    private val competencyAppraisalSettings: ICompetencyAppraisalSettings,
    private val passwordSettings: IPasswordChangeSettings,
    private val gamificationSettings: IGamificationSettings,
    private val contentSettings: IContentSettings,
    private val orgChartSettings: IOrgChartSettings,
    private val assignmentSettings: IAssignmentSettings,
    private val featuresSettings: IFeaturesSettings,
    private val contentComplaintSettings: IContentComplaintSettings,
    private val calendarSyncSettings: ICalendarSyncSettings,
    private val authFeatureSettings: IAuthFeatureSettings,
    private val runningSessionEnrollSettings: IRunningSessionEnrollSettings,
    private val birthdaysSettings: IBirthdaysSettings,
    private val publicProfileSettings: IPublicProfileSettings,
    private val onTheJobTrainingSettings: IOnTheJobTrainingSettings,
    private val trainingsSettings: ITrainingsSettings,
    private val newEmployeesSettings: INewEmployeesSettings,
    private val newsCommentsSettings: INewsCommentsSettings,
    private val selfUnenrollFromCourseSettings: ISelfUnenrollFromCourseSettings,
    private val testsInLongreadSettings: ITestsInLongreadSettings,
    private val pulseSettings: IPulseSettings,
    private val supervisorDashboardSettings: ISupervisorDashboardSettings,
    private val certificatesSettings: ICertificatesSettings,
    private val globalMessagingSettings: IGlobalMessagingSettings,
    private val startPageSettings: IStartPageSettings,
    private val appraisalComparisonSettings: IAppraisalComparisonSettings,
    private val webviewSettings: IWebviewCookieSettings,
    private val screenshotsSettings: IMobileScreenshotsSettings,
    private val tokenRefreshConfirmationSettings: ITokenRefreshConfirmationSettings,
    private val awardsSettings: IAwardsSettings,
) {

    // Overwrites each stored value with the one in features, field by field, with no validation
    // and no comparison against what is already stored. Each line targets a distinct property, so
    // the order of assignments does not change the result. A field of Features not copied here
    // keeps its previous stored value.
    fun save(features: Features) {
        newsSettings.isEnabled = features.isNewsEnabled
        externalLinksSettings.isEnabled = features.isExternalLinksEnabled
        supervisorRequestsSettings.isEnabled = features.isSupervisorRequestsEnabled
        // The stored knowledge base flag comes from isResourcesBaseEnabled. get reads it back into
        // the knowledge base position of Features, so both names describe the same value.
        knowledgeBaseSettings.isEnabled = features.isResourcesBaseEnabled
        knowledgeBaseSettings.preferredVersion = features.preferredKnowledgeBaseVersion
        // clear sets this to RealtimeNotificationsVersion.UNDEFINED. get returns that value until
        // the next save writes a real version.
        realtimeNotificationsSettings.version = features.preferredRealtimeVersion
        questionsAnswersSettings.isEnabled = features.isQuestionsAnswersEnabled
        courseReviewsSettings.isEnabled = features.isCourseReviewEnabled
        questionsBankSettings.isEnabled = features.isQuestionsBankEnabled
        messagingSettings.isEnabled = features.isMessagingEnabled
        // These five lines flatten features.messagingSettings into separate properties. get reads
        // the same five properties and rebuilds a MessagingSettings from them.
        messagingSettings.maxAttachmentSize = features.messagingSettings.maxAttachmentSize
        messagingSettings.maxAttachmentsCount = features.messagingSettings.maxAttachmentsCount
        messagingSettings.version = features.messagingSettings.preferredVersion
        messagingSettings.groupChatDescriptionMaxLength = features.messagingSettings.groupChatDescriptionMaxLength
        messagingSettings.groupChatNameMaxLength = features.messagingSettings.groupChatNameMaxLength
        // A single events object stores two flags. The training catalog flag goes here and
        // areTrainingsEnabled goes on the next line. get reads them separately, at
        // eventsCatalogEnabled and eventsFeatureEnabled.
        eventsFeatureSettings.isCatalogEnabled = features.isTrainingsCatalogEnabled
        eventsFeatureSettings.isEnabled = features.areTrainingsEnabled
        showVideoPlaybackSettings.isEnabled = features.showVideoPlaybackSpeedPicker
        // The four avatar values are stored as separate properties. get regroups them into
        // AvatarSettings in the order enabled, min side, max side, file size, which differs from
        // the order written here.
        avatarSettings.isEnabled = features.avatarSettings.isAvatarChangeEnabled
        avatarSettings.maxFileSize = features.avatarSettings.maxFileSize
        avatarSettings.maxSideSize = features.avatarSettings.maxSideSize
        avatarSettings.minSideSize = features.avatarSettings.minSideSize
        // This self-unenroll flag comes from the nested trainingSettings group. It is stored apart
        // from selfUnenrollFromCourseSettings below, which is fed by the top-level
        // isSelfUnenrollFromCourseEnabled, so the two flags can differ.
        trainingsSettings.isSelfUnenrollEnabled = features.trainingSettings.isSelfUnenrollEnabled
        competencyAppraisalSettings.isEnabled = features.isCompetencyEnabled
        passwordSettings.isEnabled = features.isPasswordChangingAvailable
        gamificationSettings.gamificationIsEnabled = features.isGamificationEnabled
        // One content object holds the course catalog flag, the learning content flag and
        // connectorVersion. A single reset() in clear therefore covers all three.
        contentSettings.isCatalogEnabled = features.isCoursesCatalogEnabled
        contentSettings.isLearningContentEnabled = features.isLearningContentEnabled
        contentSettings.connectorVersion = features.connectorVersion
        orgChartSettings.isEnabled = features.isOrgChartEnabled
        // The property names differ between the two sides, attachmentPreviewMaxFileSize and
        // assignmentPreviewMaxFileSize. clear sets this value to 0L, so get then yields an
        // AssignmentPreviewSettings holding 0.
        assignmentSettings.attachmentPreviewMaxFileSize = features.assignmentSettings.assignmentPreviewMaxFileSize
        featuresSettings.isGossipAnalyticsEnabled = features.isGossipAnalyticsEnabled
        contentComplaintSettings.isEnabled = features.contentComplaintSettings.isEnabled
        contentComplaintSettings.maxComplaintSize = features.contentComplaintSettings.maxComplaintSize
        calendarSyncSettings.isEnabled = features.isCalendarSyncEnabled
        // The token-auth flag is stored on the auth settings object. clear sets it to false.
        authFeatureSettings.isTokenAuth = features.isAuthenticationByTokens
        runningSessionEnrollSettings.isEnabled = features.isRunningSessionEnrollingEnabled
        // The three birthday flags are stored separately. get rebuilds BirthdaySettings with
        // congratulations first, then widget, then custom greeting card.
        birthdaysSettings.isWidgetEnabled = features.birthdaySettings.isWidgetEnabled
        birthdaysSettings.isCongratulationsEnabled = features.birthdaySettings.isCongratulationsEnabled
        birthdaysSettings.isCustomGreetingCardEnabled = features.birthdaySettings.isCustomGreetingCardEnabled
        publicProfileSettings.isEnabled = features.isPublicProfileEnabled
        newEmployeesSettings.isEnabled = features.newEmployeesSettings.isEnabled
        // The stored formStatus is taken from profileFormStatus. get pairs it with isEnabled in
        // NewEmployeesSettings.
        newEmployeesSettings.formStatus = features.newEmployeesSettings.profileFormStatus
        onTheJobTrainingSettings.isEnabled = features.isOnTheJobTrainingEnabled
        // Only emojiSettings is written to this object. get also reads
        // newsCommentsSettings.filter, so the filter it returns is whatever that object already
        // holds.
        newsCommentsSettings.emojiSettings = features.newsCommentsSettings.emojiSettings
        selfUnenrollFromCourseSettings.isEnabled = features.isSelfUnenrollFromCourseEnabled
        testsInLongreadSettings.isEnabled = features.isTestsInLongreadEnabled
        pulseSettings.isEnabled = features.isPulseEnabled
        supervisorDashboardSettings.isEnabled = features.isSupervisorDashboardEnabled
        certificatesSettings.isEnabled = features.areCertificatesEnabled
        globalMessagingSettings.isEnabled = features.isGlobalMessagingEnabled
        // The start page is written directly here. clear restores it through
        // startPageSettings.reset() instead of an assignment.
        startPageSettings.startPage = features.startPage
        appraisalComparisonSettings.isEnabled = features.isAppraisalComparisonEnabled
        webviewSettings.authenticationInWebviewWithCookiesAvailable = features.authenticationInWebviewWithCookiesAvailable
        // This is the second property written to supervisorDashboardSettings, after isEnabled
        // above. Its reset() in clear covers both.
        supervisorDashboardSettings.isEnrollmentTypeV2Enabled = features.isSupervisorDashboardEnrollmentTypeV2Enabled
        // clear sets this flag to true rather than false.
        screenshotsSettings.isEnabled = features.isMobileScreenshotsEnabled
        tokenRefreshConfirmationSettings.isEnabled = features.isTokenRefreshConfirmationRequired
        awardsSettings.isEnabled = features.isAwardsEnabled
    }

    // Reads every stored property and builds a fresh Features without changing any state. Before
    // any save, or after clear, it returns whatever defaults the settings objects hold; for
    // example, screenshotsEnabled is true after clear.
    fun get(): Features {
        val newsEnabled: Boolean = newsSettings.isEnabled
        val externalLinksEnabled: Boolean = externalLinksSettings.isEnabled
        val supervisorRequestsEnabled: Boolean = supervisorRequestsSettings.isEnabled
        val realtimeVersion: RealtimeNotificationsVersion = realtimeNotificationsSettings.version

        val knowledgeBaseEnabled: Boolean = knowledgeBaseSettings.isEnabled

        val questionsAnswersEnabled: Boolean = questionsAnswersSettings.isEnabled
        val courseReviewsEnabled: Boolean = courseReviewsSettings.isEnabled
        val questionsBankEnabled: Boolean = questionsBankSettings.isEnabled
        val messagingEnabled: Boolean = messagingSettings.isEnabled
        val eventsCatalogEnabled: Boolean = eventsFeatureSettings.isCatalogEnabled
        val showVideoPlaybackEnabled: Boolean = showVideoPlaybackSettings.isEnabled
        val avatarEnabled: Boolean = avatarSettings.isEnabled
        val maxFileSize = avatarSettings.maxFileSize
        val maxSideSize = avatarSettings.maxSideSize
        val minSideSize = avatarSettings.minSideSize
        // The constructor arguments are positional. Reordering minSideSize and maxSideSize would
        // still compile if they share a type, yet it would silently swap the limits.
        val avatar = AvatarSettings(avatarEnabled, minSideSize, maxSideSize, maxFileSize)
        // Only the self-unenroll flag from trainingsSettings goes into TrainingSettings. It
        // travels separately from selfUnenrollEnabled further down.
        val training = TrainingSettings(trainingsSettings.isSelfUnenrollEnabled)
        val competencyAppraisalEnabled: Boolean = competencyAppraisalSettings.isEnabled
        val passwordEnabled: Boolean = passwordSettings.isEnabled
        val gamificationIsEnabled: Boolean = gamificationSettings.gamificationIsEnabled
        val coursesCatalogEnabled: Boolean = contentSettings.isCatalogEnabled
        val orgChartEnabled: Boolean = orgChartSettings.isEnabled
        val assignmentPreview = AssignmentPreviewSettings(assignmentSettings.attachmentPreviewMaxFileSize)
        val gossipAnalyticsEnabled: Boolean = featuresSettings.isGossipAnalyticsEnabled
        // The complaint flag and maxComplaintSize come from one object. They are passed
        // positionally, enabled first and size second.
        val contentComplaint = UserContentComplaintSettings(
            contentComplaintSettings.isEnabled,
            contentComplaintSettings.maxComplaintSize
        )
        val calendarSyncEnabled: Boolean = calendarSyncSettings.isEnabled
        val tokenAuth: Boolean = authFeatureSettings.isTokenAuth
        val runningSessionEnrollEnabled: Boolean = runningSessionEnrollSettings.isEnabled
        val widgetEnabled: Boolean = birthdaysSettings.isWidgetEnabled
        val congratulationsEnabled: Boolean = birthdaysSettings.isCongratulationsEnabled
        val customGreetingCardEnabled: Boolean = birthdaysSettings.isCustomGreetingCardEnabled
        // The argument order here is congratulations, widget, custom card, not the order the
        // values were read above. Swapping two Boolean arguments would compile without error.
        val birthdays = BirthdaySettings(congratulationsEnabled, widgetEnabled, customGreetingCardEnabled)
        val newEmployees = NewEmployeesSettings(
            newEmployeesSettings.isEnabled,
            newEmployeesSettings.formStatus
        )
        val publicProfileEnabled: Boolean = publicProfileSettings.isEnabled
        val onTheJobTrainingEnabled: Boolean = onTheJobTrainingSettings.isEnabled
        val emojiSettings = newsCommentsSettings.emojiSettings
        // filter has no counterpart in save. Its value depends only on what newsCommentsSettings
        // holds.
        val filter = newsCommentsSettings.filter
        // CommentsSettings takes the filter first and the emoji settings second.
        val newsComments = CommentsSettings(filter, emojiSettings)
        val selfUnenrollEnabled: Boolean = selfUnenrollFromCourseSettings.isEnabled
        val testsInLongreadEnabled: Boolean = testsInLongreadSettings.isEnabled
        val pulseEnabled: Boolean = pulseSettings.isEnabled
        // This is the second flag on the events object. It corresponds to areTrainingsEnabled in
        // save, while eventsCatalogEnabled above corresponds to the training catalog flag.
        val eventsFeatureEnabled: Boolean = eventsFeatureSettings.isEnabled
        val supervisorDashboardEnabled: Boolean = supervisorDashboardSettings.isEnabled
        val enrollmentTypeV2Enabled: Boolean = supervisorDashboardSettings.isEnrollmentTypeV2Enabled
        val learningContentEnabled: Boolean = contentSettings.isLearningContentEnabled
        val certificatesEnabled: Boolean = certificatesSettings.isEnabled
        val globalMessagingEnabled: Boolean = globalMessagingSettings.isEnabled
        val maxAttachmentsCount = messagingSettings.maxAttachmentsCount
        val maxAttachmentSize = messagingSettings.maxAttachmentSize
        val messagingVersion = messagingSettings.version
        val groupChatNameMaxLength = messagingSettings.groupChatNameMaxLength
        val groupChatDescriptionMaxLength = messagingSettings.groupChatDescriptionMaxLength
        // The arguments go attachment size, attachment count, version, then description max length
        // before name max length. That order differs from the read order just above, so both
        // length values must stay in their positions.
        val messaging = MessagingSettings(maxAttachmentSize, maxAttachmentsCount, messagingVersion, groupChatDescriptionMaxLength, groupChatNameMaxLength)
        val preferredVersion = knowledgeBaseSettings.preferredVersion
        val startPage = startPageSettings.startPage
        val appraisalComparisonEnabled: Boolean = appraisalComparisonSettings.isEnabled
        val authenticationInWebviewWithCookiesAvailable: Boolean = webviewSettings.authenticationInWebviewWithCookiesAvailable
        val screenshotsEnabled: Boolean = screenshotsSettings.isEnabled
        // connectorVersion is typed Long here and is reset through contentSettings.reset() in
        // clear.
        val connectorVersion: Long = contentSettings.connectorVersion
        val tokenRefreshConfirmationEnabled: Boolean = tokenRefreshConfirmationSettings.isEnabled
        val awardsEnabled = awardsSettings.isEnabled

        // Features is built positionally, and most of its arguments are Boolean. Each position
        // must follow the constructor's declaration rather than the order used in save. A
        // misplaced flag compiles silently: for example, exchanging supervisorRequestsEnabled and
        // externalLinksEnabled, both Boolean, would swap two features with no error.
        return Features(
            newsEnabled,
            supervisorRequestsEnabled,
            externalLinksEnabled,
            knowledgeBaseEnabled,
            questionsAnswersEnabled,
            courseReviewsEnabled,
            questionsBankEnabled,
            messagingEnabled,
            eventsCatalogEnabled,
            showVideoPlaybackEnabled,
            avatar,
            competencyAppraisalEnabled,
            passwordEnabled,
            gamificationIsEnabled,
            coursesCatalogEnabled,
            orgChartEnabled,
            gossipAnalyticsEnabled,
            calendarSyncEnabled,
            assignmentPreview,
            contentComplaint,
            tokenAuth,
            runningSessionEnrollEnabled,
            birthdays,
            newEmployees,
            publicProfileEnabled,
            onTheJobTrainingEnabled,
            newsComments,
            selfUnenrollEnabled,
            testsInLongreadEnabled,
            pulseEnabled,
            eventsFeatureEnabled,
            learningContentEnabled,
            supervisorDashboardEnabled,
            certificatesEnabled,
            globalMessagingEnabled,
            messaging,
            realtimeVersion,
            preferredVersion,
            training,
            startPage,
            appraisalComparisonEnabled,
            authenticationInWebviewWithCookiesAvailable,
            enrollmentTypeV2Enabled,
            screenshotsEnabled,
            connectorVersion,
            tokenRefreshConfirmationEnabled,
            awardsEnabled
        )
    }

    // Returns every settings object to a default. Objects holding several values, or ones with
    // their own defaults, use reset(), whose exact result is defined by each settings object;
    // single flags are assigned directly. After this call, get returns a Features built from those
    // defaults.
    fun clear() {
        newsSettings.isEnabled = false
        // This reset() covers both isEnabled and preferredVersion, the two knowledge base values
        // that save writes.
        knowledgeBaseSettings.reset()
        externalLinksSettings.isEnabled = false
        supervisorRequestsSettings.isEnabled = false
        // UNDEFINED is the cleared realtime version, and get returns it until the next save.
        realtimeNotificationsSettings.version = RealtimeNotificationsVersion.UNDEFINED
        questionsAnswersSettings.isEnabled = false
        courseReviewsSettings.isEnabled = false
        questionsBankSettings.isEnabled = false
        // One reset() on the messaging object stands for the enabled flag, both attachment limits,
        // the version and both group chat lengths written in save.
        messagingSettings.reset()
        eventsFeatureSettings.reset()
        showVideoPlaybackSettings.isEnabled = false
        avatarSettings.reset()
        trainingsSettings.reset()
        competencyAppraisalSettings.isEnabled = false
        passwordSettings.isEnabled = false
        gamificationSettings.reset()
        contentSettings.reset()
        orgChartSettings.isEnabled = false
        // Zero is the cleared preview size. It is assigned directly because assignmentSettings is
        // cleared without calling reset().
        assignmentSettings.attachmentPreviewMaxFileSize = 0L
        featuresSettings.isGossipAnalyticsEnabled = false
        contentComplaintSettings.reset()
        calendarSyncSettings.isEnabled = false
        authFeatureSettings.isTokenAuth = false
        runningSessionEnrollSettings.isEnabled = false
        birthdaysSettings.reset()
        publicProfileSettings.isEnabled = false
        newEmployeesSettings.reset()
        onTheJobTrainingSettings.isEnabled = false
        // This reset() is the only place in this class that can change
        // newsCommentsSettings.filter.
        newsCommentsSettings.reset()
        selfUnenrollFromCourseSettings.isEnabled = false
        testsInLongreadSettings.isEnabled = false
        certificatesSettings.isEnabled = false
        globalMessagingSettings.isEnabled = false
        pulseSettings.isEnabled = false
        appraisalComparisonSettings.isEnabled = false
        startPageSettings.reset()
        webviewSettings.authenticationInWebviewWithCookiesAvailable = false
        supervisorDashboardSettings.reset()
        // Unlike the other single flags, screenshots stays enabled after clear, so get reports
        // screenshotsEnabled as true until a save writes false.
        screenshotsSettings.isEnabled = true
        tokenRefreshConfirmationSettings.isEnabled = false
        awardsSettings.isEnabled = false
    }
}
