package com.torleno.islearn.feature_supervisor_requests_impl

import android.view.View
import android.net.Uri
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.achievements.AppAchievementsParts
import com.torleno.islearn.achievements.di.IAchievementsComponent
import com.torleno.islearn.achievements.domain.certificates.ICertificateDownloader
import com.torleno.islearn.di.modules.IDashboardLearnerAchievementsModule
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_awards_api.ILearnerAwardsFragmentProvider
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.domain.WebviewInitializer
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalDependencies
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper
import com.torleno.islearn.feature_public_profile_api.ui.UserLeaveStatusUiData
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsDependencies
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.LearnerRequestsList
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.SupervisorRequestsListScreen
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.SupervisorRequestsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * The supervisor's features as the app joins them (ModulesInitializer, AppComponent's dependencies,
 * the app's navigators over the root navigator of an activity), signed in to the stand-in portal
 * through the login component (AccountPortal).
 */
internal class SupervisorPortal(login: String = "supervisor", password: String = "supervisor-pass") {
    val account = AccountPortal()
    val portal get() = account.server.portal
    val user get() = account.component.userRepository
    val io = CoroutineContextProvider(Dispatchers.Main.immediate, Dispatchers.IO, Dispatchers.Default)

    val activity: NavigationTest.HostActivity
    val root get() = activity.navigator

    init {
        // The app's start gives the date formats their resources (AppInitializer).
        ZonedDateTimeFormatter.resources = account.context.resources
        // The portal's versions, as the app keeps them from its account step before signing in.
        account.component.supportedVersionsStorage.supportedMobileApiVersions = portal.account["apiVersions"].asString
        runBlocking {
            val result = user.login(PasswordLoginData(account.server.domain, login, password), null)
            account.dependencies.applyUserUseCase((result as LoginByPasswordRepoResult.Completed).user)
        }
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
    }

    /** The app's SupervisorRequestsNavigator. */
    val requestsNavigator = object : ISupervisorRequestsNavigator {
        override fun openCourseRequestEditor(courseId: Long?, preselectedLearnerIds: Set<String>?) =
            root.open(SupervisorRequestsScreen(SupervisorRequestsScreen.Type.CreatingCourseRequests(courseId, preselectedLearnerIds)))
        override fun openTrainingRequestEditor(trainingId: String?, preselectedLearnerIds: Set<String>?) =
            root.open(SupervisorRequestsScreen(SupervisorRequestsScreen.Type.CreatingTrainingRequests(trainingId, preselectedLearnerIds)))
        override fun openRequestsManaging() = root.open(SupervisorRequestsListScreen)
        override fun openLearnerRequests() = root.open(LearnerRequestsList)
        override fun back() = root.back()
    }

    fun initRequests() = ISupervisorRequestsComponent.init(object : ISupervisorRequestsDependencies {
        override val applicationContext = account.context
        override val coroutineContextProvider = io
        override val featureNavigator_5 = requestsNavigator
        override val supervisorRequestsSettings = account.component.supervisorRequestsSettings
        override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
        override val userProvider = user
        override val analyticsLogger = account.dependencies.analyticsLogger
        override val networkStateProvider = account.dependencies.networkStateProvider
    })

    /** What the app's navigator was asked to open that the root navigator does not show (chats). */
    val chats = mutableListOf<Pair<String, List<String>>>()

    /** The app's navigator for the my-team screens (LearnAppNavigator). */
    val myTeamNavigator = object : IMyTeamNavigator {
        override fun openScreen(screen: IAppScreen) = root.open(screen)
        override fun clear(count: Int) = root.clear(count)
        override fun back() = root.back()
        override fun openGroupChatCreation(employeeIds: List<String>) { chats += "group" to employeeIds }
        override fun openGroupChatMemberAddition(employeeIds: List<String>) { chats += "member" to employeeIds }
        override fun openDirectChat(employee: Employee) { chats += "direct" to listOf(employee.id.value) }
    }

    /** Stand-ins for the tabs and previews that other parts give the learner's card and the my-team screen. */
    class OtherPartFragment : Fragment()

    val downloads = mutableListOf<String>()

    /** What the host app gives the achievements component beside its core; the dashboard's learners' storages join it. */
    val achievementsParts = AppAchievementsParts(account.context, { user.user.uid?.value }, { root.open(it) }, { root.back() })

    /** The on-the-job training part's tabs; a test of that part gives its own before initDashboard. */
    var onTheJobTrainingDashboardFragmentProvider: IOnTheJobTrainingDashboardFragmentProvider = object : IOnTheJobTrainingDashboardFragmentProvider {
        override fun provide(): Fragment = OtherPartFragment()
    }
    var onTheJobTrainingEmployeeListFragmentProvider: IOnTheJobTrainingEmployeeListFragmentProvider = object : IOnTheJobTrainingEmployeeListFragmentProvider {
        override fun provide(employeeId: String): Fragment = OtherPartFragment()
    }

