package com.torleno.islearn.feature_supervisor_requests_impl

import android.view.View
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
