package com.torleno.islearn.achievements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.achievements.ui.points.PointsFragment
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.achievements.LearnerAchievementsFragment
import com.torleno.islearn.feature_supervisor_requests_impl.SupervisorPortal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.torleno.islearn.achievements_ui.R as AchievementsUiR
import com.torleno.islearn.feature_supervisor_dashboard_impl.R as DashboardR

/** PEOPLE-5: the achievement previews on the supervisor's card of a learner, loaded for that learner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LearnerAchievementsTest {
    private val portal = SupervisorPortal()

    /** The card's learner storage outlives the test (the activity never closes): dropped as the closed card drops it. */
    @After
    fun stop() {
        ISupervisorDashboardComponent.clearAchievementsStorage(EmployeeId("b27c5e19-mark"))
        portal.stop()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the learner's card previews the learner's points, place, badges and certificates, and the points open the learner's history`() = with(portal) {
        initDashboard()
        root.open(LearnerScreen(EmployeeInfo("b27c5e19-mark", "Mark Mover", null, "Operator"), false))
        idleUntil { shown<LearnerFragment>()?.view != null }
        val card = shown<LearnerFragment>()!!
        card.view<TabLayout>(DashboardR.id.tabLayout).getTabAt(3)!!.select()
        idleUntil {
            card.childFragmentManager.fragments.filterIsInstance<LearnerAchievementsFragment>().firstOrNull()?.view
                ?.findViewById<View>(AchievementsUiR.id.user3PreviewWrapper)?.isShown == true
        }
        val tab = card.childFragmentManager.fragments.filterIsInstance<LearnerAchievementsFragment>().first().requireView()

        assertEquals("90 points earned", tab.text(AchievementsUiR.id.count))
        val places = listOf(AchievementsUiR.id.user1Preview, AchievementsUiR.id.user2Preview, AchievementsUiR.id.user3Preview)
            .map { tab.findViewById<View>(it) }.map { it.text(AchievementsUiR.id.position).trim() + " " + it.text(AchievementsUiR.id.name) }
        assertEquals(listOf("1 Sam Supervisor", "2 Mark Mover", "3 Lena Learner"), places)
        assertEquals(true, tab.findViewById<View>(AchievementsUiR.id.selectedBackground2).isShown)
        val badges = tab.findViewById<ViewGroup>(DashboardR.id.badgesListPreview).findViewById<RecyclerView>(AchievementsUiR.id.recyclerView)
        idleUntil { badges.childCount == 1 }
        assertEquals("First steps", badges.getChildAt(0).text(AchievementsUiR.id.title))
        assertEquals("Emergencies", tab.findViewById<ViewGroup>(DashboardR.id.certificatesList).getChildAt(0).text(DashboardR.id.title))

        tab.findViewById<View>(AchievementsUiR.id.clickableArea).performClick()
        idleUntil { shown<PointsFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        val history = shown<PointsFragment>()!!.view<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Emergencies", "Workplace safety"), (0 until 2).map { history.getChildAt(it).text(R.id.title) })
    }
}