    /** The awards part's tab; a test of that part gives its own before initDashboard. */
    var learnerAwardsFragmentProvider: ILearnerAwardsFragmentProvider = object : ILearnerAwardsFragmentProvider {
        override fun get(employeeId: String): Fragment = OtherPartFragment()
    }

    fun initDashboard() {
        initRequests()
        // AppComponent is both components' dependencies (IDashboardLearnerAchievementsModule joins them).
        val dependencies = object : IDashboardLearnerAchievementsModule {
            override val userLeaveStatusUiMapper = object : IUserLeaveStatusUiMapper {
                override fun map(status: UserLeaveStatus?): UserLeaveStatusUiData? = null
                override fun map(type: UserLeaveStatusType) = type.toString()
            }
            override val userLeaveStatusMapper = account.component.userLeaveStatusMapper
            override val applicationContext = account.context
            override val coroutineContextProvider = io
            override val userProvider = user
            override val downloadManager = this@SupervisorPortal.downloadManager
            override val analyticsLogger = account.dependencies.analyticsLogger
            override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
            override val featureNavigator_32 = myTeamNavigator
            override val insetsProvider: IInsetsProvider = InsetsProvider
            override val learnerAwardsFragmentProvider = this@SupervisorPortal.learnerAwardsFragmentProvider
            override val supervisorRequestsFragmentProvider = ISupervisorRequestsComponent.get().fragmentProvider
            override val competencyAppraisalFragmentProvider = initCompetencies().let { ICompetencyAppraisalComponent.get().fragmentProvider }
            override val onTheJobTrainingDashboardFragmentProvider = this@SupervisorPortal.onTheJobTrainingDashboardFragmentProvider
            override val onTheJobTrainingEmployeeListFragmentProvider = this@SupervisorPortal.onTheJobTrainingEmployeeListFragmentProvider
            override val userFieldFormatter = account.component.userFieldFormatter
            override val openComplaintCreationUseCase = account.recording<IOpenComplaintCreationUseCase>()
            override val networkStateProvider = account.dependencies.networkStateProvider
            override val navigator = achievementsParts.navigator
            override val boxStore = account.store
            override val gamificationSettings = achievementsParts.gamificationSettings
            override val fileOpener = achievementsParts.fileOpener
            override val certificateDownloader = account.recording<ICertificateDownloader>()
            override val reviewAppViewModel = achievementsParts.reviewAppViewModel
            override val reviewAppView = achievementsParts.reviewAppView
            override val addViewedCertificateUseCase = achievementsParts.addViewedCertificateUseCase
        }
        ISupervisorDashboardComponent.init(dependencies)
        IAchievementsComponent.init(dependencies)
    }

    /** The competency appraisal component as ModulesInitializer starts it, with what AppComponent gives it. */
    fun initCompetencies() = ICompetencyAppraisalComponent.init(object : ICompetencyAppraisalDependencies {
        override val applicationContext get() = account.context
        override val featureNavigator: IBaseNavigator get() = myTeamNavigator
        override val requestWrapper get() = RequestWrapper(account.dependencies.networkStateProvider, account.dependencies.analyticsLogger, user, io)
        override val userProvider get() = user
        override val analyticsLogger get() = account.dependencies.analyticsLogger
        override val webviewInitializer get() = WebviewInitializer(user)
        override val downloadManager get() = this@SupervisorPortal.downloadManager
        override val permissionsSettings get() = PermissionsSettings(account.context)
    })

    /** The host app's download manager as the report exports see it: fetches the file and keeps its text. */
    val downloadManager = object : IAttachmentsDownloadManager {
        override fun hasPermission() = true
        override fun download(attachmentName: String, downloadUrl: String, headers: Map<String, String>, folderPath: String?) = flow {
            emit(DownloadState.Started(attachmentName, 1))
            val text = OkHttpClientFactory.getOkHttpClient(account.context)
                .newCall(Request.Builder().url(downloadUrl).build()).execute().use { it.body()!!.string() }
            downloads += "$attachmentName: $text"
            emit(DownloadState.Complete(DownloadState.Progress(text.length, text.length), Uri.parse(downloadUrl), 1))
        }.flowOn(Dispatchers.IO)

        override fun observeState(downloadId: Long) = flowOf<DownloadState>()

        override fun cancel(downloadId: Long) = Unit
    }

    /** The screen the root navigator shows. */
    val shown: Fragment? get() = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)

    inline fun <reified T : Fragment> shown(): T? = shown as? T

    /** The step the request editor shows. */
    inline fun <reified T : Fragment> step(): T? =
        shown?.childFragmentManager?.findFragmentById(R.id.fragmentContainer) as? T

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    fun idleUntil(done: () -> Boolean) = account.idleUntil(done)

    fun stop() = account.stop()
}
