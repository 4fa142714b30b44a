/*
 * Drives the org chart screen under Robolectric through the app's graph: open signs in, launches,
 * sets the graph's offline switch and navigates to an OrgChartScreen, then returns the
 * ChartFragment the app shows. The web page's script does not run here, so the diagram test calls
 * the page's JavaScript bridge itself. A department card from the public profile feature then
 * leads back into the chart's employee list. The filter tests open a filter's value list, pick a
 * value, then press the select button twice: once to confirm the value, once to apply the filters.
 * They then read the names in the employee list.
 */
package com.torleno.islearn.feature_org_chart_impl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_account_impl.addColleagues
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_org_chart_impl.navigation.OrgChartScreen
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment
import com.torleno.islearn.feature_org_chart_impl.ui.chart.diagram.DiagramJavaScriptInterface
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The org chart's diagram with a department's card in its sheet, the card's way to
 * the department's employees (over the event bus), the search, and the employee list's filters;
 * through the app's graph, with the public profile's component as the app joins them.
 */
internal class OrgChartTest : AppTest() {
    private val app = graph.app

    /**
     * The offline switch is set after launch, so only requests made once the screen opens see it.
     * The awaited fragment type comes from the return type.
     */
    private fun open(screen: OrgChartScreen, offline: Boolean = false): ChartFragment {
        graph.signIn()
        graph.launch()
        graph.offline = offline
        graph.component.navigator.openScreen(screen)
        return app.await()
    }

