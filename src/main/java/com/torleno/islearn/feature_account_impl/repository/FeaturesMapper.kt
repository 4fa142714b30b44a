/*
 * Turns the optional server feature payload into the domain Features object, filling in a fixed
 * default wherever the payload or one of its nested settings is missing. map is the single entry
 * point: it reads the simple flags directly and hands each nested settings group to a private
 * builder that takes the same nullable input. Version fields are resolved by taking the highest
 * version the payload lists. The mapper keeps no state, so calls are independent.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.torleno.islearn.coreutils.getBool
import com.torleno.islearn.feature_account_api.domain.account.AssignmentPreviewSettings
import com.torleno.islearn.feature_account_api.domain.account.AvatarSettings
import com.torleno.islearn.feature_account_api.domain.account.BirthdaySettings
import com.torleno.islearn.feature_account_api.domain.account.CommentsSettings
import com.torleno.islearn.feature_account_api.domain.account.CommentsSettings.EmojiSettings
import com.torleno.islearn.feature_account_api.domain.account.CommentsSettings.Filter
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.KnowledgeBaseVersion
import com.torleno.islearn.feature_account_api.domain.account.MessagingSettings
import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion
import com.torleno.islearn.feature_account_api.domain.account.NewEmployeesSettings
import com.torleno.islearn.feature_account_api.domain.account.RealtimeNotificationsVersion
import com.torleno.islearn.feature_account_api.domain.account.StartPage
import com.torleno.islearn.feature_account_api.domain.account.TrainingSettings
import com.torleno.islearn.feature_account_api.domain.account.UserContentComplaintSettings
import com.torleno.islearn.feature_account_impl.repository.json.FeaturesJson
import com.torleno.islearn.feature_account_impl.repository.json.FeaturesJson.ExperimentJson.QUESTIONS_BANK
import javax.inject.Inject

/**
 * Has no fields and an empty injectable constructor, so one instance can be shared and reused for
 * any number of payloads.
 */
class FeaturesMapper @Inject constructor() {

