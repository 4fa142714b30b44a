/*
 * Drives the on-the-job training screens as the signed-in supervisor against the portal data held
 * by the graph. It covers the session lists, conducting a session on its web page, and checking
 * its report. It also covers a result made offline, creating, deleting and editing sessions, and
 * opening sessions as a push would. Screens open through the navigator, and the helpers wait for a
 * child fragment of the root on-the-job fragment before reading its views. A session page is
 * answered through the JavaScript connector the app registers on its web view, with a result built
 * from the page's own form fields. A main-thread scope collects app flows until stop cancels it.
 */
package com.torleno.islearn.feature_on_the_job_training_impl

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_api.OnTheJobTrainingMode
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.OnTheJobTrainingScreen
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.report.OnTheJobTrainingReportFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.FragmentSessionListTemplate
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.SessionListFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionView.SessionViewFragment
import com.torleno.islearn.feature_pulse.awaitPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The supervisor's sessions, one conducted on its page with its report,
 * one created, one deleted, and a session opened as a push opens it.
 */
internal class OnTheJobTrainingTest : AppTest() {
    /**
     * Runs before any test, so the app knows from the profile that the supervisor is an observer.
     */
    init { graph.signInSupervisor() }
    private val otj = graph.app
    /**
     * Main.immediate runs collectors right away on the main thread, so values emitted while the
     * looper idles are caught in order.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    override fun stop() {
        // Cancelled first, so no collector is still running while the app and its web views are
        // torn down.
        scope.cancel()
        graph.stopOnTheJobTraining()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Every on-the-job screen below is a child of this root fragment.
     */
    private fun root() = otj.await<OnTheJobTrainingFragment>()

    private fun openList(): SessionListFragment {
        graph.component.navigator.openScreen(OnTheJobTrainingScreen(hasBackButton = true))
        // The session list appears as the root's child once the screen opens.
        return otj.awaitChild(root())
    }

    private fun reviewerList(): RecyclerView {
        // The reviewer page holds the sessions the supervisor conducts; its RecyclerView mixes
        // status headers and session rows.
        val page = otj.awaitChild<FragmentSessionListTemplate.Reviewer>(otj.awaitChild<SessionListFragment>(root()))
        return page.requireView().findViewById(R.id.recyclerView)
    }

    private fun sessionScreen(): SessionFragment = otj.awaitChild(root())

    /** The session's page, and what the app's connector gives the page's script. */
    private fun sessionPage(): Pair<String, SessionViewFragment.SessionJSInterface> {
        val fragment = otj.await<SessionViewFragment>()
        // Re-reads the placeholder's first child on each poll, because the web view is not there
        // until the fragment has added it.
        val webView = { fragment.view?.findViewById<FrameLayout>(R.id.placeholder)?.getChildAt(0) as? WebView }
        val page = otj.awaitPage(webView)
        // Reads the connector back from the Robolectric shadow by the name the app registered, so
        // the test can call what the page's script would.
        return page to shadowOf(webView()!!).getJavascriptInterface("androidNativeInterface") as SessionViewFragment.SessionJSInterface
    }

    /** What the page's script makes of its form: all the criteria met but the [notMet]. */
    private fun result(page: String, notMet: Set<String> = emptySet()) = JSONObject().apply {
        // The session id comes from the page's data-session attribute; the !! throws if the page
        // has none.
        put("session_id", Regex("data-session=\"([^\"]+)\"").find(page)!!.groupValues[1])
        put("finished", true)
        put("answers", JSONObject().apply {
            // Each form field named cr-… is a criterion, answered true unless its name is in
            // notMet; a repeated name is written only once.
            Regex("name=\"(cr-[^\"]+)\"").findAll(page).forEach { put(it.groupValues[1], it.groupValues[1] !in notMet) }
        })
        put("strong_points", "Steady hands")
    }.toString()

