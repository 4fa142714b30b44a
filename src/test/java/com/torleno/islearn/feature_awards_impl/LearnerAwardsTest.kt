package com.torleno.islearn.feature_awards_impl

import android.os.Looper.getMainLooper
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment
import com.torleno.islearn.feature_awards_impl.ui.learnerAwards.LearnerAwardsFragment
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment
import com.torleno.islearn.utils.clickCompose
import com.torleno.islearn.utils.composeTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.torleno.islearn.feature_supervisor_dashboard_impl.R as DashboardR

/** The awards tab of the supervisor's card of a learner, each award opening its sheet; through the app's graph. */
@Config(qualifiers = "w411dp-h2000dp")
internal class LearnerAwardsTest : AppTest() {
    private val app = graph.app
    private inline fun <reified T : Fragment> shown(): T? = app.shown() as? T

    @Test
    fun `a learner with awards gets the awards tab, shown again after the other tabs, whose award opens the sheet about it`() {
        // Animations off, as on a test device: the sheet's confetti is endless and would keep the main looper busy for ever.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        graph.signIn("supervisor")
        graph.launch()
        graph.component.navigator.openScreen(LearnerScreen(EmployeeInfo("b27c5e19-mark", "Mark Mover", null, "Operator"), false))
        app.idleUntil { shown<LearnerFragment>()?.view?.findViewById<TabLayout>(DashboardR.id.tabLayout)?.tabCount == 5 }
        val card = shown<LearnerFragment>()!!
        card.requireView().findViewById<TabLayout>(DashboardR.id.tabLayout).getTabAt(4)!!.select()
        val awards = { card.childFragmentManager.fragments.filterIsInstance<LearnerAwardsFragment>().firstOrNull() }
        app.idleUntil { awards()?.view?.composeTexts()?.contains("Employee of the year") == true }
        val tab = awards()!!
        assertTrue(tab.requireView().composeTexts().toString(), "Mentor" !in tab.requireView().composeTexts())

        // Away on the other tabs and back: the pager makes the awards page again from the state it saved, with a new view model.
        val tabs = card.requireView().findViewById<TabLayout>(DashboardR.id.tabLayout)
        (0..4).forEach { tabs.getTabAt(it)!!.select(); shadowOf(getMainLooper()).idle() }
        app.idleUntil { awards()?.view?.composeTexts()?.contains("Employee of the year") == true }
        awards()!!.requireView().clickCompose("Employee of the year")
        app.idleUntil { shown<AwardedEmployeeFragment>() != null && "Mark Mover" in windowRoots().flatMap { it.composeTexts() } }
    }
}
