/*
 * Drives the my-team screen's on-the-job tab as the signed-in supervisor, checking each member's
 * row, a checklist filter, a member's card with their sessions, and starting a session from a row.
 * Every test first calls openTab. It opens the my-team screen through the navigator, switches to
 * the second tab, waits for the dashboard and regroups it by employees. Every wait goes through
 * the app run's idleUntil, which runs the main looper until the condition holds, and row lookups
 * give null until a matching row exists. stop destroys the web views the session screens kept,
 * then stops the graph.
 */
package com.torleno.islearn.feature_on_the_job_training_impl

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_on_the_job_training_dashboard.R as DashboardR
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.DashboardFragment
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.filter.FilterFragment
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.LearnerFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.report.OnTheJobTrainingReportFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.SessionCreationFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.SessionListFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment
import com.torleno.islearn.feature_supervisor_dashboard_ui.R as DashboardUiR
import com.torleno.islearn.feature_supervisor_requests_impl.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The my-team screen's on-the-job tab over the stand-in portal's team (Mark's
 * forklift session at 75%, Nina's lab session at 100%, none for Lena and Olga), and a learner's
 * card's tab of their sessions.
 */
@Config(qualifiers = "w411dp-h2000dp")
internal class OnTheJobTrainingDashboardTest : AppTest() {
    /**
     * Runs before any test body, so the profile has been read and the app launched before openTab
     * uses the navigator.
     */
    init { graph.signInSupervisor() }
    /**
     * The app run used for every wait and fragment lookup below.
     */
    private val otj = graph.app

    /**
     * Drops the web views stored for the session view and report view models before stopping the
     * graph, so none outlives the test.
     */
    override fun stop() = graph.stopOnTheJobTraining()

    /**
     * A screen the navigator can open; the lambda builds a new MyTeamRootFragment each time it is
     * called.
     */
    object MyTeamScreen : IAppFragmentScreen {
        override val fragmentFactory: () -> Fragment = { MyTeamRootFragment.newInstance() }
    }

    /**
     * Reads a TextView's text as a String; it throws if no view under this one has the id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Lists this view and everything under it depth-first, parent before children; a view that is
     * not a group yields only itself. This finds views that findViewById can't pick between, such
     * as several views sharing one id where only one is shown.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    /** The my-team screen on its on-the-job tab, the team listed by employees. */
    private fun openTab(): DashboardFragment {
        // Opening the screen only starts it; the fragment is awaited next.
        graph.component.navigator.openScreen(MyTeamScreen)
        val myTeam = otj.await<MyTeamRootFragment>()
        val tabs = myTeam.requireView().findViewById<TabLayout>(DashboardUiR.id.tabLayout)
        // The tab layout fills in its tabs after the screen loads, and getTabAt(1)!! would throw
        // before the second tab exists.
        otj.idleUntil { tabs.tabCount == 2 }
        // Index 1 is the second tab, which puts the on-the-job dashboard in as a child of the
        // my-team fragment.
        tabs.getTabAt(1)!!.select()
        val dashboard = otj.awaitChild<DashboardFragment>(myTeam)
        // An Operations row marks the dashboard's first load as done; clicking the grouping switch
        // earlier could act on an unloaded screen.
        otj.idleUntil { dashboard.row("Operations") != null }
        // Switches the grouping to employees, and a member's row appearing marks the regrouped
        // list as loaded.
        dashboard.requireView().findViewById<View>(DashboardUiR.id.groupTypeByLearners).performClick()
        otj.idleUntil { dashboard.row("Nina Novak") != null }
        return dashboard
    }

    @Test
    fun `the tab shows each member's sessions in the period and their result, and a checklist narrows them`() {
        val dashboard = openTab()
        // A member with one session scored 75% shows "75%" and "1 session"; members with no
        // sessions in the period show "No sessions" in the status text instead of a result.
        assertEquals("75%", dashboard.row("Mark Mover")!!.text(DashboardUiR.id.learningPercent))
        assertEquals("1 session", dashboard.row("Mark Mover")!!.text(DashboardUiR.id.completedCount))
        assertEquals("100%", dashboard.row("Nina Novak")!!.text(DashboardUiR.id.learningPercent))
        assertEquals("No sessions", dashboard.row("Lena Learner")!!.text(DashboardUiR.id.contentStatus))
        assertEquals("No sessions", dashboard.row("Olga Owens")!!.text(DashboardUiR.id.contentStatus))

        // The checklist chip opens the portal's checklists; Lab safety leaves only Nina's session.
        dashboard.requireView().descendants().filterIsInstance<TextView>()
            .first { it.id == DashboardUiR.id.filterTitle && it.text.contains("Checklist") }
            .let { generateSequence(it as View) { view -> view.parent as? View }.first { view -> view.parent is RecyclerView } }
            .performClick()
        // The filter sheet is a child fragment found by its tag; waiting for its Lab safety row
        // ensures the portal's checklists have loaded into it.
        otj.idleUntil { (dashboard.childFragmentManager.findFragmentByTag(FilterFragment.TAG) as? FilterFragment)?.row("Lab safety") != null }
        val filters = dashboard.childFragmentManager.findFragmentByTag(FilterFragment.TAG) as FilterFragment
        // Both checklists are offered, so choosing one really narrows the list.
        assertEquals(true, filters.row("Forklift handling") != null)
        filters.row("Lab safety")!!.performClick()
        // The sheet holds its pages' views at once: the shown page's button.
        filters.requireView().descendants().first { it.id == DashboardR.id.apply && it.isShown }.performClick()
        // The checklist page's button only confirms the choice; the dashboard takes the filter
        // once the sheet's apply-filters button, shown after that, is clicked.
        otj.idleUntil { filters.requireView().findViewById<View>(DashboardUiR.id.applyFiltersButton).isShown }
        filters.requireView().findViewById<View>(DashboardUiR.id.applyFiltersButton).performClick()

        // With only Lab safety chosen, the forklift session at 75% drops out, so that member's row
        // turns to "No sessions" while the lab session keeps 100%.
        otj.idleUntil { dashboard.row("Mark Mover")?.text(DashboardUiR.id.contentStatus) == "No sessions" }
        assertEquals("100%", dashboard.row("Nina Novak")!!.text(DashboardUiR.id.learningPercent))
    }

    @Test
    fun `a member's card lists their sessions, which open their report or their info, and follow a deletion`() {
        val dashboard = openTab()
        // The row's clickable area opens that member's card.
        dashboard.row("Mark Mover")!!.findViewById<View>(DashboardUiR.id.clickableArea).performClick()
        // Opened from the on-the-job tab, the card shows its on-the-job tab.
        otj.idleUntil { otj.shown()?.childFragmentManager?.fragments?.any { it is LearnerFragment && it.row("75%") != null } == true }
        // The card and its sessions fragment are kept, so the same instances can be checked again
        // after navigating away and back.
        val card = otj.shown()!!
        val sessions = card.childFragmentManager.fragments.first { it is LearnerFragment }
        // The card lists the forklift session at 75% and a second session with a dash for its
        // result, whose status begins "Not started, ".
        assertEquals("Forklift handling", sessions.row("75%")!!.text(DashboardR.id.title))
        assertEquals(true, sessions.row("–")!!.text(DashboardR.id.status).startsWith("Not started, "))

        // The scored session opens its report; back then returns to the card.
        sessions.row("75%")!!.performClick()
        val report = otj.await<OnTheJobTrainingReportFragment>()
        assertEquals(true, report.isResumed)
        otj.current!!.onBackPressedDispatcher.onBackPressed()

        // Back must land on the same card with its list filled, because the next click goes
        // through the kept sessions fragment.
        otj.idleUntil { otj.shown() === card && sessions.row("–") != null }
        sessions.row("–")!!.performClick()
        // The unscored session opens the on-the-job screen with the session info as its child.
        val info = otj.awaitChild<SessionFragment>(otj.await<OnTheJobTrainingFragment>())
        val menuButton = info.requireView().findViewById<View>(R.id.open_menu_button)
        // The menu button is shown only once the session has loaded; waiting keeps the click from
        // landing on a hidden button.
        otj.idleUntil { menuButton.isShown }
        menuButton.performClick()
        otj.idleUntil { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's click listener directly with the delete item, as a tap on that item
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.deleteMenu))
        otj.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deletion is confirmed when the portal no longer holds session otj-1.
        otj.idleUntil { graph.session("otj-1") == null }

        // On-the-job training shows its list, and the card's tab was told the sessions changed.
        otj.awaitChild<SessionListFragment>(otj.await<OnTheJobTrainingFragment>())
        // Back from the list must reach the same card, whose kept tab now lacks the dash row but
        // still has the 75% row.
        otj.current!!.onBackPressedDispatcher.onBackPressed()
        otj.idleUntil { otj.shown() === card && sessions.row("75%") != null && sessions.row("–") == null }
    }

    @Test
    fun `a member's row starts creating a session with them`() {
        val dashboard = openTab()
        // The row's action button starts creating a session on the on-the-job screen, with that
        // member already chosen.
        dashboard.row("Lena Learner")!!.findViewById<View>(DashboardUiR.id.actionButton).performClick()
        val creation = otj.awaitChild<SessionCreationFragment>(otj.await<OnTheJobTrainingFragment>())
        // Waits until the creation fragment holds exactly one child with a view, which is the
        // current step, and returns that view. singleOrNull keeps a moment when two steps coexist
        // from passing.
        fun step(): View {
            otj.idleUntil { creation.childFragmentManager.fragments.singleOrNull()?.view != null }
            return creation.childFragmentManager.fragments.single().requireView()
        }
        // Clicks the current step's next button once it is enabled, then waits for a different
        // step view, so a later step() never returns the old page.
        fun next() {
            val view = step()
            val button = view.findViewById<View>(R.id.nextButton)
            otj.idleUntil { button.isEnabled }
            button.performClick()
            otj.idleUntil { creation.childFragmentManager.fragments.singleOrNull()?.view !== view }
        }

        // Lena is chosen already; the observer is the supervisor.
        otj.idleUntil { creation.childFragmentManager.fragments.singleOrNull()?.row("Lena Learner") != null }
        next()
        // After the member step, the observer step must list the supervisor.
        otj.idleUntil { creation.childFragmentManager.fragments.single().row("Sam Supervisor") != null }
        next()
        otj.idleUntil { creation.childFragmentManager.fragments.single().row("Forklift handling") != null }
        // On the checklist step, the forklift checklist is picked before moving on.
        creation.childFragmentManager.fragments.single().row("Forklift handling")!!.performClick()
        next()
        // On the time step, the session is set to be held now.
        step().findViewById<View>(R.id.itemNowMode).performClick()
        next()
        // The confirmation step names the member taken from the dashboard row.
        assertEquals("Lena Learner", step().findViewById<View>(R.id.employeeItem).text(R.id.name))
        step().findViewById<View>(R.id.confirmSessionButton).performClick()
        // Confirming makes the portal store a session otj-6, and its employeeUserId shows that the
        // row's member reached the request.
        otj.idleUntil { graph.session("otj-6") != null }
        assertEquals(101L, graph.session("otj-6")!!["employeeUserId"].asLong)
    }
}