    @Test
    fun `the supervisor sees the sessions to conduct, grouped by status, and those attended`() {
        val list = openList().let { reviewerList() }
        with(otj) {
            // Five items: the in-progress session, a Planned header, the planned session, a
            // Finished header and the finished session at 75%.
            idleUntil { list.adapter?.itemCount == 5 }
            assertEquals("Lena Learner", list.row(0).text(R.id.employeeName))
            assertEquals("Forklift handling", list.row(0).text(R.id.checklistName))
            assertEquals("In progress", list.row(0).text(R.id.statusText))
            assertEquals("Planned", (list.row(1) as TextView).text.toString())
            assertEquals("Mark Mover", list.row(2).text(R.id.employeeName))
            assertEquals("Finished", (list.row(3) as TextView).text.toString())
            assertEquals("75%", list.row(4).text(R.id.employeeResult))
        }
        val sessionList = otj.awaitChild<SessionListFragment>(root())
        // The second tab shows the sessions the supervisor attended; its list must have two items.
        sessionList.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val attended = otj.awaitChild<FragmentSessionListTemplate.Employee>(sessionList).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        with(otj) {
            idleUntil { attended.adapter?.itemCount == 2 }
            assertEquals("Olga Owens", attended.row(1).text(R.id.employeeName))
            assertEquals("Lab safety", attended.row(1).text(R.id.checklistName))
        }
    }

    @Test
    fun `conducting a session sends its result, the session is finished with the report's score, and the count drops`() {
        val counts = mutableListOf<Int>()
        // Both flows are collected before any screen opens, so no emission is missed; counts must
        // start at 2 and sessionListUpdates counts each dashboard list update.
        IOnTheJobTrainingComponent.get().sessionCountProvider.sessionCount.onEach { counts += it }.launchIn(scope)
        var sessionListUpdates = 0
        IOnTheJobTrainingDashboardComponent.get().sessionListUpdater.updates.onEach { sessionListUpdates++ }.launchIn(scope)
        otj.idleUntil { counts.lastOrNull() == 2 }
        openList()
        val list = reviewerList()
        with(otj) {
            idleUntil { list.adapter?.itemCount == 5 }
            // Row 0 is the in-progress session.
            list.row(0).performClick()
        }
        val session = sessionScreen()
        val start = session.requireView().findViewById<TextView>(R.id.startReviewButton)
        // An in-progress session offers "Continue review", and the button is shown only once the
        // session has loaded.
        otj.idleUntil { start.text.toString() == "Continue review" && start.isShown }
        assertEquals("Forklift handling", session.requireView().text(R.id.title))
        start.performClick()

        val (page, app) = sessionPage()
        assertTrue(page, page.contains("Drives with the forks lowered"))
        // Saving with cr-forks unmet and then closing hands the page's result to the app, which
        // sends it to the portal.
        app.saveResult(result(page, notMet = setOf("cr-forks")))
        app.close()

        // The portal marks otj-2 finished with 75.0, the score with one criterion unmet.
        otj.idleUntil { graph.session("otj-2")!!["status"].asString == "finished" }
        assertEquals(75.0, graph.session("otj-2")!!["result"].asDouble, 0.0)
        // With one fewer session left to conduct, the count falls from 2 to 1.
        otj.idleUntil { counts.last() == 1 }
        // The finished session leaves its screen for the list, where it is the latest finished one.
        val updated = reviewerList()
        with(otj) {
            // The in-progress group is gone, leaving the Planned header, the planned session, the
            // Finished header, the new session at row 3 and the older one at row 4. The nullable
            // lookup covers the moment when row 3 is still a header.
            idleUntil { updated.adapter?.itemCount == 5 && updated.row(3).findViewById<TextView?>(R.id.employeeName)?.text.toString() == "Lena Learner" }
            assertEquals("75%", updated.row(3).text(R.id.employeeResult))
            updated.row(3).performClick()
        }
        val report = otj.await<OnTheJobTrainingReportFragment>()
        val webView = report.requireView().findViewById<FrameLayout>(R.id.placeholder).getChildAt(0) as WebView
        // The report's URL is set only after the web view loads; fetching it with the app's HTTP
        // client shows the page carries the 75% result.
        otj.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertTrue(graph.fetch(shadowOf(webView).lastLoadedUrl).contains("Result: 75%"))
        // Finishing a session must also have pushed at least one update to the dashboard's session
        // list.
        assertTrue(sessionListUpdates > 0)
    }

