package com.torleno.islearn.feature_org_chart_impl

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartDependencies
import com.torleno.islearn.feature_org_chart_impl.di.OrgChartApiModule
import com.torleno.islearn.feature_org_chart_impl.navigation.IOrgChartNavigator
import com.torleno.islearn.feature_org_chart_impl.navigation.OrgChartScreen
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment
import com.torleno.islearn.feature_org_chart_impl.ui.chart.diagram.DiagramJavaScriptInterface
import com.torleno.islearn.feature_profile_impl.AccountParts
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * PEOPLE-21, 22, 23: the org chart's diagram with a department's card in its sheet, the card's way to
 * the department's employees (over the event bus), the search, and the employee list's filters;
 * through the org chart's component and the public profile's as the app joins them.
 */
@RunWith(RobolectricTestRunner::class)
class OrgChartTest {
    private val parts = AccountParts()
    private val portal = parts.portal
    private val profilesOpened = mutableListOf<String>()

    @After
    fun stop() = parts.stop()

    private fun open(screen: OrgChartScreen, offline: Boolean = false): ChartFragment {
        portal.signIn()
        portal.offline = offline
        IOrgChartComponent.init(object : IOrgChartDependencies {
            override val httpClient = OkHttpClientFactory.getOkHttpClient(portal.context)
            override val applicationContext = portal.context
            override val webviewInitializer = object : IWebviewInitializer {
                override fun init(webview: WebView, client: WebViewClient?, needClearCookie: Boolean, initializer: (WebView) -> Unit) {
                    client?.let { webview.webViewClient = it }
                    initializer(webview)
                }
            }
            override val userProvider = portal.component.userRepository
            override val publicProfileFragmentProvider = IPublicProfileComponent.get().getFragmentProvider()
            override val userLeaveStatusUiMapper = IPublicProfileComponent.get().getUserLeaveStatusUiMapper()
            override val userLeaveStatusMapper = portal.component.userLeaveStatusMapper
            override val userFieldStringMapper = IPublicProfileComponent.get().getUserFieldStringMapper()
            override val featureNavigator = object : IOrgChartNavigator {
                override fun back() = parts.root.back()
                override fun openPublicProfile(employeeId: String) {
                    profilesOpened += employeeId
                }
            }
            override val analyticsEventsLogger = portal.recording<com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger>()
            override val emptyListImageFeatureToggle = parts.emptyListImageFeatureToggle
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val analyticsLogger = portal.dependencies.analyticsLogger
        })
        // What the app's graph gives the public profile from the org chart (OrgChartApiModule).
        val api = OrgChartApiModule()
        parts.orgChartEventBus = api.orgChartEventBus()
        parts.employeeListAdapterFactory = api.employeeListAdapterFactory()
        parts.filterIdsFactory = api.filterIdsFactory()
        parts.open(screen)
        return parts.activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer) as ChartFragment
    }

    /** The names an employee list shows. */
    private fun names(list: RecyclerView): List<String> = list.children.mapNotNull { it.findViewById<TextView>(R.id.name)?.text?.toString()?.trim() }.toList()

    private fun ChartFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerViewContent)

    /** The row of the list [listId] that shows [text], scrolled into view. */
    private fun ChartFragment.row(listId: Int, text: String): View {
        val list = requireView().findViewById<RecyclerView>(listId)
        return (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { texts(it).contains(text) }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun `the diagram shows the departments, a department's card leads to its employees, and the search finds one by name`() {
        val chart = open(OrgChartScreen(hasBackButton = true))
        val webView = { chart.requireView().findViewById<ViewGroup>(R.id.webViewContainer)?.getChildAt(0) as? WebView }
        parts.idleUntil { webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val page = shadowOf(webView()!!).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("Learning and development") && page.contains("Course content") && page.contains("OrgChartConnector"))

        // What the page's script calls: it is drawn, then a department is tapped.
        val diagram = shadowOf(webView()!!).getJavascriptInterface("orgChartInterface") as DiagramJavaScriptInterface
        diagram.onInit()
        parts.idleUntil { chart.requireView().findViewById<View>(R.id.progress).visibility == View.GONE }
        diagram.onSelectDepartment("dep-content")
        parts.idleUntil { parts.viewOrNull<View>(com.torleno.islearn.feature_public_profile_impl.R.id.openListViewButton) != null }
        assertEquals(View.VISIBLE, chart.requireView().findViewById<View>(R.id.bottomSheet).visibility)

        // The card asks the org chart for the department's employees.
        parts.click(com.torleno.islearn.feature_public_profile_impl.R.id.openListViewButton)
        parts.idleUntil { chart.view?.findViewById<RecyclerView>(R.id.recyclerViewContent)?.let(::names) == listOf("Lena Learner") }
        assertEquals(View.GONE, chart.requireView().findViewById<View>(R.id.bottomSheet)?.visibility ?: View.GONE)

        parts.menuAction(R.id.search)
        chart.requireView().findViewById<View>(R.id.searchLayout).findViewById<EditText>(R.id.searchView).setText("sam")
        parts.idleUntil { names(chart.requireView().findViewById(R.id.recyclerViewSearch)) == listOf("Sam Supervisor") }
        chart.row(R.id.recyclerViewSearch, "Sam Supervisor").performClick()
        parts.idleUntil { profilesOpened == listOf("5b7f9c2e-supervisor") }
    }

    @Test
    fun `the filters narrow the employee list by supervisor, then by a user field`() {
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false))
        parts.idleUntil { chart.view?.let { names(chart.list()) } == listOf("Lena Learner", "Sam Supervisor") }

        parts.menuAction(R.id.filter)
        parts.idleUntil { chart.requireView().findViewById<RecyclerView>(R.id.filterList)?.childCount ?: 0 > 0 }
        chart.row(R.id.filterList, "Supervisor").findViewById<View>(R.id.selectionClickableArea).performClick()
        parts.idleUntil { runCatching { chart.row(R.id.filterList, "Sam Supervisor") }.isSuccess }
        chart.row(R.id.filterList, "Sam Supervisor").performClick()
        chart.requireView().findViewById<View>(R.id.selectButtonLayout).performClick()
        parts.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Supervisor")).contains("1") }.getOrDefault(false) }
        chart.requireView().findViewById<View>(R.id.selectButtonLayout).performClick()
        parts.idleUntil { chart.requireView().findViewById<View>(R.id.filter).visibility == View.GONE && names(chart.list()) == listOf("Lena Learner") }

        // The supervisor's chip goes; the city is chosen instead.
        parts.menuAction(R.id.filter)
        parts.idleUntil { runCatching { chart.row(R.id.filterList, "City") }.isSuccess }
        chart.row(R.id.filterList, "Supervisor").findViewById<View>(R.id.close).performClick()
        chart.row(R.id.filterList, "City").findViewById<View>(R.id.selectionClickableArea).performClick()
        parts.idleUntil { runCatching { chart.row(R.id.filterList, "Moscow") }.isSuccess }
        chart.row(R.id.filterList, "Moscow").performClick()
        chart.requireView().findViewById<View>(R.id.selectButtonLayout).performClick()
        parts.idleUntil { runCatching { texts(chart.row(R.id.filterList, "City")).contains("Moscow") }.getOrDefault(false) }
        chart.requireView().findViewById<View>(R.id.selectButtonLayout).performClick()
        parts.idleUntil { names(chart.list()) == listOf("Sam Supervisor") }
    }

    private fun ChartFragment.filterRow(text: String) =
        parts.idleUntil { runCatching { row(R.id.filterList, text) }.isSuccess }.let { row(R.id.filterList, text) }

    private fun ChartFragment.select() = requireView().findViewById<View>(R.id.selectButtonLayout).performClick()

    @Test
    fun `leaving a filter's screen takes its choice back, leaving the filters keeps the list, and chosen filters must all match`() {
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false))
        parts.idleUntil { chart.view?.let { names(chart.list()) } == listOf("Lena Learner", "Sam Supervisor") }
        parts.menuAction(R.id.filter)
        chart.filterRow("Birthday").findViewById<View>(R.id.selectionClickableArea).performClick()
        chart.filterRow("March").performClick()
        parts.activity.onBackPressedDispatcher.onBackPressed()
        parts.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Birthday")).contains("All") }.getOrDefault(false) }
        parts.activity.onBackPressedDispatcher.onBackPressed()
        parts.idleUntil { chart.requireView().findViewById<View>(R.id.filter).visibility == View.GONE }
        assertEquals(listOf("Lena Learner", "Sam Supervisor"), names(chart.list()))

        // Lena's birthday is in March, but she is on vacation; Sam is on a business trip.
        parts.menuAction(R.id.filter)
        chart.filterRow("Birthday").findViewById<View>(R.id.selectionClickableArea).performClick()
        chart.filterRow("March").performClick()
        chart.select()
        chart.filterRow("Leave status").findViewById<View>(R.id.selectionClickableArea).performClick()
        parts.idleUntil { chart.requireView().findViewById<RecyclerView>(R.id.filterList).childCount == 2 }
        chart.requireView().findViewById<RecyclerView>(R.id.filterList).children
            .first { row -> !texts(row).any { it.contains("vacation", ignoreCase = true) } }.performClick()
        chart.select()
        parts.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Leave status")).contains("1") }.getOrDefault(false) }
        chart.select()
        // The list's rows go after the note shows: its adapter diffs off the main thread, and removed rows animate out.
        parts.idleUntil { chart.requireView().findViewById<View>(R.id.noMatchesInfo).visibility == View.VISIBLE && names(chart.list()).isEmpty() }
    }

    @Test
    fun `without a connection the list and the filters offer to try again, and a department found in the filter is chosen in its tree`() {
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false), offline = true)
        parts.idleUntil { chart.requireView().findViewById<TextView>(com.torleno.islearn.core_ui_kit.R.id.errorText)?.text == "No internet connection" }
        portal.offline = false
        chart.requireView().findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.tryAgainButton).performClick()
        parts.idleUntil { names(chart.list()) == listOf("Lena Learner", "Sam Supervisor") }

        parts.menuAction(R.id.filter)
        chart.filterRow("Department").findViewById<View>(R.id.selectionClickableArea).performClick()
        chart.filterRow("Learning and development")
        chart.requireView().findViewById<View>(R.id.filter).findViewById<EditText>(R.id.searchView).setText("content")
        chart.filterRow("Course content").performClick()
        parts.idleUntil { runCatching { chart.row(R.id.filterList, "Learning and development") }.isSuccess }
        chart.select()
        parts.idleUntil { runCatching { texts(chart.row(R.id.filterList, "Department")).contains("Course content") }.getOrDefault(false) }
        chart.select()
        parts.idleUntil { names(chart.list()) == listOf("Lena Learner") }
    }

    @Test
    fun `a next page of the list that failed offline shows its row under the list, whose try again loads it`() {
        // Fifty more colleagues: the list comes in two pages.
        portal.addColleagues(50, "dep-learning")
        val chart = open(OrgChartScreen(hasBackButton = true, isDiagram = false))
        parts.idleUntil { chart.view?.let { chart.list().adapter?.itemCount } == 50 }
        portal.offline = true
        chart.list().scrollToPosition(49)
        parts.idleUntil { chart.list().adapter?.itemCount == 51 }
        val row = chart.row(R.id.recyclerViewContent, "No internet connection")
        portal.offline = false
        row.findViewById<View>(com.torleno.islearn.core_ui_kit.R.id.tryAgainButton).performClick()
        parts.idleUntil { chart.list().adapter?.itemCount == 52 }
    }
}
