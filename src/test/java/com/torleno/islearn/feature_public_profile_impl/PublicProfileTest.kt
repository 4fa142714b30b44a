package com.torleno.islearn.feature_public_profile_impl

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_impl.addColleagues
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment
import com.torleno.islearn.feature_profile_impl.screens
import com.torleno.islearn.feature_profile_impl.ui.personalInfo.PersonalInfoFragment
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileComponent
import com.torleno.islearn.feature_public_profile_impl.navigation.PublicProfileScreen
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentViewModel
import com.torleno.islearn.feature_public_profile_impl.ui.department.DepartmentFragment
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeAvatarFragment
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.feature_org_chart_impl.R as OrgChartR

/**
 * A colleague's public profile as other screens open it (PublicProfileScreen), through the app's public
 * profile component against the portal's cards and org chart; the screens it leads to are the app's.
 */
internal class PublicProfileTest : AppTest() {
    private val parts = graph.screens()
    private val navigator get() = graph.component.navigator
    private val supervisor = "5b7f9c2e-supervisor"

    init {
        graph.signIn()
        graph.launch()
    }

    private fun open(employeeId: String) = navigator.openScreen(PublicProfileScreen(employeeId, isFromOrgChart = false))

    /** The screen of type [T] that opened over the card, with [args] among its arguments; closed again, back to [back]. */
    private inline fun <reified T : Fragment> opened(vararg args: Pair<String, Any>, noinline back: () -> Boolean = { "Head of learning" in parts.composeTexts() }) {
        val arguments = graph.app.await<T>().requireArguments()
        assertEquals(args.toMap(), args.associate { (key, _) -> key to arguments.get(key) })
        navigator.back()
        parts.idleUntil { graph.app.shown() !is T && back() }
    }

    @Test
    fun `a colleague's card shows the portal's fields, and leads to a call, the department, the chat and the award`() {
        open(supervisor)
        parts.idleUntil { "Sam Supervisor" in parts.composeTexts() }
        val texts = parts.composeTexts()
        listOf("Head of learning", "+79004445566", "Ask me about the learning plan.", "Mentor of the year", "Learning and development")
            .forEach { assertTrue("$it in $texts", it in texts) }
        assertTrue(texts.any { it.startsWith("On a business trip") })
        parts.clickCompose("+79004445566")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+79004445566", dial.action to dial.dataString)

        parts.clickCompose("Message")
        parts.idleUntil { graph.app.shown() !is PublicProfileFragment }
        val chat = graph.app.shown()!!
        assertTrue("$supervisor in ${chat.requireArguments()}", supervisor in chat.requireArguments().toString())
        navigator.back()
        parts.idleUntil { "Head of learning" in parts.composeTexts() }
        parts.clickCompose("Mentor of the year")
        opened<AwardedEmployeeFragment>("ARG_AWARD_ID" to "award-mentor", "ARG_EMPLOYEE_ID" to supervisor)

        parts.clickCompose("Learning and development")
        // The department's own people first; its child department's in their own tab.
        parts.idleUntil { parts.viewOrNull<RecyclerView>(R.id.container)?.let(::names) == listOf("Sam Supervisor") }
        assertEquals("2", parts.view<TextView>(R.id.employeeCount).text.toString())
        assertEquals("1", parts.view<TextView>(R.id.childTabCount).text.toString())
        parts.click(R.id.childEmployeeCountTab)
        parts.idleUntil { names(parts.view(R.id.container)) == listOf("Lena Learner") }
        val department = { parts.viewOrNull<View>(R.id.openOrgChartButton)?.isShown == true }
        parts.click(R.id.openListViewButton)
        opened<ChartFragment>(
            "ARG_DEPARTMENT_ID" to "dep-learning", "ARG_CHILD_DEPARTMENT_IDS" to arrayListOf("dep-content"),
            "ARG_INCLUDE_CHILD_DEPARTMENTS" to true, "ARG_IS_DIAGRAM" to false, back = department,
        )
        parts.click(R.id.openOrgChartButton)
        opened<ChartFragment>("ARG_DEPARTMENT_ID" to "dep-learning", "ARG_IS_DIAGRAM" to true, back = department)

        // Back returns to the employee's card.
        parts.activity.onBackPressedDispatcher.onBackPressed()
        parts.idleUntil { "Head of learning" in parts.composeTexts() }
    }