    /**
     * A null json is accepted. The flags read through getBool fall back in whatever way that
     * helper defines. The flags written with an explicit elvis (trainings, learning content,
     * supervisor dashboard, certificates, mobile screenshots) become true when absent. The
     * trainings self-unenroll setting becomes false and connectorVersion becomes 0. The questions
     * bank flag comes from the experiments list containing QUESTIONS_BANK, not from a dedicated
     * field.
     */
    fun map(json: FeaturesJson?) = Features(
        isNewsEnabled = json.getBool { isNewsEnabled },
        isSupervisorRequestsEnabled = json.getBool { isSupervisorRequestsEnabled },
        isExternalLinksEnabled = json.getBool { isExternalLinksEnabled },
        isResourcesBaseEnabled = json.getBool { isResourcesBaseEnabled },
        isQuestionsAnswersEnabled = json.getBool { isQuestionsAnswersEnabled },
        isCourseReviewEnabled = json.getBool { isCourseReviewsEnabled },
        isQuestionsBankEnabled = json.getBool { experiments?.contains(QUESTIONS_BANK) },
        isMessagingEnabled = json.getBool { isMessagingEnabled },
        isTrainingsCatalogEnabled = json.getBool { isTrainingsCatalogEnabled },
        showVideoPlaybackSpeedPicker = json.getBool { showVideoPlaybackSpeedPicker },
        avatarSettings = getAvatarSettings(json),
        isCompetencyEnabled = json.getBool { isCompetencyEnabled },
        isPasswordChangingAvailable = json.getBool { isPasswordChangingAvailable },
        isGamificationEnabled = json.getBool { isGamificationEnabled },
        isCoursesCatalogEnabled = json.getBool { isCourseCatalogEnabled },
        isOrgChartEnabled = json.getBool { isOrgChartEnabled },
        assignmentSettings = getAssignmentPreviewSettings(json),
        isGossipAnalyticsEnabled = json.getBool { isGossipAnalyticsEnabled },
        contentComplaintSettings = getUserContentComplaintSettings(json),
        isCalendarSyncEnabled = json.getBool { isCalendarSyncEnabled },
        isAuthenticationByTokens = json.getBool { isAuthenticationByTokens },
        isRunningSessionEnrollingEnabled = json.getBool { isRunningSessionEnrollingEnabled },
        birthdaySettings = getBirthdaySettings(json),
        newEmployeesSettings = getNewEmployeesSettings(json),
        isPublicProfileEnabled = json.getBool { isPublicProfileEnabled },
        isOnTheJobTrainingEnabled = json.getBool { isOnTheJobTrainingEnabled },
        newsCommentsSettings = getNewsCommentsSettings(json),
        isSelfUnenrollFromCourseEnabled = json.getBool { isSelfUnenrollFromCourseEnabled },
        isTestsInLongreadEnabled = json.getBool { isTestsInLongreadEnabled },
        isPulseEnabled = json.getBool { isPulseEnabled },
        areTrainingsEnabled = json?.areTrainingsEnabled ?: true,
        isLearningContentEnabled = json?.isLearningContentEnabled ?: true,
        isSupervisorDashboardEnabled = json?.isSupervisorDashboardEnabled ?: true,
        areCertificatesEnabled = json?.areCertificatesEnabled ?: true,
        isGlobalMessagingEnabled = json.getBool { isGlobalMessagingEnabled },
        preferredKnowledgeBaseVersion = getKnowledgeBaseVersion(json),
        messagingSettings = getMessagingSettings(json),
        preferredRealtimeVersion = getRealtimeNotificationVersion(json),
        trainingSettings = TrainingSettings(json?.settings?.trainings?.isSelfUnenrollEnabled ?: false),
        startPage = getStartPage(json),
        isAppraisalComparisonEnabled = json.getBool { isAppraisalComparisonEnabled },
        authenticationInWebviewWithCookiesAvailable = json.getBool { authenticationInWebviewWithCookiesAvailable },
        isSupervisorDashboardEnrollmentTypeV2Enabled = json.getBool { settings?.supervisorDashboard?.enrollmentTypeV2Enabled },
        isMobileScreenshotsEnabled = json?.isMobileScreenshotsEnabled ?: true,
        connectorVersion = json?.settings?.connectorVersion ?: 0,
        isTokenRefreshConfirmationRequired = json.getBool { isTokenRefreshConfirmationRequired },
        isAwardsEnabled = json.getBool { isAwardsEnabled }
    )

    /**
     * Avatar changes count as enabled exactly when the avatar settings object is present, even if
     * its sizes are missing. Each missing size limit becomes 0.
     */
    private fun getAvatarSettings(json: FeaturesJson?) = AvatarSettings(
        isAvatarChangeEnabled = json?.settings?.avatar != null,
        minSideSize = json?.settings?.avatar?.minSideSize ?: 0,
        maxSideSize = json?.settings?.avatar?.maxSideSize ?: 0,
        maxFileSize = json?.settings?.avatar?.maxFileSize ?: 0
    )

    /**
     * The enabled flag is read from the top-level payload, but the size limit comes from the
     * nested settings. A missing limit becomes 1000.
     */
    private fun getUserContentComplaintSettings(json: FeaturesJson?) = UserContentComplaintSettings(
        isEnabled = json.getBool { isUserContentComplaintEnabled },
        maxComplaintSize = json?.settings?.userContentComplaint?.maxComplaintSize ?: 1000,
    )

    /**
     * Each birthday flag is read separately through getBool, so a missing birthdays object affects
     * all three flags the same way.
     */
    private fun getBirthdaySettings(json: FeaturesJson?) = BirthdaySettings(
        isCongratulationsEnabled = json.getBool { settings?.birthdays?.isCongratulationsEnabled },
        isWidgetEnabled = json.getBool { settings?.birthdays?.isWidgetEnabled },
        isCustomGreetingCardEnabled = json.getBool { settings?.birthdays?.isCustomGreetingCardEnabled }
    )

