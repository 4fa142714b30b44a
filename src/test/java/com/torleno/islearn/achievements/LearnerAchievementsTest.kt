package com.torleno.islearn.achievements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.achievements.ui.points.PointsFragment
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.achievements.LearnerAchievementsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import com.torleno.islearn.achievements_ui.R as AchievementsUiR
import com.torleno.islearn.feature_supervisor_dashboard_impl.R as DashboardR

/** The achievement previews on the supervisor's card of a learner, loaded for that learner; through the app's graph. */
@Config(qualifiers = "w411dp-h2000dp")
internal class LearnerAchievementsTest : AppTest() {
    private val app = graph.app
    private inline fun <reified T : Fragment> shown(): T? = app.shown() as? T

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the learner's card previews the learner's points, place, badges and certificates, and the points open the learner's history`() {
        graph.signIn("supervisor")
        graph.launch()
        graph.component.navigator.openScreen(LearnerScreen(EmployeeInfo("b27c5e19-mark", "Mark Mover", null, "Operator"), false))
        app.idleUntil { shown<LearnerFragment>()?.view != null }
        val card = shown<LearnerFragment>()!!
        card.requireView().findViewById<TabLayout>(DashboardR.id.tabLayout).getTabAt(3)!!.select()
        app.idleUntil {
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
        app.idleUntil { badges.childCount == 1 }
        assertEquals("First steps", badges.getChildAt(0).text(AchievementsUiR.id.title))
        assertEquals("Emergencies", tab.findViewById<ViewGroup>(DashboardR.id.certificatesList).getChildAt(0).text(DashboardR.id.title))

        tab.findViewById<View>(AchievementsUiR.id.clickableArea).performClick()
        app.idleUntil { shown<PointsFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        val history = shown<PointsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Emergencies", "Workplace safety"), (0 until 2).map { history.getChildAt(it).text(R.id.title) })
    }
}
