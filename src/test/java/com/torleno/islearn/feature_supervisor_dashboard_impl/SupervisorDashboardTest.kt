package com.torleno.islearn.feature_supervisor_dashboard_impl

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningDashboardFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.FilterFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment
import com.torleno.islearn.feature_supervisor_dashboard_ui.R as DashboardUiR
import com.torleno.islearn.feature_supervisor_requests_impl.SupervisorPortal
import com.torleno.islearn.feature_supervisor_requests_impl.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The supervisor's my-team screen against the stand-in portal's team: Lena and Mark in the field
 * team, Olga above them, Nina in the lab under Olga with Sam as her functional supervisor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SupervisorDashboardTest {
    private val portal = SupervisorPortal()

    @After
    fun stop() = portal.stop()

    object MyTeamScreen : IAppFragmentScreen {
        override val fragmentFactory: () -> Fragment = { MyTeamRootFragment.newInstance() }
    }

    private val SupervisorPortal.dashboard: LearningDashboardFragment?
        get() = shown<MyTeamRootFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<LearningDashboardFragment>()?.firstOrNull { it.view != null }

    private fun SupervisorPortal.openMyTeam(): LearningDashboardFragment {
        initDashboard()
        root.open(MyTeamScreen)
        idleUntil { dashboard?.row("Operations") != null }
        return dashboard!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the dashboard lists the team with each learner's progress, and a longer period counts more`() = with(portal) {
        val dashboard = openMyTeam()
        dashboard.view<View>(DashboardUiR.id.groupTypeByLearners).performClick()
        idleUntil { dashboard.row("Nina Novak") != null }

        assertEquals("0 of 2", dashboard.row("Nina Novak")!!.text(DashboardUiR.id.completedCount))
        assertEquals("2 of 3", dashboard.row("Mark Mover")!!.text(DashboardUiR.id.completedCount))
        assertEquals("0 of 3", dashboard.row("Lena Learner")!!.text(DashboardUiR.id.completedCount))

        dashboard.view<View>(DashboardUiR.id.filterCounter).performClick()
        idleUntil { (dashboard.childFragmentManager.findFragmentByTag(FilterFragment.TAG) as? FilterFragment)?.row("Last 30 days") != null }
        val filters = dashboard.childFragmentManager.findFragmentByTag(FilterFragment.TAG) as FilterFragment
        filters.row("Last 30 days")!!.findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.selectedFilterName).performClick()
        idleUntil { filters.row("Last 90 days") != null }
        filters.row("Last 90 days")!!.performClick()
        filters.view<View>(DashboardUiR.id.apply).performClick()
        idleUntil { filters.row("Last 90 days") != null && filters.row("Last 30 days") == null }
        filters.view<View>(DashboardUiR.id.applyFiltersButton).performClick()

        idleUntil { dashboard.row("Nina Novak")?.text(DashboardUiR.id.completedCount) == "1 of 3" }
        assertEquals("2 of 3", dashboard.row("Mark Mover")!!.text(DashboardUiR.id.completedCount))
    }
}
