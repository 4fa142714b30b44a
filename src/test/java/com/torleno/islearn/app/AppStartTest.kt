package com.torleno.islearn.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.R
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings
import com.torleno.islearn.feature_account_impl.R as AccountR
import com.torleno.islearn.feature_onboarding_impl.R as OnboardingR
import com.torleno.islearn.presentation.mainMenu.MainMenuViewModel
import com.torleno.islearn.presentation.mainMenu.state.MenuBadge
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.*
import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ResourcesListFragment
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.EmployeeAppraisalFragment
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment
import com.torleno.islearn.settings.ui.common.SettingsFragment
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import com.torleno.islearn.ui.AppActivity
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import com.torleno.islearn.ui.moreMenu.MoreMenuFragment
import com.torleno.islearn.utils.idleMainLooperUntil
import org.junit.After
import androidx.startup.InitializationProvider
import org.junit.AfterClass
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import portal.PortalServer
import java.time.Duration

/**
 * The app as it starts: LearnApplication builds the graph, AppActivity launches it, and the user goes
 * through the onboarding, the portal address and the sign-in to the main menu, against the stand-in portal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LearnApplication::class)
// Native graphics, as the start command draws the screen: it also gives the whole app a sandbox of its own, whose
// statics (ThreeTen's time zones, the process's flows) no part's test shares.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        /** Started before the app, whose HTTP client trusts the certificate the portal makes at its start. */
        private lateinit var server: PortalServer

        @JvmStatic
        @BeforeClass
        fun startPortal() {
            server = PortalServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopPortal() = server.stop()
    }

    /** The app's activity on screen: it is made anew when the portal's screenshot setting changes at sign-in. */
    private var current: AppActivity? = null

    @Before
    fun track() {
        // The process lifecycle, which the manifest's startup provider starts on a device (Robolectric makes no providers).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.torleno.islearn.androidx-startup")
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(callbacks)
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) { if (activity is AppActivity) current = activity }
        override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) { if (activity === current) current = null }
    }

    private fun shown(): Fragment? = current?.supportFragmentManager?.findFragmentById(NavigationR.id.rootAppFragmentContainer)

    private fun idleUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(10), { "shown: ${shown()}" }, done)

    private inline fun <reified T : Fragment> await(): T {
        idleUntil { (shown() as? T)?.view?.isAttachedToWindow == true }
        return shown() as T
    }

    private fun <T : View> view(id: Int): T? = current?.findViewById(id)

    private val launched = mutableListOf<ActivityController<AppActivity>>()

    /** Launches the app as its icon does, or with [intent]. */
    private fun launch(intent: Intent? = null) = Robolectric.buildActivity(AppActivity::class.java, intent).setup().also { launched += it }

    /**
     * The screenshot setting's flow is the process's: the activities of a finished test are closed, so that the
     * next test's setting does not recreate them.
     */
    @After
    fun close() {
        launched.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From the onboarding the app shows on a first start, through the address and sign-in screens. */
    private fun signIn(login: String, password: String): MainMenuFragment {
        launch()
        val onboarding = await<Fragment>().requireView()
        (onboarding.findViewById<View>(OnboardingR.id.btnStartLogin) ?: onboarding.findViewById<ViewGroup>(OnboardingR.id.nextButton).getChildAt(0)).performClick()
        idleUntil { view<EditText>(AccountR.id.accountUrl) != null }
        view<EditText>(AccountR.id.accountUrl)!!.apply {
            setText(server.domain)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        idleUntil { view<EditText>(AccountR.id.password) != null }
        view<EditText>(AccountR.id.login)!!.setText(login)
        view<EditText>(AccountR.id.password)!!.setText(password)
        view<View>(AccountR.id.loginButton)!!.performClick()
        return await()
    }

    private val MainMenuFragment.viewModel get() = ViewModelProvider(this, AppComponent.get().viewModelFactory)[MainMenuViewModel::class.java]

    private fun MainMenuFragment.bar() = requireView().findViewById<ViewGroup>(R.id.bottomMenuView).findViewById<RecyclerView>(R.id.recyclerView)

    private fun MainMenuFragment.tab(type: MenuItemType) = childFragmentManager.findFragmentByTag("main_menu_tab_" + type.name)

    /** Waits for the main menu to show [main] in its bar and [more] in the more menu, as the user's features and data give them. */
    private fun MainMenuFragment.awaitItems(main: List<MenuItemType>, more: List<MenuItemType>) = idleMainLooperUntil(
        Duration.ofMillis(10), { "items: ${viewModel.CurrentState.menuItemsViewData}" },
    ) { viewModel.CurrentState.mainItems == main && viewModel.CurrentState.moreItems == more && bar().childCount == main.size }

    @Test
    fun `a first start goes through the onboarding, the portal address and the sign-in to the learner's main menu, and the next start opens it at once`() {
        val menu = signIn("learner", "learner-pass")
        val main = listOf(MY_COURSES, EVENTS, CATALOG, RESOURCES_BASE_LEGACY, MORE)
        menu.awaitItems(main, listOf(MESSAGING, ORG_CHART, AWARDS, SETTINGS))
        // The portal's training without a session the learner is enrolled in is counted on the events tab.
        idleUntil { menu.viewModel.CurrentState.menuItems.first { it.menuType == EVENTS }.badge == MenuBadge.VisibleCounter(1) }
        assertTrue(menu.tab(MY_COURSES) is ContentListFragment)

        val first = current
        launch()
        val again = await<MainMenuFragment>()
        assertNotSame(first, current)
        idleUntil { again.viewModel.CurrentState.mainItems == main }
    }

    @Test
    fun `the supervisor's main menu has the team's tab, and each tab and each item of the more menu opens its screen`() {
        val menu = signIn("supervisor", "supervisor-pass")
        val main = listOf(MY_COURSES, EVENTS, SUPERVISOR_DASHBOARD, CATALOG, MORE)
        menu.awaitItems(main, listOf(RESOURCES_BASE_LEGACY, MESSAGING, ORG_CHART, AWARDS, SETTINGS))
        // Back in the foreground (a minute after, which here is none), the app reads the account's info: the
        // supervisor observes on-the-job sessions and takes part in an appraisal, whose items join the more menu.
        AccountInfoSettings::class.java.getDeclaredField("requestDelayTime").apply { isAccessible = true }.setLong(AppComponent.get().accountInfoSettings, 0)
        launched.last().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        launched.last().start().resume()
        val more = listOf(RESOURCES_BASE_LEGACY, MESSAGING, ON_THE_JOB_TRAINING, EMPLOYEE_APPRAISAL, ORG_CHART, AWARDS, SETTINGS)
        menu.awaitItems(main, more)
        val tabs = mapOf(
            MY_COURSES to ContentListFragment::class, EVENTS to EventsListFragment::class, SUPERVISOR_DASHBOARD to MyTeamRootFragment::class,
            CATALOG to ContentListFragment::class, MORE to MoreMenuFragment::class,
        )
        main.forEachIndexed { index, type ->
            menu.bar().getChildAt(index).findViewById<View>(R.id.clickableArea).performClick()
            idleUntil { menu.tab(type)?.isResumed == true }
            assertEquals(tabs[type], menu.tab(type)!!::class)
        }

        // The more menu: the profile, then the features the bar has no room for, each opened by the app's navigator over the menu.
        val screens = mapOf(
            RESOURCES_BASE_LEGACY to ResourcesListFragment::class, MESSAGING to MessagingFragment::class,
            ON_THE_JOB_TRAINING to OnTheJobTrainingFragment::class, EMPLOYEE_APPRAISAL to EmployeeAppraisalFragment::class,
            ORG_CHART to ChartFragment::class, SETTINGS to SettingsFragment::class,
        )
        val list = menu.tab(MORE)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        for ((type, screen) in screens) {
            val position = more.indexOf(type) + 1
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idleUntil { shown()?.view != null && shown() !is MainMenuFragment }
            assertEquals(screen, shown()!!::class)
            AppComponent.get().navigator.back()
            idleUntil { shown() is MainMenuFragment }
        }
    }

    @Test
    fun `a link or a push the app is started with opens its screen over the main menu`() {
        signIn("learner", "learner-pass").awaitItems(listOf(MY_COURSES, EVENTS, CATALOG, RESOURCES_BASE_LEGACY, MORE), listOf(MESSAGING, ORG_CHART, AWARDS, SETTINGS))
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("${server.url}/content/info/1001")))
        // The portal's address on the link is the signed-in portal's: the course it names opens, as the main menu's back.
        assertEquals(1001L, await<LearningPathInfoFragment>().arguments.toString().substringAfter("contentId=").substringBefore(",").toLong())
        AppComponent.get().navigator.back()
        await<MainMenuFragment>()

        val push = Bundle().apply {
            putString("notification_type", "course_invitation"); putString("user_id", "101"); putString("content_item_id", "3002")
            putString("content_title", "Induction slides"); putString("content_type", "presentation")
        }
        launch(Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java).putExtras(push))
        // A course invitation's push opens the course it invites to.
        assertTrue(await<CourseInfoFragment>().arguments.toString().contains("contentId=3002"))
    }
}
