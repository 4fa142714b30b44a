/*
 * Runs the new-employees feature through the app's graph. It covers the department tabs and list,
 * the offline and refresh behaviour, the employee gallery with its timed and tapped paging, and
 * the new employee's profile form with its related push. signIn turns account features on before
 * sign-in so the app receives them. The helpers view, list, names and tabs read the shown
 * fragment's views. The gallery tests poll in small clock steps so the timed auto-advance can be
 * seen at each stage. The form test follows the feature handler's replayed events from
 * ShowProfileForm through to Disabled.
 */
package com.torleno.islearn.feature_new_employees_impl

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesComponent
import com.torleno.islearn.feature_new_employees_impl.navigation.NewEmployeesScreen
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.ProfileFormFeatureEvent
import com.torleno.islearn.feature_new_employees_impl.ui.NewEmployeesGalleryFragment
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesFragment
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesListFragment
import com.torleno.islearn.feature_notifications_new_api.NotificationType
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsComponent
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment
import com.torleno.islearn.feature_profile_impl.screens
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import com.torleno.islearn.utils.idleMainLooperUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The new employees by department, their stories gallery, and a new employee's profile form; through the app's graph. */
internal class NewEmployeesTest : AppTest() {
    /**
     * The app's test harness, used to read the shown screen and to wait with idleUntil.
     */
    private val app = graph.app
    private val navigator get() = graph.component.navigator

    /** Signs the learner in where the account has the [features], and launches the app. */
    private fun signIn(vararg features: String) {
        // The portal's account is changed under the portal's lock, the same lock used when reading
        // its data. This happens before sign-in so the account the app loads includes these
        // features.
        synchronized(graph.server.portal) { features.forEach { graph.server.portal.account.getAsJsonObject("features").addProperty(it, true) } }
        graph.signIn()
        graph.launch()
    }

    /**
     * Returns null if no screen is shown, if its view is not created yet, or if the id is absent.
     */
    private fun <T : View> view(id: Int): T? = app.shown()?.view?.findViewById(id)

    /**
     * Several tab list fragments can exist at once, so the resumed one is taken as the tab on
     * screen; the result is null before any list is resumed.
     */
    private fun list(): RecyclerView? = app.current?.supportFragmentManager?.fragments.orEmpty()
        .filterIsInstance<NewEmployeesFragment>().flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<NewEmployeesListFragment>().firstOrNull { it.isResumed }?.view as? RecyclerView