    @Test
    fun `a colleague's card, made again after the process ended, loads his card again`() {
        open(supervisor)
        parts.idleUntil { "Head of learning" in parts.composeTexts() }
        graph.app.restore()
        parts.idleUntil { "Head of learning" in parts.composeTexts() }
    }

    @Test
    fun `back on a colleague's avatar, opened from the own card, closes the avatar and leaves his card`() {
        // An avatar for Sam whose picture the portal doesn't serve: his initials stay on his card.
        synchronized(graph.server.portal) {
            graph.server.portal.users.single { it.getAsJsonObject("profile")["userUid"].asString == supervisor }
                .getAsJsonObject("profile").addProperty("userAvatarUrl", "https://${graph.server.domain}/avatars/none.png")
        }
        open("8d1e0b4a-learner")
        parts.idleUntil { "Sam Supervisor" in parts.composeTexts() }
        parts.clickCompose("Sam Supervisor")
        parts.idleUntil { "Head of learning" in parts.composeTexts() }
        parts.clickCompose("SS")
        graph.app.await<EmployeeAvatarFragment>()
        parts.activity.onBackPressedDispatcher.onBackPressed()
        parts.idleUntil { graph.app.shown() is PublicProfileFragment }
        assertTrue("Head of learning" in parts.composeTexts())
    }

    @Test
    fun `the own card opens its editing, and a hidden leave status stays hidden`() {
        open("8d1e0b4a-learner")
        parts.idleUntil { "Lena Learner" in parts.composeTexts() }
        val menu = parts.view<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.editProfile).isVisible)
        assertFalse(menu.findItem(R.id.sendReport).isVisible)
        assertFalse(parts.composeTexts().any { it.startsWith("On vacation") })
        assertFalse("Message" in parts.composeTexts())
        parts.menuAction(R.id.editProfile)
        opened<PersonalInfoFragment>("isEditMode" to true, back = { "Lena Learner" in parts.composeTexts() })
    }

    @Test
    fun `a department that failed to load offline, and its employees' next page, are tried again`() {
        // A hundred more people in the department: its list comes in three pages.
        graph.server.addColleagues(100, "dep-learning")
        open(supervisor)
        parts.idleUntil { "Learning and development" in parts.composeTexts() }
        graph.offline = true
        parts.clickCompose("Learning and development")
        parts.idleUntil { parts.viewOrNull<View>(UiKitR.id.tryAgainButton)?.isShown == true }
        assertTrue(parts.shows("No internet connection"))

        graph.offline = false
        parts.click(UiKitR.id.tryAgainButton)
        // The header and the rows of the pages loaded, with none loading: where the header came into the list before
        // the first page's rows, the list's end was in sight and it asked for the second page too, still online.
        val department = graph.app.await<PublicProfileFragment>().childFragmentManager.fragments.single { it is DepartmentFragment }
        val employees = { ViewModelProvider(department, IPublicProfileComponent.get().getViewModelFactory())[DepartmentViewModel::class.java].CurrentState.getEmployees() }
        val list = { parts.view<RecyclerView>(R.id.container) }
        val shown = { parts.viewOrNull<View>(R.id.container)?.isShown == true && list().adapter?.itemCount == 1 + employees().items.size }
        parts.idleUntil { shown() && employees().items.isNotEmpty() && employees().tail == null }
        assertEquals("Learning and development", parts.view<TextView>(R.id.title).text.toString())

        val loaded = list().adapter!!.itemCount
        graph.offline = true
        list().scrollToPosition(loaded - 1)
        // The failed page's row, with its retry, under the list.
        parts.idleUntil { list().adapter?.itemCount == loaded + 1 }
        list().scrollToPosition(loaded)
        parts.idleUntil { parts.viewOrNull<View>(UiKitR.id.retry)?.isShown == true }
        graph.offline = false
        parts.click(UiKitR.id.retry)
        parts.idleUntil { shown() && employees().items.size >= loaded && parts.viewOrNull<View>(UiKitR.id.retry) == null }
    }

    /** The employees' rows the list shows (the org chart's), scrolled to its end below the department's header. */
    private fun names(list: RecyclerView): List<String> {
        list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
        // The rows at the list's positions below the header (which names the department's head): those of a list it
        // showed before may still be leaving.
        return ((list.adapter as ConcatAdapter).adapters.first().itemCount until list.adapter!!.itemCount).mapNotNull { position ->
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(OrgChartR.id.name)?.takeIf(View::isShown)?.text?.toString()?.trim()
        }
    }
}