    /** Taps the chart's toolbar menu item [itemId]. */
    private fun ChartFragment.menuAction(itemId: Int) {
        // performIdentifierAction returns false when no enabled item has the id, and check turns
        // that into a failure. The main looper is idled so the action's work runs before the test
        // goes on.
        check(requireView().findViewById<MaterialToolbar>(CoreUiR.id.toolbar).menu.performIdentifierAction(itemId, 0)) { "menu item not enabled" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The names an employee list shows. */
    private fun names(list: RecyclerView): List<String> = list.children.mapNotNull { it.findViewById<TextView>(R.id.name)?.text?.toString()?.trim() }.toList()

    private fun ChartFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerViewContent)

    /** The row of the list [listId] that shows [text], scrolled into view. */
    private fun ChartFragment.row(listId: Int, text: String): View {
        val list = requireView().findViewById<RecyclerView>(listId)
        // Scrolls to each position in turn and idles, since a RecyclerView only has view holders
        // for laid-out rows. firstNotNullOf throws when no row holds the text, which callers catch
        // with runCatching while they wait.
        return (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { texts(it).contains(text) }
        }
    }

    /**
     * Collects the trimmed text of every TextView under the view, depth first, so a row matches on
     * any of its labels, such as a filter's name or its count.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun `the diagram shows the departments, a department's card leads to its employees, and the search finds one by name`() {
        val chart = open(OrgChartScreen(hasBackButton = true))
        // A lambda, so the WebView is looked up again on each call; it may not exist yet when the
        // fragment's view does.
        val webView = { chart.requireView().findViewById<ViewGroup>(R.id.webViewContainer)?.getChildAt(0) as? WebView }
        // The shadow records the last loadDataWithBaseURL call. The page's HTML is then checked
        // for two department names and the connector name.
        app.idleUntil { webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val page = shadowOf(webView()!!).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("Learning and development") && page.contains("Course content") && page.contains("OrgChartConnector"))

        // What the page's script calls: it is drawn, then a department is tapped.
        val diagram = shadowOf(webView()!!).getJavascriptInterface("orgChartInterface") as DiagramJavaScriptInterface
        // The calls the page would make through the orgChartInterface bridge are made by hand:
        // first onInit, after which the progress should be GONE, then the selection of a
        // department by its id.
        diagram.onInit()
        app.idleUntil { chart.requireView().findViewById<View>(R.id.progress).visibility == View.GONE }
        diagram.onSelectDepartment("dep-content")
        // The card's button belongs to the public profile module, so its id comes from that
        // module's R.
        app.idleUntil { app.view<View>(com.torleno.islearn.feature_public_profile_impl.R.id.openListViewButton) != null }
        assertEquals(View.VISIBLE, chart.requireView().findViewById<View>(R.id.bottomSheet).visibility)

        // The card asks the org chart for the department's employees.
        app.view<View>(com.torleno.islearn.feature_public_profile_impl.R.id.openListViewButton)!!.performClick()
        // The list is looked up again on each check, because the chart's view may not be there
        // while the card hands over. The sheet counts as hidden once the list shows, and a missing
        // sheet counts as GONE.
        app.idleUntil { chart.view?.findViewById<RecyclerView>(R.id.recyclerViewContent)?.let(::names) == listOf("Lena Learner") }
        assertEquals(View.GONE, chart.requireView().findViewById<View>(R.id.bottomSheet)?.visibility ?: View.GONE)

        chart.menuAction(R.id.search)
        // A part of a name is typed into the field inside searchLayout, and the search list is
        // then expected to hold a single name.
        chart.requireView().findViewById<View>(R.id.searchLayout).findViewById<EditText>(R.id.searchView).setText("sam")
        app.idleUntil { names(chart.requireView().findViewById(R.id.recyclerViewSearch)) == listOf("Sam Supervisor") }
        chart.row(R.id.recyclerViewSearch, "Sam Supervisor").performClick()
        // The opened profile is identified through the string form of its arguments, which must
        // carry the employee's id.
        assertTrue(app.await<PublicProfileFragment>().requireArguments().toString().contains("5b7f9c2e-supervisor"))
    }

    @Test
    fun `the filters narrow the employee list by supervisor, then by a user field`() {
        // isDiagram = false opens the employee list instead of the web diagram.
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false))
        app.idleUntil { chart.view?.let { names(chart.list()) } == listOf("Lena Learner", "Sam Supervisor") }

        chart.menuAction(R.id.filter)
        app.idleUntil { chart.requireView().findViewById<RecyclerView>(R.id.filterList)?.childCount ?: 0 > 0 }
        // selectionClickableArea opens the filter's value list, and a value is chosen by tapping
        // its own row.
        chart.row(R.id.filterList, "Supervisor").findViewById<View>(R.id.selectionClickableArea).performClick()
        app.idleUntil { runCatching { chart.row(R.id.filterList, "Sam Supervisor") }.isSuccess }
        chart.row(R.id.filterList, "Sam Supervisor").performClick()
        // This select confirms the value and returns to the filter list, where the Supervisor row
        // should then show a count of 1.
        chart.requireView().findViewById<View>(R.id.selectButtonLayout).performClick()
        app.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Supervisor")).contains("1") }.getOrDefault(false) }
        chart.requireView().findViewById<View>(R.id.selectButtonLayout).performClick()
        // The filter panel's view goes GONE when the second select applies the filters. The list
        // should then hold only the first of the two names.
        app.idleUntil { chart.requireView().findViewById<View>(R.id.filter).visibility == View.GONE && names(chart.list()) == listOf("Lena Learner") }

        // The supervisor's chip goes; the city is chosen instead.
        chart.menuAction(R.id.filter)
        app.idleUntil { runCatching { chart.row(R.id.filterList, "City") }.isSuccess }
        // The close icon clears the Supervisor choice before City is picked, so only the city
        // narrows the list.
        chart.row(R.id.filterList, "Supervisor").findViewById<View>(R.id.close).performClick()
        chart.row(R.id.filterList, "City").findViewById<View>(R.id.selectionClickableArea).performClick()
        app.idleUntil { runCatching { chart.row(R.id.filterList, "Moscow") }.isSuccess }
        chart.row(R.id.filterList, "Moscow").performClick()
        chart.requireView().findViewById<View>(R.id.selectButtonLayout).performClick()
        app.idleUntil { runCatching { texts(chart.row(R.id.filterList, "City")).contains("Moscow") }.getOrDefault(false) }
        chart.requireView().findViewById<View>(R.id.selectButtonLayout).performClick()
        app.idleUntil { names(chart.list()) == listOf("Sam Supervisor") }
    }

    /**
     * Waits until the row can be found, then finds it again, because isSuccess drops the row found
     * inside the wait.
     */
    private fun ChartFragment.filterRow(text: String) =
        app.idleUntil { runCatching { row(R.id.filterList, text) }.isSuccess }.let { row(R.id.filterList, text) }

    private fun ChartFragment.select() = requireView().findViewById<View>(R.id.selectButtonLayout).performClick()

    /**
     * The qualifiers give Robolectric a phone-sized screen of 411 by 891 dp for this test only.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `at a phone's width the toolbar's filter opens the filter list, which filters`() {
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false))
        app.idleUntil { chart.view?.let { names(chart.list()) } == listOf("Lena Learner", "Sam Supervisor") }
        chart.menuAction(R.id.filter)
        chart.filterRow("Supervisor").findViewById<View>(R.id.selectionClickableArea).performClick()
        chart.filterRow("Sam Supervisor").performClick()
        chart.select()
        app.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Supervisor")).contains("1") }.getOrDefault(false) }
        chart.select()
        app.idleUntil { names(chart.list()) == listOf("Lena Learner") }
    }

    @Test
    fun `leaving a filter's screen takes its choice back, leaving the filters keeps the list, and chosen filters must all match`() {
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false))
        app.idleUntil { chart.view?.let { names(chart.list()) } == listOf("Lena Learner", "Sam Supervisor") }
        chart.menuAction(R.id.filter)
        chart.filterRow("Birthday").findViewById<View>(R.id.selectionClickableArea).performClick()
        chart.filterRow("March").performClick()
        // Going back from a value list drops the pending choice, so the Birthday row reads All
        // again.
        app.current!!.onBackPressedDispatcher.onBackPressed()
        app.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Birthday")).contains("All") }.getOrDefault(false) }
        // A second back leaves the filter panel without applying anything, and the list keeps both
        // names.
        app.current!!.onBackPressedDispatcher.onBackPressed()
        app.idleUntil { chart.requireView().findViewById<View>(R.id.filter).visibility == View.GONE }
        assertEquals(listOf("Lena Learner", "Sam Supervisor"), names(chart.list()))

        // Lena's birthday is in March, but she is on vacation; Sam is on a business trip.
        chart.menuAction(R.id.filter)
        chart.filterRow("Birthday").findViewById<View>(R.id.selectionClickableArea).performClick()
        chart.filterRow("March").performClick()
        chart.select()
        chart.filterRow("Leave status").findViewById<View>(R.id.selectionClickableArea).performClick()
        // Waits until both leave status rows are shown. The row is then picked by its text, not
        // its position, so the order of the statuses does not matter.
        app.idleUntil { chart.requireView().findViewById<RecyclerView>(R.id.filterList).childCount == 2 }
        chart.requireView().findViewById<RecyclerView>(R.id.filterList).children
            .first { row -> !texts(row).any { it.contains("vacation", ignoreCase = true) } }.performClick()
        chart.select()
        app.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Leave status")).contains("1") }.getOrDefault(false) }
        chart.select()
        // The list's rows go after the note shows: its adapter diffs off the main thread, and removed rows animate out.
        app.idleUntil { chart.requireView().findViewById<View>(R.id.noMatchesInfo).visibility == View.VISIBLE && names(chart.list()).isEmpty() }
    }

    @Test
    fun `without a connection the list and the filters offer to try again, and a department found in the filter is chosen in its tree`() {
        // With offline = true the first load fails, and the screen shows the core UI kit's error
        // text with its try again button.
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false), offline = true)
        app.idleUntil { chart.requireView().findViewById<TextView>(com.torleno.islearn.core_ui_kit.R.id.errorText)?.text == "No internet connection" }
        // Turned off before the tap, so the retried request reaches the server.
        graph.offline = false
        chart.requireView().findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.tryAgainButton).performClick()
        app.idleUntil { names(chart.list()) == listOf("Lena Learner", "Sam Supervisor") }

        chart.menuAction(R.id.filter)
        chart.filterRow("Department").findViewById<View>(R.id.selectionClickableArea).performClick()
        // Waits for the tree's top department before searching, so the search runs on a loaded
        // tree.
        chart.filterRow("Learning and development")
        chart.requireView().findViewById<View>(R.id.filter).findViewById<EditText>(R.id.searchView).setText("content")
        chart.filterRow("Course content").performClick()
        // After the search the parent department must still be in the filter list next to the
        // chosen child.
        app.idleUntil { runCatching { chart.row(R.id.filterList, "Learning and development") }.isSuccess }
        chart.select()
        app.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Department")).contains("Course content") }.getOrDefault(false) }
        chart.select()
        app.idleUntil { names(chart.list()) == listOf("Lena Learner") }
    }

    @Test
    fun `a next page of the list that failed offline shows its row under the list, whose try again loads it`() {
        // Fifty more colleagues: the list comes in two pages.
        graph.server.addColleagues(50, "dep-learning")
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false))
        // The first page fills 50 rows. Going offline before scrolling to its end makes the
        // request for the next page fail.
        app.idleUntil { chart.view?.let { chart.list().adapter?.itemCount } == 50 }
        graph.offline = true
        chart.list().scrollToPosition(49)
        // The failed page adds one error row with its own try again, so the count goes from 50 to
        // 51.
        app.idleUntil { chart.list().adapter?.itemCount == 51 }
        val row = chart.row(R.id.recyclerViewContent, "No internet connection")
        graph.offline = false
        row.findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.tryAgainButton).performClick()
        // Once the retried page has loaded, 52 rows are expected: the 50 added colleagues plus the
        // two shown in the earlier tests.
        app.idleUntil { chart.list().adapter?.itemCount == 52 }
    }

    @Test
    fun `a row changed twice before it is laid out again shows both changes`() {
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false))
        app.idleUntil { chart.view?.let { names(chart.list()) } == listOf("Lena Learner", "Sam Supervisor") }
        // The ConcatAdapter's first adapter is the employees' ListAdapter; its currentList
        // supplies real Employee objects to reuse.
        @Suppress("UNCHECKED_CAST")
        val employees = ((chart.list().adapter as ConcatAdapter).adapters[0] as ListAdapter<Employee, *>).currentList

        // The org chart's adapter on a list of its own, laid out only when the test lays it out.
        val adapter = IOrgChartComponent.get().employeeListAdapterFactory.create { _, _ -> }
        // Never attached to a window, so rows are bound only when layOut measures and lays it out.
        val list = RecyclerView(app.current!!).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // submitList diffs off the main thread and calls back once the list is committed. Waiting
        // on that callback makes each submit finish before the next one starts.
        fun submit(items: List<Employee>) { var done = false; adapter.submitList(items) { done = true }; app.idleUntil { done } }
        // Exact specs of 1080 by 2000 pixels, so the layout binds the first rows of the current
        // list.
        fun layOut() = list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2000) }
        submit(employees)
        layOut()
        // Two submits with no layout between them: the first changes the job title and the second
        // the first name, so the row must end up with both changes.
        val retitled = employees.map { it.copy(jobTitle = "Course author") }
        submit(retitled)
        submit(retitled.map { it.copy(name = it.name.copy(first = "Lina Learner")) })
        layOut()
        val row = list.getChildAt(0)
        // Name and job title are compared as a pair; only the name is trimmed, as names does.
        assertEquals("Lina Learner" to "Course author", row.findViewById<TextView>(R.id.name).text.toString().trim() to row.findViewById<TextView>(R.id.job_title).text.toString())
    }
}
