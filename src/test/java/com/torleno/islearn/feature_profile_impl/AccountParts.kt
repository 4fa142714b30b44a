package com.torleno.islearn.feature_profile_impl

import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.badges.BadgesPreviewState
import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.CertificateDownloadState
import com.torleno.islearn.achievements.domain.certificates.CertificatesPreviewState
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.leaderboard.LeaderboardPreviewState
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase
import com.torleno.islearn.achievements.domain.points.PointsPreviewState
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_audio_player.ISimpleAudioPlayer
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.di.IPrivacyPolicyComponent
import com.torleno.islearn.feature_privacy_policy_impl.di.IPrivacyPolicyDependencies
import com.torleno.islearn.feature_privacy_policy_impl.navigation.IPrivacyPolicyNavigator
import com.torleno.islearn.feature_profile_impl.di.IProfileComponent
import com.torleno.islearn.feature_profile_impl.di.IProfileDependencies
import com.torleno.islearn.feature_profile_impl.navigation.IProfileNavigator
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase
import com.torleno.islearn.feature_review_app_api.IReviewAppView
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_api.ReviewAppEvent
import com.torleno.islearn.feature_review_app_api.Source
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.navigation.UrlInitScreen
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_password_change_impl.di.IPasswordChangeComponent
import com.torleno.islearn.feature_password_change_impl.di.IPasswordChangeDependencies
import com.torleno.islearn.feature_password_change_impl.navigation.IPasswordChangeNavigator
import com.torleno.islearn.feature_password_change_impl.navigation.PasswordChangeScreen
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData
import com.torleno.islearn.feature_password_reset_impl.di.IPasswordResetComponent
import com.torleno.islearn.feature_password_reset_impl.di.IResetPasswordDependencies
import com.torleno.islearn.feature_password_reset_impl.navigation.IResetPasswordNavigator
import kotlinx.coroutines.Dispatchers
import android.view.LayoutInflater
import android.provider.Settings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper
import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus
import com.torleno.islearn.feature_org_chart_api.OrgChartEvent
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.presentation.IFilterIdsFactory
import com.torleno.islearn.feature_public_profile_api.ui.BaseEmployeeListAdapter
import com.torleno.islearn.feature_public_profile_api.ui.IEmployeeListAdapterFactory
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileComponent
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileDependencies
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseDependencies
import com.torleno.islearn.feature_terms_of_use.navigation.SendReportScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import com.torleno.islearn.utils.composeNodes
import com.torleno.islearn.utils.idleMainLooperUntil
import java.time.Duration
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeComponent
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeDependencies
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The org chart's employee list, as the tests give it: each employee's name. */
internal class EmployeeNamesAdapter(
    private val onEmployeeClick: (EmployeeId, DepartmentId?) -> Unit,
) : BaseEmployeeListAdapter(object : DiffUtil.ItemCallback<Employee>() {
    override fun areItemsTheSame(oldItem: Employee, newItem: Employee) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Employee, newItem: Employee) = oldItem == newItem
}) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        object : SimpleBaseAdapter.ViewHolder<Employee>(TextView(parent.context)) {
            override fun bind(item: Employee) {
                (itemView as TextView).text = "${item.name.first} ${item.name.last.orEmpty()}".trim()
                itemView.setOnClickListener { onEmployeeClick(item.id, item.departmentSummary?.id) }
            }
        }
}

/**
 * The account's screens as the app joins them (ModulesInitializer, the app's navigators) against
 * the stand-in portal: the login component of [AccountPortal], the password reset and change
 * components, and the app's host activity, whose root navigator opens the screens. The main menu,
 * which the app's start gives, only counts its openings.
 */
