/*
 * Drives the supervisor's request flow through the running app and checks the portal's stored
 * requests along the way. The test opens the create-request sheet from the feature component and
 * walks the editor's three steps, each found as the child in the editor's fragment container. It
 * then opens the requests list and a learner's requests, and cancels the request from its menu.
 * Every click waits first through idleUntil, which polls until a condition on the views or the
 * portal holds. The helpers at the end find rows and texts by walking the shown view tree.
 */
package com.torleno.islearn.feature_supervisor_requests_impl

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.ui.SupervisorRequestFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.CourseSelectionFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.LearnerSelectionFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.SubmitFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.learners.LearnerRequestsFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.list.RequestsListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.threeten.bp.ZonedDateTime

/**
 * The supervisor's requests as the dashboard opens them: the create-request sheet, the editor's
 * steps, the requests list and a learner's requests, against the stand-in portal's team.
 */
internal class SupervisorRequestsTest : AppTest() {
    /**
     * A getter, so each use re-reads the portal's data, under the portal's monitor, into fresh
     * objects.
     */
    private val requests get() = synchronized(graph.server.portal) {
        graph.server.portal.data.getAsJsonObject("supervision").getAsJsonArray("requests").map { it.asJsonObject }
    }
    /**
     * Also a getter, so every check asks the app again rather than keeping an earlier fragment.
     */
    private val shown get() = graph.app.shown()
    /**
     * Yields null while the shown fragment is not a T, which lets the waits below poll with ?.
     * until that screen arrives.
     */
    private inline fun <reified T : Fragment> shown(): T? = shown as? T
    /** The step the request editor shows. */
    private inline fun <reified T : Fragment> step(): T? = shown?.childFragmentManager?.findFragmentById(R.id.fragmentContainer) as? T
    /**
     * requireView throws before the fragment has a view, which is why each lookup follows a wait.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)
    private fun idleUntil(done: () -> Boolean) = graph.app.idleUntil(done)

    @Test
    fun `a course requested for a learner appears in the requests list, and cancelling it withdraws it`() {
        graph.signIn("supervisor")
        graph.launch()
        val activity = graph.app.current!!
        // The learner set passed here is why the editor's first step starts with that learner
        // already selected.
        ISupervisorRequestsComponent.get().fragmentProvider
            .getSupervisorRequestFragment(true, true, false, setOf("8d1e0b4a-learner"))
            .show(activity.supportFragmentManager, "sheet")
        // The sheet has no view until its transaction runs, so the click must wait for it.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("sheet")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("sheet")!!.view<View>(R.id.createCourseRecommendation).performClick()

        // The editor starts with the learners, the one chosen on the dashboard already chosen.
        idleUntil { step<LearnerSelectionFragment>()?.row("Lena Learner") != null }
        assertEquals(listOf("Lena Learner"), step<LearnerSelectionFragment>()!!.texts(R.id.selectedItems))
        step<LearnerSelectionFragment>()!!.view<View>(R.id.footer).performClick()

        idleUntil { step<CourseSelectionFragment>()?.row("First aid") != null }
        // The click goes to the row's clickableArea, not to the row itself.
        step<CourseSelectionFragment>()!!.row("First aid")!!.findViewById<View>(R.id.clickableArea).performClick()
        // Waits for the selection list to show the course before moving on with the footer.
        idleUntil { step<CourseSelectionFragment>()!!.texts(R.id.selectedItems) == listOf("First aid") }
        step<CourseSelectionFragment>()!!.view<View>(R.id.footer).performClick()

        idleUntil { step<SubmitFragment>()?.row("First aid") != null }
        step<SubmitFragment>()!!.view<View>(R.id.footer).performClick()
        // Waits for both the editor to close and the portal to hold the request, since either can
        // come first.
        idleUntil { shown !is SupervisorRequestFragment && requests.isNotEmpty() }
        // First aid needs the portal's confirmation, so the request waits for it.
        assertEquals(listOf("8d1e0b4a-learner" to "requested"), requests.map { it["learnerUid"].asString to it["status"].asString })

        graph.component.navigator.openRequestsManaging()
        idleUntil { shown<RequestsListFragment>()?.row("Lena Learner") != null }
        val row = shown<RequestsListFragment>()!!.row("Lena Learner")!!
        // With exactly one request for this learner, the count reads "1 request".
        assertEquals("1 request", row.findViewById<TextView>(R.id.requestsCount).text.toString())
        row.performClick()

        idleUntil { shown<LearnerRequestsFragment>()?.row("First aid") != null }
        val request = shown<LearnerRequestsFragment>()!!.row("First aid")!!
        assertEquals("Waiting for approval", request.findViewById<TextView>(R.id.status).text.toString())
        // The request's date, as the portal gives it.
        val date = request.findViewById<TextView>(R.id.recommendationDate).takeIf { it.isShown }?.text?.toString()
        // Expects today's date in the shared formatter, since the request was made earlier in this
        // test. A hidden date view gives null and fails the check.
        assertEquals("Recommended " + ZonedDateTimeFormatter.formatMediumDate(ZonedDateTime.now()), date)
        request.findViewById<View>(R.id.optionsButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener through its shadow with the cancel item, as tapping that item
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.cancel))
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The row leaves the list, yet the portal keeps the request, now marked cancelled.
        idleUntil { shown<LearnerRequestsFragment>()!!.row("First aid") == null }
        assertEquals("cancelled", requests.single()["status"].asString)
    }

}

/** The row of the fragment's lists that shows [text]. */
internal fun androidx.fragment.app.Fragment.row(text: String): View? =
    (view as? ViewGroup)?.lists()?.flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        ?.find { row -> row.descendants().any { it is TextView && it.text.toString() == text && it.isShown } }

/** The texts of the rows of the list [id]. */
internal fun androidx.fragment.app.Fragment.texts(id: Int): List<String> {
    val list = requireView().findViewById<RecyclerView>(id)
    // A hidden list counts as empty, so a wait on its texts keeps polling until it shows.
    if (!list.isShown) return emptyList()
    // Each row gives its first TextView with text, and rows without one are skipped; a row with ""
    // then "First aid" yields "First aid".
    return (0 until list.childCount).mapNotNull { i ->
        list.getChildAt(i).descendants().filterIsInstance<TextView>().firstOrNull { it.text.isNotEmpty() }?.text?.toString()
    }
}

/**
 * Only lists being shown count, so rows of hidden screens are never matched.
 */
private fun ViewGroup.lists(): List<RecyclerView> = descendants().filterIsInstance<RecyclerView>().filter { it.isShown }

/**
 * Depth-first, with the view itself first and then each child's subtree in order.
 */
private fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())