    private fun getNewsCommentsSettings(json: FeaturesJson?): CommentsSettings {
        // A filter that is absent falls back to the domain default rather than to an empty filter.
        val filter = json?.settings?.newsCommentsFilter?.asDomain() ?: Filter.default()
        // The emoji settings follow the same rule as the filter, falling back to
        // EmojiSettings.default() independently of it.
        val emojiSettings = json?.settings?.newsCommentsEmojiSettings?.asDomain() ?: EmojiSettings.default()

        return CommentsSettings(
            filter = filter,
            emojiSettings = emojiSettings
        )
    }

    /**
     * The attachment size defaults to 100L * 1024 * 1024 = 104857600 bytes. The Long literal keeps
     * the product in Long. The attachment count is converted with toInt and defaults to 3. Missing
     * group chat name or description lengths become 0.
     */
    private fun getMessagingSettings(json: FeaturesJson?) = MessagingSettings(
        maxAttachmentSize = json?.settings?.messaging?.maxAttachmentSize ?: (100L * 1024 * 1024),
        maxAttachmentsCount = json?.settings?.messaging?.maxAttachmentsCount?.toInt() ?: 3,
        preferredVersion = getMessagingVersion(json),
        groupChatDescriptionMaxLength = json?.settings?.messaging?.maxGroupChatDescriptionLength ?: 0,
        groupChatNameMaxLength = json?.settings?.messaging?.maxGroupChatNameLength ?: 0
    )

    /**
     * Uses the highest listed version, so versions [1, 3, 2] resolve through asVersion(3). V_0 is
     * used only when the list itself is absent.
     */
    private fun getMessagingVersion(json: FeaturesJson?): MessagingVersion =
        json?.settings?.messaging?.versions?.let { MessagingVersion.asVersion(it.max()) } ?: MessagingVersion.V_0

    // The versions list takes precedence over the single legacy version value.
    private fun getRealtimeNotificationVersion(json: FeaturesJson?): RealtimeNotificationsVersion {
        // Only the nested settings object is consulted. A null json or null settings leaves
        // version null.
        val version = json?.settings?.let {
            // With versions [2, 5] and a single value of 1, the result is 5. The single value is
            // used only when the list is null.
            it.realtimeNotificationVersions?.max() ?: it.realtimeNotificationsVersion
        }
        // When no version number was found, the result is UNDEFINED instead of calling asVersion.
        return version?.let { RealtimeNotificationsVersion.asVersion(version) }
            ?: RealtimeNotificationsVersion.UNDEFINED
    }

    /**
     * The enabled flag comes from the top level, while the form status comes from settings. The
     * possibly null status is passed straight to asDomain, which then decides the domain value for
     * a missing status.
     */
    private fun getNewEmployeesSettings(json: FeaturesJson?) = NewEmployeesSettings(
        isEnabled = json.getBool { isNewEmployeesEnabled },
        profileFormStatus = (json?.settings?.newEmployees?.profileFormStatus).asDomain()
    )

    /**
     * The default size is 10 * 1024 * 1024 = 10485760 bytes, computed in Int.
     */
    private fun getAssignmentPreviewSettings(json: FeaturesJson?) = AssignmentPreviewSettings(
        assignmentPreviewMaxFileSize = json?.settings?.assignments?.attachmentPreviewMaxFileSize ?: 10 * 1024 * 1024
    )

    /**
     * Picks the maximum listed knowledge base version, the same way as for messaging. The fallback
     * here is V_1, not V_0.
     */
    private fun getKnowledgeBaseVersion(json: FeaturesJson?) =
        json?.settings?.knowledgeBase?.versions?.let { KnowledgeBaseVersion.asVersion(it.max()) } ?: KnowledgeBaseVersion.V_1

    /**
     * The navigation index page value is handed to StartPage.asPage. DEFAULT is used when no index
     * page is provided.
     */
    private fun getStartPage(json: FeaturesJson?) =
        json?.settings?.navigation?.indexPage?.let { StartPage.asPage(it) } ?: StartPage.DEFAULT
}