    /**
     * Reads only the rows laid out at the moment, not the whole adapter, and gives an empty list
     * when there is no list.
     */
    private fun names(): List<String> = list()?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }.orEmpty()

    /**
     * Each tab's title is read from its custom view. The !! calls make the test fail if the tab
     * layout or a custom view is missing.
     */
    private fun tabs(): List<String> {
        val tabLayout = view<TabLayout>(R.id.tabLayout)!!
        return (0 until tabLayout.tabCount).map { i ->
            tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(com.torleno.islearn.coreui.R.id.title).text.toString()
        }
    }

    @Test
    fun `the new employees of the last month, every department and each one in its tab`() {
        signIn()
        navigator.openScreen(NewEmployeesScreen(hasBackButton = true))
        // The "All" tab lists every new employee, three in this order.
        app.idleUntil { names().size == 3 }
        assertEquals(listOf("Nina Novak", "Lena Learner", "Omar Ortiz"), names())
        assertEquals(listOf("All", "Course content", "Field team"), tabs())

        // The tab at index 2, "Field team", narrows the list to its one employee.
        view<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
        app.idleUntil { names() == listOf("Omar Ortiz") }
    }

    @Test
    fun `offline the screen says so and tries again, and with the list shown a failed refresh only tells`() {
        signIn()
        // Going offline before the screen opens makes its first load fail, which shows the
        // full-screen error.
        graph.offline = true
        navigator.openScreen(NewEmployeesScreen(hasBackButton = true))
        val errorText = { view<TextView>(com.torleno.islearn.core_ui_kit.R.id.errorText) }
        app.idleUntil { errorText()?.isShown == true }
        assertEquals("No internet connection", errorText()!!.text.toString())

        graph.offline = false
        // Trying again online replaces the error with the list.
        view<View>(com.torleno.islearn.core_ui_kit.R.id.tryAgainButton)!!.performClick()
        app.idleUntil { names().size == 3 }

        graph.offline = true
        view<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.contentRefresher)!!.apply {
            // Calls the layout's private pull listener by reflection, with the spinner already
            // set, as a pull gesture would.
            isRefreshing = true
            // The pull's listener, as the gesture calls it.
            javaClass.getDeclaredField("mListener").apply { isAccessible = true }
                .get(this).let { (it as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        }
        // A failed refresh with the list already shown only shows a toast.
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
        // The three rows stay on screen.
        assertEquals(3, names().size)
    }

    @Test
    fun `the gallery starts at the tapped employee, moves on by itself, goes back and on by taps, and closes after the last`() {
        // Both features are on, so the department and supervisor rows open the org chart and the
        // profile.
        signIn("isPublicProfileEnabled", "isOrgChartEnabled")
        // Small steps of the clock: the screens lay out while a card's bar barely moves.
        val idleUntil = { done: () -> Boolean -> idleMainLooperUntil(Duration.ofMillis(5), done = done) }
        navigator.openScreen(NewEmployeesScreen(hasBackButton = true))
        idleUntil { names().size == 3 }
        // Tapping Nina's row, the first one, opens the gallery at her card.
        list()!!.getChildAt(0).performClick()
        val gallery = { app.shown() is NewEmployeesGalleryFragment && app.shown()!!.view != null }
        idleUntil(gallery)
        val pager = { app.shown()!!.requireView().findViewById<ViewPager2>(R.id.viewPager) }
        // ViewPager2's first child is its inner RecyclerView, and the card is the view holder at
        // the current item.
        val card = { (pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager().currentItem)?.itemView }
        val fields = { card()?.findViewById<RecyclerView>(R.id.fields) }
        // A field row is either a TextView itself or holds a fieldValue text.
        val cardTexts = {
            fields()?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as? TextView ?: list.getChildAt(it).findViewById(R.id.fieldValue)).text.toString() } }
        }
        // Holding a card pauses the gallery.
        val hold = { action: Int ->
            idleUntil { card() != null }
            card()!!.findViewById<View>(R.id.stopTapArea).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        }
        // Nina's card shows five rows, and her supervisor is shown.
        idleUntil { cardTexts() == listOf("Nina Novak", "Course content", "Course designer", "Sam Supervisor", "I draw the course covers.") }

        // The bar fills, and the next employee comes by itself.
        idleMainLooperUntil(Duration.ofMillis(500)) { pager().currentItem == 1 }
        // Holds Lena's card so the gallery does not move on before it is read.
        hold(MotionEvent.ACTION_DOWN)
        idleUntil { cardTexts()?.firstOrNull() == "Lena Learner" }
        // A right tap moves to Omar, who is item 2.
        card()!!.findViewById<View>(R.id.rightTapArea).performClick()
        hold(MotionEvent.ACTION_DOWN)
        // Omar's supervisor is hidden: no row for them.
        idleUntil { cardTexts() == listOf("Omar Ortiz", "Field team", "Field engineer", "Ask me about the field kits.") }
        // The department opens in the org chart, and back at the gallery Omar's card is held again.
        fields()!!.getChildAt(1).findViewById<View>(R.id.blur).performClick()
        assertTrue(app.await<ChartFragment>().requireArguments().toString().contains("d-field"))
        navigator.back()
        idleUntil(gallery)
        // After returning from the chart the card is held again before its rows are checked.
        hold(MotionEvent.ACTION_DOWN)
        idleUntil { cardTexts()?.firstOrNull() == "Omar Ortiz" }
        // A left tap goes back to item 1, where Lena's supervisor is the fourth row.
        card()!!.findViewById<View>(R.id.leftTapArea).performClick()
        hold(MotionEvent.ACTION_DOWN)
        idleUntil { pager().currentItem == 1 && cardTexts()?.getOrNull(3) == "Sam Supervisor" }
        // The supervisor opens in their profile.
        fields()!!.getChildAt(3).findViewById<View>(R.id.blur).performClick()
        // The supervisor's profile opens with the supervisor's uid in its arguments.
        assertTrue(app.await<PublicProfileFragment>().requireArguments().toString().contains("5b7f9c2e-supervisor"))
        navigator.back()
        idleUntil(gallery)
        hold(MotionEvent.ACTION_DOWN)
        idleUntil { pager().currentItem == 1 && card() != null }

        card()!!.findViewById<View>(R.id.rightTapArea).performClick()
        idleUntil { pager().currentItem == 2 && card() != null }
        // A right tap on the last card, item 2, closes the gallery and returns to the list screen.
        card()!!.findViewById<View>(R.id.rightTapArea).performClick()
        idleUntil { app.shown() is NewEmployeesFragment }
    }

    @Test
    fun `opened at an employee, as a link opens it, the gallery starts at that employee, whose profile its menu opens`() {
        signIn("isPublicProfileEnabled")
        // Given an employee id, the screen opens straight into the gallery.
        navigator.openScreen(NewEmployeesScreen(hasBackButton = true, employeeId = "a3f04b21-omar"))
        idleMainLooperUntil(Duration.ofMillis(5)) { app.shown() is NewEmployeesGalleryFragment && app.shown()!!.view != null }
        val pager = app.shown()!!.requireView().findViewById<ViewPager2>(R.id.viewPager)
        val name = {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
                ?.findViewById<RecyclerView>(R.id.fields)?.getChildAt(0)?.let { it as? TextView ?: it.findViewById(R.id.fieldValue) }?.text?.toString()
        }
        idleMainLooperUntil(Duration.ofMillis(5)) { name() != null }
        // Omar is at index 2, matching his place in the list order of the first test.
        assertEquals(2, pager.currentItem)
        assertEquals("Omar Ortiz", name())

        app.shown()!!.requireView().findViewById<View>(R.id.menuButton).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as android.widget.ListView
        // The menu's first item opens Omar's public profile.
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
        assertTrue(app.await<PublicProfileFragment>().requireArguments().toString().contains("a3f04b21-omar"))
    }

    @Test
    fun `a new employee's form over the main menu shows the greetings, changes the avatar and sends the text to the profile, offline keeping it`() {
        // The account offers new employees the form.
        synchronized(graph.server.portal) {
            graph.server.portal.account.getAsJsonObject("features").apply {
                addProperty("isNewEmployeesEnabled", true)
                // A profile form status of unfilled is what makes the form be offered.
                getAsJsonObject("settings").add("newEmployees", JsonObject().apply { addProperty("profileFormStatus", "unfilled") })
            }
        }
        graph.signIn()
        graph.launch()
        // The main menu checks the form's state, and shows the form over it.
        val screens = graph.screens()
        val handler = INewEmployeesComponent.get().featureHandler
        // The handler's last replayed event shows that the main menu's state check asked for the
        // form.
        app.idleUntil { handler.event.replayCache.last() == ProfileFormFeatureEvent.ShowProfileForm }
        app.idleUntil { screens.shows("Welcome to the team, Lena!") && screens.shows("Glad to have you with us.") }
        // The about field starts with the text the portal already holds for the learner.
        assertEquals("I run the onboarding courses.", screens.view<TextView>(R.id.aboutField).text.toString())

        screens.click(R.id.avatarClickableArea)
        app.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Tapping the avatar opens the avatar change dialog with its option to pick from the
        // device.
        assertTrue(screens.dialogView<View>(com.torleno.islearn.feature_avatar_change_impl.R.id.downloadFromDevice).isShown)
        ShadowDialog.getLatestDialog().dismiss()

        // A blank text is not sent; the form shows its warning instead.
        screens.type(R.id.aboutField, " ")
        screens.click(R.id.sendButton)
        assertEquals(View.VISIBLE, screens.view<View>(R.id.warningInfo).visibility)
        screens.type(R.id.aboutField, "I make the learning reports.")
        // Offline the form stays, with its text, and says why.
        graph.offline = true
        screens.click(R.id.sendButton)
        // Offline, sending fails with a toast and the typed text stays in the form.
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
        assertEquals("I make the learning reports.", screens.view<TextView>(R.id.aboutField).text.toString())
        graph.offline = false
        screens.click(R.id.sendButton)
        // Sent online, the form thanks the learner.
        app.idleUntil { screens.view<View>(R.id.thanksText).isShown }
        // The portal's card for the learner must now hold the new text in its about field.
        val about = synchronized(graph.server.portal) {
            val card = graph.server.portal.data.getAsJsonArray("cards").map { it.asJsonObject }.first { it["uid"].asString == "8d1e0b4a-learner" }
            card.getAsJsonArray("fields").map { it.asJsonObject }.first { it["id"].asString == "about" }["value"].asString
        }
        assertEquals("I make the learning reports.", about)

        screens.click(R.id.closeButton)
        // Closing after sending makes the handler emit HideProfileForm.
        app.idleUntil { handler.event.replayCache.last() == ProfileFormFeatureEvent.HideProfileForm }
        // Sent: not offered again, and the push for it only says so.
        graph.run { handler.checkState() }
        // Once the form is filled, a new state check turns the feature off.
        assertEquals(IFeatureEvent.Disabled, handler.event.replayCache.last())
        val push = INotificationsComponent.get().pushHandler
        graph.run {
            // The handler accepts the push for the profile form type, and its state check then
            // gives the already-filled event.
            assertTrue(push.handle(1, NotificationType.NEW_EMPLOYEE_PROFILE_FORM))
            push.checkState()
        }
        val filled = handler.event.replayCache.last() as ProfileFormFeatureEvent.ShowFormAlreadyFilled
        // Closing that notice leaves the push's feature disabled.
        filled.onClose()
        graph.run { push.checkState() }
        assertEquals(IFeatureEvent.Disabled, push.event.replayCache.last())
    }
}