internal class AccountParts : ScreenActions() {
    val portal = AccountPortal()
    override val activity: NavigationTest.HostActivity
    val root get() = activity.navigator
    var mainMenuOpened = 0
    val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
    val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }

    /** What the org chart gives the public profile (its OrgChartApiModule); a test of the org chart puts in the real ones. */
    var employeeListAdapterFactory: IEmployeeListAdapterFactory = object : IEmployeeListAdapterFactory {
        override fun create(onEmployeeClick: (EmployeeId, DepartmentId?) -> Unit) = EmployeeNamesAdapter(onEmployeeClick)
    }
    var filterIdsFactory: IFilterIdsFactory = object : IFilterIdsFactory {
        override fun createEmptyFilterIds(query: String) =
            FilterIds(emptySet(), emptySet(), emptySet(), emptySet(), query, emptyMap(), includeChildDepartments = false)
    }
    var orgChartEventBus: IOrgChartEventBus = object : IOrgChartEventBus {
        override val events = MutableSharedFlow<OrgChartEvent>(extraBufferCapacity = 8)
        override fun execute(event: () -> OrgChartEvent) {
            events.tryEmit(event())
        }
    }

    /** The achievements' previews of the signed-in user, as the achievements part would give them. */
    val points = MutableStateFlow<PointsPreviewState>(PointsPreviewState.Disabled)
    val leaderboard = MutableStateFlow<LeaderboardPreviewState>(LeaderboardPreviewState.Disabled)
    val badges = MutableStateFlow<BadgesPreviewState>(BadgesPreviewState.Disabled)
    val certificates = MutableStateFlow<CertificatesPreviewState>(CertificatesPreviewState.Disabled)
    val certificatesPreview: IGetCertificatesPreviewUseCase = object : IGetCertificatesPreviewUseCase {
        override var onCertificateClickListener: (Long, Date?, String) -> Unit = { _, _, _ -> }
        override fun invoke(employeeId: String) = certificates
    }

    /** The app rating's part: what it was asked to check. */
    val reviewAppChecks = mutableListOf<Source>()
    private val reviewAppViewModel: IReviewAppViewModel = object : IReviewAppViewModel {
        override val reviewAppEvents = MutableSharedFlow<ReviewAppEvent>()
        override suspend fun launch() = Unit
        override suspend fun onCourseCompleted() = Unit
        override suspend fun checkConditions(source: Source): Boolean {
            reviewAppChecks += source
            return false
        }
    }
    private val reviewAppView: IReviewAppView = object : IReviewAppView {
        override fun handleReviewAppEvents(event: ReviewAppEvent, fragmentManager: FragmentManager, context: Context, containerId: Int) = Unit
        override fun onBackPressed(fragmentManager: FragmentManager) = false
    }

    init {
        // Animations off, as on a test device: Compose's endless animations (a spinner) would keep
        // the paused main looper busy for ever.
        Settings.Global.putFloat(portal.context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()

        IPasswordResetComponent.init(object : IResetPasswordDependencies {
            override val featureNavigator_3 = object : IResetPasswordNavigator {
                override fun openPasswordReset(resetPasswordData: ResetPasswordData?) =
                    root.open(PasswordChangeScreen(resetPasswordData = resetPasswordData))
                override fun openUrlInit(domain: String?) = root.openAsRoot(UrlInitScreen(StartError.NO_ERROR, domain.orEmpty()))
                override fun openMainMenu() { mainMenuOpened++ }
            }
            override val applicationContext = portal.context
            override val supportedApiVersionStorage = portal.component.supportedVersionsStorage
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val hiddenLoginByPasswordUseCase = portal.component.hiddenLoginByPasswordUseCase
            override val userProvider = portal.component.userRepository
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val resetPasswordFeatureToggle = portal.component.resetPasswordFeatureToggle
            override val emptyListImageFeatureToggle = this@AccountParts.emptyListImageFeatureToggle
        })
        portal.resetPasswordFragmentProvider = IPasswordResetComponent.get().fragmentProvider
        portal.passwordResetLinkErrorObservable = IPasswordResetComponent.get().linkHandler

        IPasswordChangeComponent.init(object : IPasswordChangeDependencies {
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val emptyListImageFeatureToggle = this@AccountParts.emptyListImageFeatureToggle
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val supportedApiVersionStorage = portal.component.supportedVersionsStorage
            override val resetPasswordUseCase = IPasswordResetComponent.get().resetPasswordUseCase
            override val userRepository = portal.component.userRepository
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val featureNavigator_4 = object : IPasswordChangeNavigator {
                override fun back() = root.back()
                override fun openMainMenu() { mainMenuOpened++ }
            }
        })

        // The privacy policy's check, as the privacy policy part gives it (its screen is that part's).
        IPrivacyPolicyComponent.init(object : IPrivacyPolicyDependencies {
            override val logoutUseCase = portal.component.logoutUseCase
            override val userRepository = portal.component.userRepository
            override val applicationContext = portal.context
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val networkStateObservable = NetworkStateObservable(portal.context)
            override val featureNavigator_16 = portal.recording<IPrivacyPolicyNavigator>()
            override val simpleAudioPlayer = portal.recording<ISimpleAudioPlayer>()
            override val webviewInitializer = portal.recording<IWebviewInitializer>()
        })

        IAvatarChangeComponent.init(object : IAvatarChangeDependencies {
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val avatarSettings = portal.component.avatarSettings
            override val applicationContext = portal.context
            override val userRepository = portal.component.userRepository
            // As the app's start gives it: the profile's refresh.
            override val refreshProfileUseCase = object : IRefreshProfileUseCase {
                override suspend fun invoke() = IProfileComponent.get().refreshProfileUseCase()
            }
            override val permissionsSettings = PermissionsSettings(portal.context)
        })

        ITermsOfUseComponent.init(object : ITermsOfUseDependencies {
            override val applicationContext = portal.context
            override val userProvider = portal.component.userRepository
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val contentComplaintSettings = portal.component.contentComplaintSettings
            override val featureNavigator = rootNavigator
            override val boxStore = portal.store
            override val networkStateObservable = NetworkStateObservable(portal.context)
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val analyticsLogger = portal.dependencies.analyticsLogger
        })

        IPublicProfileComponent.init(object : IPublicProfileDependencies {
            override val applicationContext = portal.context
            override val awardImageUrlMapper = object : IAwardImageUrlMapper {
                override fun map(imageType: String, customImageUrl: String?) = customImageUrl
            }
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val employeeListAdapterFactory get() = this@AccountParts.employeeListAdapterFactory
            override val openComplaintCreationUseCase = ITermsOfUseComponent.get().openComplaintCreationUseCase
            override val filterIdsFactory get() = this@AccountParts.filterIdsFactory
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val requestWrapper = RequestWrapper(
                portal.dependencies.networkStateProvider, portal.dependencies.analyticsLogger, portal.component.userRepository, coroutineContextProvider
            )
            override val featureNavigator_12 = object : IPublicProfileNavigator, IBaseNavigator by rootNavigator {
                override fun openSendReport() = root.open(SendReportScreen)
                override fun openPersonalInfo(isEditMode: Boolean) = record("openPersonalInfo", isEditMode)
                override fun openAward(awardId: String, employeeId: String, aboutEmployee: Boolean) = record("openAward", awardId, employeeId)
                override fun openDirectChat(employee: com.torleno.islearn.core_employee.domain.Employee) = record("openDirectChat", employee.id.value)
                override fun openOrgChartList(departmentId: String, childDepartmentIds: List<String>, includeChildDepartments: Boolean) =
                    record("openOrgChartList", departmentId, childDepartmentIds, includeChildDepartments)
                override fun openOrgChartDiagram(departmentId: String) = record("openOrgChartDiagram", departmentId)
            }
            override val userFieldFormatter = portal.component.userFieldFormatter
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val orgChartEventBus get() = this@AccountParts.orgChartEventBus
            override val userProvider = portal.component.userRepository
            override val userLeaveStatusMapper = portal.component.userLeaveStatusMapper
        })

        IProfileComponent.init(object : IProfileDependencies {
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val reviewAppView = this@AccountParts.reviewAppView
            override val reviewAppViewModel = this@AccountParts.reviewAppViewModel
            override val fileOpener = object : IFileOpener {
                override fun openWithCopyToCache(path: String, fileName: String?) = record("openFile", path)
                override fun open(file: File) = record("openFile", file.path)
            }
            override val featureNavigator = object : IProfileNavigator {
                override fun openSettings() = record("openSettings")
                override fun openPrivacyPolicy() = record("openPrivacyPolicy")
                override fun openPublicProfile(employeeId: String) = record("openPublicProfile", employeeId)
                override fun back() = root.back()
            }
            override val getOpenCertificateUseCase = object : IOpenUserCertificateUseCase {
                override fun invoke(certificateId: Long) = flowOf(
                    CertificateDownloadState.InProgress,
                    CertificateDownloadState.Success("/certificates/$certificateId.pdf"),
                )
            }
            override val addViewedCertificateUseCase = object : IAddViewedCertificateUseCase {
                override fun invoke(certificateId: Long, dueDate: Date?) = record("viewedCertificate", certificateId)
            }
            override val avatarChangeFragmentProvider = IAvatarChangeComponent.get().fragmentProvider
            override val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase = IPrivacyPolicyComponent.get().checkPrivacyPolicyUseCase
            override val userRepository = portal.component.userRepository
            override val getCertificatesPreviewUseCase = this@AccountParts.certificatesPreview
            override val getBadgesPreviewUseCase = object : IGetBadgesPreviewUseCase {
                override fun invoke(employeeId: String) = badges
            }
            override val getPointsPreviewUseCase = object : IGetPointsPreviewUseCase {
                override fun invoke(employeeId: String) = points
            }
            override val getLeaderboardPreviewUseCase = object : IGetLeaderboardPreviewUseCase {
                override fun invoke(employeeId: String) = leaderboard
            }
            override val refreshAchievementsUseCase = object : IRefreshAchievementsUseCase {
                override suspend fun invoke(learnerId: String?): DomainError? {
                    record("refreshAchievements", learnerId)
                    return null
                }
            }
            override val applicationContext = portal.context
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val userLeaveStatusUiMapper = IPublicProfileComponent.get().getUserLeaveStatusUiMapper()
        })
    }

    /** The app's root navigator, as the features' navigators reach it. */
    private val rootNavigator: IBaseNavigator get() = object : IBaseNavigator {
        override fun openScreen(screen: IAppScreen) = root.open(screen)
        override fun clear(count: Int) = root.clear(count)
        override fun back() = root.back()
    }

    /** What the host's screens of other parts (chats, awards, the org chart) were asked to open. */
    val opened = mutableListOf<Pair<String, List<Any?>>>()

    private fun record(name: String, vararg args: Any?) {
        opened += name to args.toList()
    }

    fun stop() = portal.stop()

    /** Opens [screen] as the app's navigators do, and lets it start. */
    fun open(screen: IAppScreen) {
        root.open(screen)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
