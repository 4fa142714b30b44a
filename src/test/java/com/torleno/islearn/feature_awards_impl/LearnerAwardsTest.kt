package com.torleno.islearn.feature_awards_impl

import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_awards_impl.di.AwardsApiModule
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment
import com.torleno.islearn.feature_awards_impl.ui.learnerAwards.LearnerAwardsFragment
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment
import com.torleno.islearn.feature_supervisor_requests_impl.SupervisorPortal
import com.torleno.islearn.utils.clickCompose
import com.torleno.islearn.utils.composeTexts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.torleno.islearn.feature_supervisor_dashboard_impl.R as DashboardR

/** PEOPLE-9: the awards tab of the supervisor's card of a learner, each award opening its sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LearnerAwardsTest {
    private val portal = SupervisorPortal()

    private lateinit var awards: AwardsApp

    /** The card's learner storage outlives the test (the activity never closes): dropped as the closed card drops it. */
    @After
    fun stop() {
        ISupervisorDashboardComponent.clearAchievementsStorage(EmployeeId("b27c5e19-mark"))
        awards.stop()
        portal.stop()
    }

    @Test
    fun `a learner with awards gets the awards tab, whose award opens the sheet about it`() = with(portal) {
        val navigator = object : IBaseNavigator {
            override fun openScreen(screen: IAppScreen) = root.open(screen)
            override fun clear(count: Int) = root.clear(count)
            override fun back() = root.back()
        }
        awards = AwardsApp(account.context, user, account.store, account.dependencies.analyticsLogger, account.dependencies.networkStateProvider,
            navigator, account.recording())
        awards.init()
        learnerAwardsFragmentProvider = AwardsApiModule().getLearnerAwardsFragmentProvider()
        initDashboard()
        root.open(LearnerScreen(EmployeeInfo("b27c5e19-mark", "Mark Mover", null, "Operator"), false))
        idleUntil { shown<LearnerFragment>()?.view<TabLayout>(DashboardR.id.tabLayout)?.tabCount == 5 }
        val card = shown<LearnerFragment>()!!
        card.view<TabLayout>(DashboardR.id.tabLayout).getTabAt(4)!!.select()
        idleUntil { card.childFragmentManager.fragments.filterIsInstance<LearnerAwardsFragment>().firstOrNull()?.view?.composeTexts()?.contains("Employee of the year") == true }
        val tab = card.childFragmentManager.fragments.filterIsInstance<LearnerAwardsFragment>().first()
        assertTrue(tab.requireView().composeTexts().toString(), "Mentor" !in tab.requireView().composeTexts())

        tab.requireView().clickCompose("Employee of the year")
        idleUntil { shown<AwardedEmployeeFragment>() != null && "Mark Mover" in windowRoots().flatMap { it.composeTexts() } }
    }
}
