package com.torleno.islearn.feature_events_impl

import android.view.View
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.repository.enrollment.LocalEnrollmentStorage
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_calendar_sync_impl.di.ICalendarSyncComponent
import com.torleno.islearn.feature_calendar_sync_impl.di.ICalendarSyncDependencies
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.di.IEventsDependencies
import com.torleno.islearn.feature_events_impl.domain.navigation.EventScreen
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_events_impl.navigation.TrainingScreen
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * The events and calendar sync features as the app joins them (ModulesInitializer, AppComponent's
 * dependencies, the app's events navigator over the root navigator of an activity), signed in to
 * the stand-in portal as its learner through the login component (AccountPortal). [apiVersions]
 * narrows what the portal serves, as an older portal would.
 */
internal class EventsPortal(apiVersions: String? = null) {
    val account = AccountPortal()
    val portal get() = account.server.portal
    val events: JsonObject get() = portal.data.getAsJsonObject("events")
    val user get() = account.component.userRepository
    val io = CoroutineContextProvider(Dispatchers.Main.immediate, Dispatchers.IO, Dispatchers.Default)
    val foreground = MutableStateFlow(false)

    val activity: NavigationTest.HostActivity
    val root get() = activity.navigator

    init {
        apiVersions?.let { portal.account.addProperty("apiVersions", it) }
        // The versions both sides know, as the portal-address screen (InitializeUrlUseCase) keeps them.
        account.component.supportedVersionsStorage.supportedMobileApiVersions = portal.account["apiVersions"].asString
        runBlocking {
            val result = user.login(PasswordLoginData(account.server.domain, "learner", "learner-pass"), null)
            account.dependencies.applyUserUseCase((result as LoginByPasswordRepoResult.Completed).user)
        }
        // As AppInitializer does at the app's start.
        ZonedDateTimeFormatter.resources = account.context.resources
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        ICalendarSyncComponent.init(object : ICalendarSyncDependencies {
            override val applicationContext = account.context
            override val userProvider = user
            override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
            override val coroutineContextProvider = io
            override val networkStateProvider = account.dependencies.networkStateProvider
            override val analyticsLogger = account.dependencies.analyticsLogger
        })
        IEventsComponent.init(dependencies())
    }

    /** The app's TrainingsNavigator and the rest of LearnAppNavigator that the events screens call. */
    val navigator = object : IEventsNavigator {
        override fun openOfflineMeeting(eventId: String, isCatalog: Boolean) =
            root.open(EventScreen(eventId, EventScreenType.LegacyEvent(EventType.MEETING), isCatalog))
        override fun openWebinar(id: String, isCatalog: Boolean) =
            root.open(EventScreen(id, EventScreenType.LegacyEvent(EventType.WEBINAR), isCatalog))
        override fun openTraining(trainingId: String, enrollmentId: String?, isCatalog: Boolean, isCourse: Boolean) =
            root.open(TrainingScreen(trainingId, isCatalog, isCourse, enrollmentId))
        override fun openDirectChat(employee: Employee) = Unit
        override fun openCatalogEvents() = Unit
        override fun openPrivacyPolicy() = Unit
        override fun openPublicProfile(employeeId: String) = Unit
        override fun openCourseRequestEditor(courseId: Long?, preselectedLearnerIds: Set<String>?) = Unit
        override fun openTrainingRequestEditor(trainingId: String?, preselectedLearnerIds: Set<String>?) = Unit
        override fun openRequestsManaging() = Unit
        override fun openLearnerRequests() = Unit
        override fun openScreen(screen: IAppScreen) = root.open(screen)
        override fun clear(count: Int) = root.clear(count)
        override fun back() = root.back()
    }

    private fun dependencies() = object : IEventsDependencies {
        override val applicationContext = account.context
        override val analyticsLogger = account.dependencies.analyticsLogger
        override val networkStateProvider = account.dependencies.networkStateProvider
        override val boxStore = account.store
        override val coroutineContextProvider = io
        override val eventsSettings = account.component.eventsSettings
        override val userRepository = user
        override val trainingsSettings = account.component.trainingsSettings
        override val runningSessionEnrollSettings = account.component.runningSessionEnrollSettings
        override val localEnrollmentStorage = LocalEnrollmentStorage(account.store)
        override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
        override val refreshCoursesUseCase = account.recording<com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase>()
        override val foregroundFlow = foreground
        override val internalLinkHandler = account.recording<com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler>()
        override val checkPrivacyPolicyUseCase = account.recording<ICheckPrivacyPolicyUseCase>()
        override val mainMenuItemsNavigator = account.recording<com.torleno.islearn.core_navigation.IMainMenuItemsNavigator>()
        override val featureNavigator get() = navigator
        override val calendarSyncFragmentProvider get() = ICalendarSyncComponent.get().fragmentProvider
    }

    /** The screen the root navigator shows. */
    val shown: Fragment? get() = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)

    /** Shows [fragment] as the main menu shows a tab. */
    fun <T : Fragment> showTab(fragment: T): T = fragment.also {
        activity.supportFragmentManager.beginTransaction().replace(NavigationR.id.rootAppFragmentContainer, it).commitNow()
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    fun idleUntil(done: () -> Boolean) = account.idleUntil(done)

    fun stop() = account.stop()
}