    /**
     * Counts session result requests kept in the ObjectBox box until they are sent.
     */
    private fun storedRequests() = graph.component.boxStore.boxFor(DbSessionRequest::class.java).count()

    @Test
    fun `a result made offline is kept on the device and sent once it is online`() {
        // Opens the session info of planned session otj-1 directly, as from conducting, so it
        // offers "Start review".
        graph.component.navigator.openScreen(OnTheJobTrainingScreen(true, OnTheJobTrainingMode.SessionInfo("otj-1", FromScreen.CONDUCTING)))
        val start = sessionScreen().requireView().findViewById<TextView>(R.id.startReviewButton)
        otj.idleUntil { start.text.toString() == "Start review" && start.isShown }
        start.performClick()
        val (page, app) = sessionPage()
        // Starting the review moves the portal's session to in_progress before any result exists.
        assertEquals("in_progress", graph.session("otj-1")!!["status"].asString)

        // While offline, the result can't reach the portal: one request is stored on the device
        // and the portal's status stays unchanged.
        graph.offline = true
        app.saveResult(result(page))
        app.close()
        otj.idleUntil { storedRequests() == 1L }
        assertEquals("in_progress", graph.session("otj-1")!!["status"].asString)

        // Once back online, the stored request is sent with no user step; with every criterion met
        // the result is 100, and the stored request is then removed.
        graph.offline = false
        otj.idleUntil { graph.session("otj-1")!!["status"].asString == "finished" }
        assertEquals(100.0, graph.session("otj-1")!!["result"].asDouble, 0.0)
        otj.idleUntil { storedRequests() == 0L }
    }

    @Test
    fun `the supervisor creates a session held now, which starts on its page`() {
        val sessionList = openList()
        otj.idleUntil { reviewerList().adapter?.itemCount == 5 }
        // The new-session button starts creation as a child of the root fragment.
        sessionList.requireView().findViewById<View>(R.id.newSessionButton).performClick()
        val creation = otj.awaitChild<com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.SessionCreationFragment>(root())

        fun step(): View {
            otj.idleUntil { creation.childFragmentManager.fragments.singleOrNull()?.view != null }
            return creation.childFragmentManager.fragments.single().requireView()
        }
        // Scrolls through the current step's list until an item named name appears, then clicks
        // it; row scrolls each position first, because off-screen items have no view holder.
        fun pick(name: String) = with(otj) {
            val list = step().findViewById<RecyclerView>(R.id.recyclerView)
            idleUntil { (0 until (list.adapter?.itemCount ?: 0)).any { list.row(it).text(R.id.itemName) == name } }
            (0 until list.adapter!!.itemCount).map { list.row(it) }.first { it.text(R.id.itemName) == name }.performClick()
        }
        fun next(id: Int = R.id.nextButton) {
            val view = step()
            val button = view.findViewById<View>(id)
            otj.idleUntil { button.isEnabled }
            button.performClick()
            otj.idleUntil { creation.childFragmentManager.fragments.singleOrNull()?.view !== view }
        }

        pick("Mark Mover")
        next()
        // The supervisor, an observer, conducts it by default.
        val reviewers = step().findViewById<RecyclerView>(R.id.recyclerView)
        // The reviewer list must have both of its entries before moving on.
        with(otj) { idleUntil { reviewers.adapter?.itemCount == 2 } }
        next()
        pick("Lab safety")
        next()
        // On the time step, the session is set to be held now.
        step().findViewById<View>(R.id.itemNowMode).performClick()
        next()
        val confirmation = step()
        assertEquals("Mark Mover", confirmation.findViewById<View>(R.id.employeeItem).text(R.id.name))
        assertEquals("Sam Supervisor", confirmation.findViewById<View>(R.id.reviewerItem).text(R.id.name))
        assertEquals("Now", confirmation.findViewById<View>(R.id.dateTimeItem).text(R.id.value))
        confirmation.findViewById<View>(R.id.confirmSessionButton).performClick()

        // A session held now goes straight to its page with the lab checklist's criteria, and the
        // portal's new otj-6 carries the picked member and checklist.
        val (page, _) = sessionPage()
        assertTrue(page, page.contains("Wears goggles at the bench"))
        val created = graph.session("otj-6")!!
        assertEquals(103L, created["employeeUserId"].asLong)
        assertEquals("cl-lab", created["checklistId"].asString)
    }

