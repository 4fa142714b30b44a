/*
 * Routes the app's navigation requests to concrete screens and external apps. LearnAppNavigator
 * implements ILearnAppNavigator. The login, privacy policy, messenger, settings, on-the-job
 * training, org chart, supervisor requests, employee appraisal and trainings interfaces are handed
 * wholesale to injected navigators through Kotlin `by` delegation, while achievements calls are
 * forwarded one by one. Many of the remaining methods pass a lambda that builds a screen to
 * RootNavigatorProvider. Comments and the image viewer are reached through component getters,
 * content info and learning tracks through ContentNavigator, and the Play Store and browser
 * through the injected Context.
 */
package com.torleno.islearn.navigation.navigators

import android.content.Context
import android.content.Intent

import com.torleno.islearn.content_list_impl.navigation.ContentListScreen
import com.torleno.islearn.content_list_impl.navigation.DownloadsScreen
import com.torleno.islearn.content_list_impl.presentation.CatalogFilter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.MainMenuItem
import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.coreui.extensions.tryStartActivity
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.AssignmentListScreen
import com.torleno.islearn.feature_awards_impl.navigation.AwardedEmployeeScreen
import com.torleno.islearn.feature_awards_impl.navigation.AwardsListScreen
import com.torleno.islearn.feature_birthdays_impl.navigation.BirthdaysScreen
import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_image_viewer_impl.di.IImageViewerComponent
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseScreen
import com.torleno.islearn.feature_knowledge_base_legacy.navigation.ResourcesBaseScreen
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_impl.navigation.MediaPickerScreen
import com.torleno.islearn.feature_new_employees_impl.navigation.NewEmployeesScreen
import com.torleno.islearn.feature_news_and_banners_impl.navigation.NewsViewScreen
import com.torleno.islearn.feature_onboarding_impl.navigation.OnboardingScreen
import com.torleno.islearn.feature_org_chart_impl.navigation.OrgChartScreen
import com.torleno.islearn.feature_profile_impl.navigation.ProfileScreen
import com.torleno.islearn.feature_public_profile_impl.navigation.PublicProfileScreen
import com.torleno.islearn.feature_pulse.navigation.PulseScreen
import com.torleno.islearn.feature_pulse.navigation.PulseSurveyScreen
import com.torleno.islearn.feature_questions_bank_impl.navigation.QuestionsBankScreen
import com.torleno.islearn.feature_remark.navigation.RemarkTestListScreen
import com.torleno.islearn.feature_services_impl.navigation.ServicesScreen
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import com.torleno.islearn.feature_terms_of_use.navigation.ComplaintScreen
import com.torleno.islearn.feature_terms_of_use.navigation.SendReportScreen
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import com.torleno.islearn.navigation.ContentNavigator
import com.torleno.islearn.navigation.ILearnAppNavigator
import com.torleno.islearn.navigation.MainMenuScreen
import com.torleno.islearn.play.navigation.screens.ExternalContentScreen
import com.torleno.islearn.presentation.mainMenu.MainMenuItemNavigator
import com.torleno.islearn.presentation.mainMenu.MainMenuSwitcherData
import com.torleno.islearn.search.navigation.SearchScreen
import com.torleno.islearn.utils.GooglePlayViewIntentProvider

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class LearnAppNavigator @Inject constructor(
    private val context: Context,

    private val navigator: RootNavigatorProvider,
    private val contentNavigator: ContentNavigator,
    private val mainMenuNavigator: MainMenuItemNavigator,

    private val loginNavigator: LoginNavigator,
    private val privacyPolicyNavigator: PrivacyPolicyNavigator,
    private val achievementsNavigator: AchievementsNavigator,
    private val messengerNavigator: MessengerNavigator,
    private val settingsNavigator: SettingsNavigator,
    private val onTheJobTrainingNavigator: OnTheJobTrainingNavigator,
    private val orgChartNavigator: OrgChartNavigator,
    private val supervisorRequestsNavigator: SupervisorRequestsNavigator,
    private val employeeAppraisalNavigator: EmployeeAppraisalNavigator,
    private val trainingsNavigator: TrainingsNavigator,
) : ILearnAppNavigator,
    ILoginNavigator by loginNavigator,
    IPrivacyPolicyNavigator by privacyPolicyNavigator,
    IMessengerNavigator by messengerNavigator,
    ISettingsNavigator by settingsNavigator,
    IOnTheJobTrainingNavigator by onTheJobTrainingNavigator,
    IOrgChartNavigator by orgChartNavigator,
    ISupervisorRequestsNavigator by supervisorRequestsNavigator,
    IEmployeeAppraisalNavigator by employeeAppraisalNavigator,
    ITrainingsNavigator by trainingsNavigator {

    override fun back() {
        navigator.back()
    }

    /**
     * Takes a screen that is already built, whereas most methods below give the navigator a lambda
     * that builds the screen.
     */
    override fun openScreen(screen: IAppScreen) {
        navigator.open(screen)
    }

    /**
     * The count is forwarded unchanged, and RootNavigatorProvider decides how it is interpreted.
     */
    override fun clear(count: Int) {
        navigator.clear(count)
    }

    // Login
    override fun openOnboarding() {
        // OnboardingScreen is an object, so the lambda returns the same instance on every call.
        navigator.open { OnboardingScreen }
    }

    // Main menu

    override fun openMainMenu() {
        // Passes null, so MainMenuScreen gets no preselected item.
        openMainMenu(null)
    }

    override fun openMainMenu(menuItem: MainMenuItem?) {
        // Uses openAsRoot rather than open, unlike the other screens here.
        navigator.openAsRoot(MainMenuScreen(menuItem))
    }

    override fun openPublicProfile(employeeId: String) {
        // A call with one argument resolves to this overload, not the defaulted one below, because
        // Kotlin prefers the candidate that needs no defaults, so this is not recursion. Through
        // the interface the flag is always false. Only code holding this concrete class can pass
        // true.
        openPublicProfile(employeeId, false)
    }

    fun openPublicProfile(employeeId: String, isFromOrgChart: Boolean = false) {
        navigator.open { PublicProfileScreen(employeeId, isFromOrgChart) }
    }

    // Comments
    override fun openComments(source: ICommentsSource) {
        // The opener is fetched from ICommentsComponent.get() at each call rather than injected,
        // so that component must be obtainable when this method runs.
        ICommentsComponent.get().commentsOpener.open(source)
    }

    // Complaint
    override fun openSendReport() {
        navigator.open { SendReportScreen }
    }

    override fun openComplaintCreation(source: ComplaintSource) {
        navigator.open { ComplaintScreen(source) }
    }

    override fun openEmployee(info: EmployeeInfo, fromObservationLists: Boolean) {
        navigator.open { LearnerScreen(employeeInfo = info, fromObservationLists = fromObservationLists) }
    }

    // Image viewer

    override fun openImageViewer(source: IImageSource, selectedImageId: String) {
        // The selected id is passed as a plain String.
        IImageViewerComponent.get().imageViewerOpener.open(source, selectedImageId)
    }

    override fun openImageViewer(source: IImageSource, selectedImageId: ImageId?) {
        // Unwraps ImageId into its value, and a null id becomes a null selection for the opener.
        IImageViewerComponent.get().imageViewerOpener.open(source, selectedImageId?.value)
    }

    // Achievements: the push opens the user's own, the achievements' screens an employee's
    override fun openBadges() = achievementsNavigator.openBadges()

    override fun openPoints() = achievementsNavigator.openPoints()

    override fun openCertificates() = achievementsNavigator.openCertificates()

    /**
     * The overloads that take an employee id open another employee's achievements. Ranks are
     * offered only in this form, with an employee id.
     */
    override fun openBadges(employeeId: String) = achievementsNavigator.openBadges(employeeId)

    override fun openPoints(employeeId: String) = achievementsNavigator.openPoints(employeeId)

    override fun openCertificates(employeeId: String) = achievementsNavigator.openCertificates(employeeId)

    override fun openRanks(employeeId: String) = achievementsNavigator.openRanks(employeeId)

    // Media file picker
    override fun openMediaPicker(
        maxPickCount: Int,
        fileTypes: List<PickerType>,
    ) {
        // maxPickCount and fileTypes are forwarded without any checks here.
        navigator.open { MediaPickerScreen(maxPickCount, fileTypes) }
    }

    override fun openMediaPicker(maxPickCount: Int) {
        // Offers every PickerType by passing PickerType.entries.
        navigator.open { MediaPickerScreen(maxPickCount, PickerType.entries) }
    }

    // Search from KB
    override fun openSearchFromKnowledgeBase() {
        // The opening point is fixed to KNOWLEDGE_BASE. openSearch below picks either CATALOG or
        // MY_COURSES instead.
        navigator.open { SearchScreen(SearchScreen.OpeningPoint.KNOWLEDGE_BASE) }
    }

    override fun openDownloads() {
        navigator.open { DownloadsScreen }
    }

    override fun openPulseSurvey() {
        navigator.open { PulseSurveyScreen }
    }

    /**
     * A link to the news without an item opens the news tab.
     */
    override fun openNewsView(id: String?) {
        // Only null goes to the tab. Any non-null id, an empty string included, opens
        // NewsViewScreen.
        if (id == null) openMainMenu(MainMenuItem.News) else navigator.open { NewsViewScreen(newsId = id) }
    }

    /**
     * Both comment ids may be null and are passed through as they are, so the screen receives no
     * comment to focus on.
     */
    override fun openNewsView(newsId: String, rootCommentId: String?, replyCommentId: String?) {
        navigator.open {
            NewsViewScreen(
                newsId = newsId,
                rootCommentId = rootCommentId,
                replyCommentId = replyCommentId,
            )
        }
    }

    override fun openNewEmployees(id: String?) {
        // Opened as a screen of its own, with a back button, whoever the caller is. The employee id
        // may be null.
        navigator.open { NewEmployeesScreen(hasBackButton = true, employeeId = id) }
    }

    override fun openCatalog(categoryId: Long?) {
        // isFromMainMenu is true here even though the screen is pushed with open rather than set
        // as root.
        navigator.open { ContentListScreen(ContentListType.Catalog(categoryId = categoryId), isFromMainMenu = true) }
    }

    override fun openCatalog() {
        // Does the same as openCatalog(null).
        navigator.open { ContentListScreen(ContentListType.Catalog(categoryId = null), isFromMainMenu = true) }
    }

    override fun openKnowledgeBase() {
        // Screens opened here with hasBackButton = true get a back button because they are pushed
        // on top of other screens.
        navigator.open { KnowledgeBaseScreen(hasBackButton = true) }
    }

    /**
     * This and the other methods without override are not part of ILearnAppNavigator, so they can
     * only be called through this concrete type.
     */
    fun openPulse() {
        navigator.open { PulseScreen(hasBackButton = true) }
    }

    fun openRemark() {
        navigator.open { RemarkTestListScreen(hasBackButton = true) }
    }

    fun openAssignmentAssessment() {
        // AssignmentListScreen is an object and takes no back-button flag, and the same holds for
        // AwardsListScreen below.
        navigator.open { AssignmentListScreen }
    }

    fun openAwards() {
        navigator.open { AwardsListScreen }
    }

    override fun openAward(awardId: String, employeeId: String, aboutEmployee: Boolean) {
        // Named arguments keep the two String ids from being swapped.
        navigator.open {
            AwardedEmployeeScreen(
                awardId = awardId,
                employeeId = employeeId,
                aboutEmployee = aboutEmployee
            )
        }
    }

    override fun openProfile() {
        navigator.open { ProfileScreen }
    }

    override fun openCatalogCourses() {
        // Switches the main menu to the catalog with the COURSES filter, rather than pushing a
        // ContentListScreen as openCatalog does. openCatalogEvents does the same with MEETINGS.
        mainMenuNavigator.open(MainMenuSwitcherData.Catalog(CatalogFilter.COURSES))
    }

    override fun openCatalogEvents() {
        mainMenuNavigator.open(MainMenuSwitcherData.Catalog(CatalogFilter.MEETINGS))
    }

    override fun openSearch(isFromCatalog: Boolean) {
        // For example, isFromCatalog = true gives OpeningPoint.CATALOG and false gives
        // OpeningPoint.MY_COURSES.
        navigator.open {
            SearchScreen(
                if (isFromCatalog) {
                    SearchScreen.OpeningPoint.CATALOG
                } else {
                    SearchScreen.OpeningPoint.MY_COURSES
                }
            )
        }
    }

    override fun openExternalContent(contentId: Long, viewUrl: String) {
        // contentId and viewUrl are forwarded without checks.
        navigator.open { ExternalContentScreen(contentId, viewUrl) }
    }

    fun openResourcesBaseLegacy() {
        navigator.open { ResourcesBaseScreen(hasBackButton = true) }
    }

    fun openQuestionsBank() {
        // A new QuestionsBankScreen is built on each call using its default arguments.
        navigator.open { QuestionsBankScreen() }
    }

    fun openServices() {
        navigator.open { ServicesScreen(hasBackButton = true) }
    }

    fun openOrgChart() {
        navigator.open { OrgChartScreen(hasBackButton = true) }
    }

    fun openBirthdays() {
        navigator.open { BirthdaysScreen(hasBackButton = true) }
    }

    override fun openPlayMarket() {
        // Tries the candidate intents in the order getIntents returns them and stops at the first
        // one that tryStartActivity reports as started. If none starts, the method does nothing.
        for (intent in GooglePlayViewIntentProvider().getIntents()) {
            // Assigning flags replaces any flags the intent already had. NEW_TASK lets Android
            // start the activity from a Context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (context.tryStartActivity(intent)) {
                break
            }
        }
    }

    override fun openInBrowser(url: String) {
        // The browseOrError extension handles both opening the URL and the error path.
        context.browseOrError(url)
    }

    /**
     * Supervisor entry point. The type is fixed to LEARNING_PATH and the stage id is forwarded. The
     * overloads below pass no stage id.
     */
    override fun openContentInfo(contentId: Long, contentUid: String, stageId: String) {
        // courseId is passed as -1 and isFromCatalog as false. withLaunch is omitted, so
        // ContentNavigator's default applies.
        contentNavigator.openContentInfo(
            type = ContentItemType.LEARNING_PATH,
            contentId = contentId,
            contentUid = contentUid,
            courseId = -1,
            stageId = stageId,
            isFromCatalog = false,
        )
    }

    override fun openContentInfo(
        type: ContentItemType,
        id: Long,
        uid: String,
        isFromCatalog: Boolean
    ) {
        // Uses the same fixed courseId of -1L as the other overloads, with no stage id. withLaunch
        // is omitted, so its default applies.
        contentNavigator.openContentInfo(
            type = type,
            contentId = id,
            contentUid = uid,
            courseId = -1L,
            stageId = null,
            isFromCatalog = isFromCatalog,
        )
    }

    override fun openContentInfo(
        type: ContentItemType,
        id: Long,
        uid: String,
        isFromCatalog: Boolean,
        withLaunch: Boolean,
    ) {
        // Same as the four-argument overload, except that withLaunch is forwarded instead of using
        // its default.
        contentNavigator.openContentInfo(
            type = type,
            contentId = id,
            contentUid = uid,
            courseId = -1L,
            stageId = null,
            isFromCatalog = isFromCatalog,
            withLaunch = withLaunch,
        )
    }

    override fun openLearningTrack(learningTrackId: Long) {
        // The id is forwarded unchanged to ContentNavigator.
        contentNavigator.openLearningTrack(learningTrackId)
    }

}
