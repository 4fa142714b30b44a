package com.torleno.islearn.content_list_impl

import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.content_list_impl.di.IContentListDependencies
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase
import com.torleno.islearn.corecontent.domain.LaunchEvent
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_course_reviews_impl.initCourseReviews
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.robolectric.Robolectric
import java.lang.reflect.Proxy

/**
 * The content list's component as ModulesInitializer joins it (IAppComponent's side of
 * IContentListDependencies), over the content core of [app], its screens opened on an activity's
 * root navigator. The navigator's other destinations and the launcher record their calls in app.calls.
 */
internal class ContentListPortal(val app: ContentPortal = ContentPortal(), user: LearnUser = app.user) {
    val activity: NavigationTest.HostActivity
    val launched = mutableListOf<ContentLaunchInfo>()

    init {
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        IContentListComponent.init(dependencies(user))
    }

    /** Opens [screen] as the app's root screen. */
    fun open(screen: IAppScreen) = activity.navigator.openAsRoot(screen)

    private fun dependencies(user: LearnUser) = object : IContentListDependencies {
        private val core get() = app.component
        private val recorded = app.recording<IContentListNavigator>()
        override val featureNavigator_20 = Proxy.newProxyInstance(
            IContentListNavigator::class.java.classLoader, arrayOf(IContentListNavigator::class.java)
        ) { _, method, args ->
            when (method.name) {
                "openScreen" -> activity.navigator.open(args[0] as IAppScreen)
                "back" -> activity.navigator.back()
                else -> method.invoke(recorded, *args.orEmpty())
            }
        } as IContentListNavigator
        override val contentRepository get() = core.contentRepository
        override val catalogRepository get() = core.catalogRepository
        override val localContentStorage get() = core.localContentStorage
        override val localCatalogStorage get() = core.localCatalogStorage
        override val localEnrollmentPropertiesStorage get() = core.localEnrollmentPropertiesStorage
        override val localLearningTracksStorage get() = core.localLearningTracksStorage
        override val contentSettings get() = core.contentSettings
        override val launchContentUseCase = object : ILaunchContentUseCase {
            override val isLoading = flowOf(false)
            override fun getLoadingProgress() = MutableStateFlow<LoadingProgressData?>(null)
            override fun getLaunchEvent() = MutableSharedFlow<LaunchEvent>()
            override fun launchContent(getContentInfo: () -> ContentLaunchInfo) {
                launched += getContentInfo()
            }
            override fun cancelContentLaunching() = Unit
        }
        override val checkPrivacyPolicyUseCase = object : ICheckPrivacyPolicyUseCase {
            override fun invoke() = false
        }
        override val logoutUseCase = app.recording<com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase>()
        override val userRepository: IUserRepository = object : IUserRepository by app.userRepository {
            override fun getUser() = user
            override fun getUserFlow() = flowOf(user)
        }
        override val applicationContext = app.context
        override val ratingRepository = app.initCourseReviews().ratingRepository
        override val appStoreNavigator = app.recording<com.torleno.islearn.coreutils.IAppStoreNavigator>()
        override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO)
        override val emptyListImageFeatureToggle = app.recording<com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle>()
        override val catalogEventListFragmentProvider = app.recording<com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider>()
        override val catalogEventListFilterFragmentProvider = app.recording<com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider>()
        override val eventListFilterProvider = app.recording<com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider>()
        override val pulseBannerExperimentController = app.recording<com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController>()
        override val analyticsLogger = app.logger
        override val abExperimentsFeatureToggleProvider = app.recording<com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider>()
        override val abTestingEventLogger = app.recording<com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger>()
        override val contentCompletionObserver get() = core.contentCompletionObserver
        override val downloader get() = app.downloader.downloader
    }
}