    @Test
    fun `a planned session is deleted from its menu and leaves the list`() {
        openList()
        val list = reviewerList()
        with(otj) {
            idleUntil { list.adapter?.itemCount == 5 }
            // Row 2 is the planned session.
            list.row(2).performClick()
        }
        val menuButton = sessionScreen().requireView().findViewById<View>(R.id.open_menu_button)
        otj.idleUntil { menuButton.isShown }
        menuButton.performClick()
        otj.idleUntil { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's click listener directly with the delete item, as a tap on that item
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.deleteMenu))
        otj.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        otj.idleUntil { graph.session("otj-1") == null }
        val updated = reviewerList()
        with(otj) {
            // The Planned header goes with its only session, leaving three items with the Finished
            // header now at row 1.
            idleUntil { updated.adapter?.itemCount == 3 }
            assertEquals("Finished", (updated.row(1) as TextView).text.toString())
        }
    }

    @Test
    fun `a planned session whose time has passed is not saved from its edit page, which says so`() {
        // Moves otj-1's start and end three days back in the portal's data while holding its lock,
        // so the planned time has passed.
        synchronized(graph.server.portal) {
            val session = graph.session("otj-1")!!
            listOf("start", "end").forEach { session.addProperty(it, java.time.OffsetDateTime.parse(session[it].asString).minusDays(3).toString()) }
        }
        openList()
        val list = reviewerList()
        with(otj) {
            idleUntil { list.adapter?.itemCount == 5 }
            list.row(2).performClick()
        }
        val menuButton = sessionScreen().requireView().findViewById<View>(R.id.open_menu_button)
        otj.idleUntil { menuButton.isShown }
        menuButton.performClick()
        otj.idleUntil { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Edit opens the creation screen with an edit step, whose save button is used below.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.editMenu))
        val creation = otj.awaitChild<com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.SessionCreationFragment>(root())
        val save = otj.awaitChild<com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.BaseEditSessionFragment>(creation)
            .requireView().findViewById<View>(R.id.editSessionButton)
        otj.idleUntil { save.isEnabled }
        // Saving a past time is refused with a toast, and the test checks its text.
        save.performClick()
        otj.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The session can't be planned in the past", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `an on-the-job push opens the session, and the report of a finished one`() {
        val navigate = IOnTheJobTrainingComponent.get().navigateToJobTrainingSessionUseCase
        // The use case is what an on-the-job push runs; it is called inside the scope so it can
        // suspend.
        scope.launch { navigate("otj-1", "Forklift handling") }
        val session = sessionScreen()
        otj.idleUntil { session.view?.text(R.id.title) == "Forklift handling" }
        // The info list's first row names the session's member.
        assertEquals("Mark Mover", otj.awaitChild<com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionInfoListFragment>(session)
            .requireView().findViewById<RecyclerView>(R.id.sessionInfoList).let { with(otj) { it.row(0) } }.text(R.id.name))

        // otj-3 is finished, so the same call opens its report instead of its info.
        scope.launch { navigate("otj-3", "Forklift handling") }
        val report = otj.await<OnTheJobTrainingReportFragment>()
        val webView = report.requireView().findViewById<FrameLayout>(R.id.placeholder).getChildAt(0) as WebView
        otj.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertTrue(graph.fetch(shadowOf(webView).lastLoadedUrl).contains("Result: 75%"))
    }
}
