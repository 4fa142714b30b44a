package com.torleno.islearn.feature_new_employees_impl

import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import kotlinx.coroutines.Dispatchers
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeComponent
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesComponent
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesDependencies
import com.torleno.islearn.feature_new_employees_impl.navigation.INewEmployeesNavigator
import com.torleno.islearn.feature_new_employees_impl.navigation.NewEmployeesScreen
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.ProfileFormFeatureEvent
import com.torleno.islearn.feature_new_employees_impl.ui.NewEmployeesGalleryFragment
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesFragment
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesListFragment
import com.torleno.islearn.feature_notifications_new_api.NotificationType
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsComponent
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsDependencies
import com.torleno.islearn.feature_profile_impl.AccountParts
import com.torleno.islearn.feature_pulse.PeoplePortal
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import com.torleno.islearn.utils.idleMainLooperUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** PEOPLE-15, 16, 17: the new employees by department, their stories gallery, and a new employee's profile form. */
@RunWith(RobolectricTestRunner::class)
class NewEmployeesTest {
    private val opened = mutableListOf<String>()

    /** The new employees component as ModulesInitializer joins it, with what AppComponent gives it. */
    private fun init(people: PeoplePortal) = init(
        people.activity, people.app.userRepository, people.app.networkState, people.app.logger, people.app.recording(),
    )

    private fun init(
        activity: NavigationTest.HostActivity,
        userProvider: IUserProvider,
        networkStateProvider: INetworkStateProvider,
        analyticsLogger: IAnalyticsLogger,
        avatarChange: IAvatarChangeFragmentProvider,
    ) = INewEmployeesComponent.init(object : INewEmployeesDependencies {
        override val applicationContext = activity.applicationContext
        override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
        override val networkStateProvider = networkStateProvider
        override val featureNavigator = object : INewEmployeesNavigator {
            override fun openScreen(screen: IAppScreen) = activity.navigator.open(screen)
            override fun clear(count: Int) = activity.navigator.clear(count)
            override fun back() = activity.navigator.back()
            override fun openPublicProfile(employeeId: String) {
                opened += "profile $employeeId"
            }
            override fun openDepartmentInOrgChart(departmentId: String) {
                opened += "department $departmentId"
            }
        }
        override val insetsProvider = InsetsProvider
        override val userProvider = userProvider
        override val analyticsLogger = analyticsLogger
        override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { false }
        override val avatarChangeFragmentProvider = avatarChange
    })

    private fun PeoplePortal.list(): RecyclerView? = activity.supportFragmentManager.fragments
        .filterIsInstance<NewEmployeesFragment>().flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<NewEmployeesListFragment>().firstOrNull { it.isResumed }?.view as? RecyclerView

    private fun PeoplePortal.names(): List<String> = list()?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }.orEmpty()

    private fun PeoplePortal.tabs(): List<String> {
        val tabLayout = activity.findViewById<TabLayout>(R.id.tabLayout)
        return (0 until tabLayout.tabCount).map { i ->
            tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(com.torleno.islearn.coreui.R.id.title).text.toString()
        }
    }

    @Test
    fun `the new employees of the last month, every department and each one in its tab`() {
        val people = PeoplePortal()
        try {
            init(people)
            people.root.open(NewEmployeesScreen(hasBackButton = true))
            people.idleUntil { people.names().size == 3 }
            assertEquals(listOf("Nina Novak", "Lena Learner", "Omar Ortiz"), people.names())
            assertEquals(listOf("All", "Course content", "Field team"), people.tabs())

            people.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
            people.idleUntil { people.names() == listOf("Omar Ortiz") }
        } finally {
            people.stop()
        }
    }

    @Test
    fun `offline the screen says so and tries again, and with the list shown a failed refresh only tells`() {
        val people = PeoplePortal()
        try {
            init(people)
            people.app.offline = true
            people.root.open(NewEmployeesScreen(hasBackButton = true))
            val errorText = { people.activity.findViewById<TextView>(com.torleno.islearn.core_ui_kit.R.id.errorText) }
            people.idleUntil { errorText()?.isShown == true }
            assertEquals("No internet connection", errorText().text.toString())

            people.app.offline = false
            people.activity.findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.tryAgainButton).performClick()
            people.idleUntil { people.names().size == 3 }

            people.app.offline = true
            people.activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.contentRefresher).apply {
                isRefreshing = true
                // The pull's listener, as the gesture calls it.
                javaClass.getDeclaredField("mListener").apply { isAccessible = true }
                    .get(this).let { (it as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh() }
            }
            people.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No internet connection" }
            assertEquals(3, people.names().size)
        } finally {
            people.stop()
        }
    }

    @Test
    fun `the gallery starts at the tapped employee, moves on by itself, goes back and on by taps, and closes after the last`() {
        val people = PeoplePortal("""{"isPublicProfileEnabled":true,"isOrgChartEnabled":true}""")
        // Animations off, as on a test device: each bar's animation would run the clock on by its length.
        Settings.Global.putFloat(people.context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Small steps of the clock: the screens lay out while a card's bar barely moves.
        val idleUntil = { done: () -> Boolean -> idleMainLooperUntil(Duration.ofMillis(5), done = done) }
        try {
            init(people)
            people.root.open(NewEmployeesScreen(hasBackButton = true))
            idleUntil { people.names().size == 3 }
            people.list()!!.getChildAt(0).performClick()
            idleUntil { people.shown() is NewEmployeesGalleryFragment && people.shown()!!.view != null }
            val pager = people.shown()!!.requireView().findViewById<ViewPager2>(R.id.viewPager)
            val card = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView }
            val fields = { card()?.findViewById<RecyclerView>(R.id.fields) }
            val cardTexts = {
                fields()?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as? TextView ?: list.getChildAt(it).findViewById(R.id.fieldValue)).text.toString() } }
            }
            // Holding a card pauses the gallery.
            val hold = { action: Int ->
                idleUntil { card() != null }
                card()!!.findViewById<View>(R.id.stopTapArea).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
            }
            idleUntil { cardTexts() == listOf("Nina Novak", "Course content", "Course designer", "Sam Supervisor", "I draw the course covers.") }

            // The bar fills, and the next employee comes by itself.
            idleMainLooperUntil(Duration.ofMillis(500)) { pager.currentItem == 1 }
            hold(MotionEvent.ACTION_DOWN)
            idleUntil { cardTexts()?.firstOrNull() == "Lena Learner" }
            card()!!.findViewById<View>(R.id.rightTapArea).performClick()
            hold(MotionEvent.ACTION_DOWN)
            // Omar's supervisor is hidden: no row for them.
            idleUntil { cardTexts() == listOf("Omar Ortiz", "Field team", "Field engineer", "Ask me about the field kits.") }
            fields()!!.getChildAt(1).findViewById<View>(R.id.blur).performClick()
            card()!!.findViewById<View>(R.id.leftTapArea).performClick()
            hold(MotionEvent.ACTION_DOWN)
            idleUntil { pager.currentItem == 1 && cardTexts()?.getOrNull(3) == "Sam Supervisor" }
            fields()!!.getChildAt(3).findViewById<View>(R.id.blur).performClick()
            assertEquals(listOf("department d-field", "profile 5b7f9c2e-supervisor"), opened)

            card()!!.findViewById<View>(R.id.rightTapArea).performClick()
            idleUntil { pager.currentItem == 2 && card() != null }
            card()!!.findViewById<View>(R.id.rightTapArea).performClick()
            idleUntil { people.shown() is NewEmployeesFragment }
        } finally {
            people.stop()
        }
    }

    @Test
    fun `opened at an employee, as a link opens it, the gallery starts at that employee, whose profile its menu opens`() {
        val people = PeoplePortal()
        Settings.Global.putFloat(people.context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        try {
            init(people)
            people.root.open(NewEmployeesScreen(hasBackButton = true, employeeId = "a3f04b21-omar"))
            idleMainLooperUntil(Duration.ofMillis(5)) { people.shown() is NewEmployeesGalleryFragment && people.shown()!!.view != null }
            val pager = people.shown()!!.requireView().findViewById<ViewPager2>(R.id.viewPager)
            val name = {
                (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
                    ?.findViewById<RecyclerView>(R.id.fields)?.getChildAt(0)?.let { it as? TextView ?: it.findViewById(R.id.fieldValue) }?.text?.toString()
            }
            idleMainLooperUntil(Duration.ofMillis(5)) { name() != null }
            assertEquals(2, pager.currentItem)
            assertEquals("Omar Ortiz", name())

            people.shown()!!.requireView().findViewById<View>(R.id.menuButton).performClick()
            val menu = org.robolectric.Shadows.shadowOf(people.context as android.app.Application).latestPopupWindow.contentView as android.widget.ListView
            menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
            assertEquals(listOf("profile a3f04b21-omar"), opened)
        } finally {
            people.stop()
        }
    }

    @Test
    fun `a new employee's form over the main menu shows the greetings, changes the avatar and sends the text to the profile, offline keeping it`() {
        val parts = AccountParts()
        try {
            // The account offers new employees the form.
            parts.portal.server.portal.data.getAsJsonObject("account").getAsJsonObject("features").apply {
                addProperty("isNewEmployeesEnabled", true)
                getAsJsonObject("settings").add("newEmployees", JsonObject().apply { addProperty("profileFormStatus", "unfilled") })
            }
            parts.portal.signIn()
            init(
                parts.activity, parts.portal.component.userRepository, parts.portal.dependencies.networkStateProvider,
                parts.portal.dependencies.analyticsLogger, IAvatarChangeComponent.get().fragmentProvider,
            )
            val handler = INewEmployeesComponent.get().featureHandler
            runBlocking { handler.checkState() }
            parts.idleUntil { handler.event.replayCache.last() == ProfileFormFeatureEvent.ShowProfileForm }

            parts.showOver(INewEmployeesComponent.get().profileFormFragmentProvider.provide())
            parts.idleUntil { parts.shows("Welcome to the team, Lena!") && parts.shows("Glad to have you with us.") }
            assertEquals("I run the onboarding courses.", parts.view<TextView>(R.id.aboutField).text.toString())

            parts.click(R.id.avatarClickableArea)
            parts.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(parts.dialogView<View>(com.torleno.islearn.feature_avatar_change_impl.R.id.downloadFromDevice).isShown)
            ShadowDialog.getLatestDialog().dismiss()

            parts.type(R.id.aboutField, " ")
            parts.click(R.id.sendButton)
            assertEquals(View.VISIBLE, parts.view<View>(R.id.warningInfo).visibility)
            parts.type(R.id.aboutField, "I make the learning reports.")
            // Offline the form stays, with its text, and says why.
            parts.portal.offline = true
            parts.click(R.id.sendButton)
            parts.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No internet connection" }
            assertEquals("I make the learning reports.", parts.view<TextView>(R.id.aboutField).text.toString())
            parts.portal.offline = false
            parts.click(R.id.sendButton)
            parts.idleUntil { parts.view<View>(R.id.thanksText).isShown }
            val about = synchronized(parts.portal.server.portal) {
                val card = parts.portal.server.portal.data.getAsJsonArray("cards").map { it.asJsonObject }.first { it["uid"].asString == "8d1e0b4a-learner" }
                card.getAsJsonArray("fields").map { it.asJsonObject }.first { it["id"].asString == "about" }["value"].asString
            }
            assertEquals("I make the learning reports.", about)

            parts.click(R.id.closeButton)
            parts.idleUntil { handler.event.replayCache.last() == ProfileFormFeatureEvent.HideProfileForm }
            // Sent: not offered again, and the push for it only says so.
            runBlocking { handler.checkState() }
            assertEquals(IFeatureEvent.Disabled, handler.event.replayCache.last())
            INotificationsComponent.init(object : INotificationsDependencies {
                override val userProvider = parts.portal.component.userRepository
                override val profileFormPushFeatureHandler = INewEmployeesComponent.get().featureHandler
            })
            val push = INotificationsComponent.get().pushHandler
            runBlocking {
                assertTrue(push.handle(1, NotificationType.NEW_EMPLOYEE_PROFILE_FORM))
                push.checkState()
            }
            val filled = handler.event.replayCache.last() as ProfileFormFeatureEvent.ShowFormAlreadyFilled
            filled.onClose()
            runBlocking { push.checkState() }
            assertEquals(IFeatureEvent.Disabled, push.event.replayCache.last())
        } finally {
            parts.stop()
        }
    }
}
