/*
 * Tests the competencies tab of a learner's card on the supervisor's dashboard. competencies turns
 * the features on in the portal's account, signs the supervisor in, opens the card and selects the
 * tab by its title. Each test then waits for a web view's URL and fetches that URL with the app's
 * own OkHttp client to check the served HTML. The session sheet, the detailed report and the
 * comparison screen are reached by clicking the tab's buttons. Tabs and sheet rows are found by
 * visible text, never by position.
 */
package com.torleno.islearn.feature_competency_appraisal_impl

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.feature_competency_appraisal_impl.ui.AppraisalReportFragment
import com.torleno.islearn.feature_competency_appraisal_impl.ui.appraisalCopmparison.AppraisalComparisonFragment
import com.torleno.islearn.feature_competency_appraisal_impl.ui.competencyAppraisal.CompetencyAppraisalFragment
import com.torleno.islearn.feature_competency_appraisal_impl.ui.completedSessions.CompletedSessionsFragment
import com.torleno.islearn.feature_competency_appraisal_impl.ui.detailsReport.DetailReportFragment
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment
import com.torleno.islearn.feature_supervisor_requests_impl.row
import android.app.DownloadManager
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.torleno.islearn.feature_supervisor_dashboard_impl.R as DashboardR

/**
 * The competencies tab of a learner's card on the supervisor's dashboard, against the stand-in
 * portal's appraisals: Mark was reviewed in the 2029 and 2030 annual reviews, Lena in none yet.
 */
@Config(qualifiers = "w411dp-h2000dp")
internal class CompetencyAppraisalTest : AppTest() {
    private val domain = graph.server.domain
    /**
     * A getter, so each read sees the fragment shown at that moment.
     */
    private val shown get() = graph.app.shown()
    private inline fun <reified T : Fragment> shown(): T? = shown as? T
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)
    /**
     * Polls the main looper until done returns true.
     */
    private fun idleUntil(done: () -> Boolean) = graph.app.idleUntil(done)

    /** Opens [name]'s card with competency appraisal turned on for the account, and its competencies tab. */
    private fun competencies(uid: String, name: String): CompetencyAppraisalFragment {
        // Turned on before the app starts, whose own reads of the account would otherwise race the change.
        graph.server.portal.account.getAsJsonObject("features").apply {
            // Both flags are needed: the first for the tab itself, the second for the comparison
            // button.
            addProperty("isCompetencyEnabled", true)
            addProperty("isAppraisalComparisonEnabled", true)
        }
        graph.signIn("supervisor")
        graph.launch()
        // Refetches the account's features inside graph.run, so the card is built with them.
        graph.run { ILoginComponent.get().userRepository.requestFeatures() }
        graph.component.navigator.openScreen(LearnerScreen(EmployeeInfo(uid, name, null, null), fromObservationLists = false))
        // The tab set comes from the features, so the wait is for a tab titled Competencies, not
        // for a tab count.
        idleUntil { shown<LearnerFragment>()?.view?.findViewById<TabLayout>(DashboardR.id.tabLayout)?.let { tabs -> tabs.tab("Competencies") != null } == true }
        val card = shown<LearnerFragment>()!!
        card.view<TabLayout>(DashboardR.id.tabLayout).tab("Competencies")!!.select()
        idleUntil { tabOf(card) != null }
        return tabOf(card)!!
    }

    /**
     * Matches tabs by the title in their custom view. Returns null when no tab has that text.
     */
    private fun TabLayout.tab(text: String) = (0 until tabCount).map { getTabAt(it)!! }
        .find { it.customView?.findViewById<TextView>(com.torleno.islearn.coreui.R.id.title)?.text == text }

    /**
     * The pager can hold more than one instance, so only the one whose view is shown counts.
     */
    private fun tabOf(card: Fragment) =
        card.childFragmentManager.fragments.filterIsInstance<CompetencyAppraisalFragment>().firstOrNull { it.view?.isShown == true }

    private val Fragment.sessionButton: TextView? get() = view?.findViewById(com.torleno.islearn.coreui.R.id.dropDownText)
    /**
     * The last URL the radar's web view loaded, or null before one loads.
     */
    private val Fragment.radarUrl: String? get() = view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
    private val AppraisalReportFragment.pageUrl: String? get() = shadowOf(webView).lastLoadedUrl

    /**
     * Uses the app's own client, so the request goes out as the app's would; use closes the
     * response.
     */
    private fun page(url: String): String =
        com.torleno.islearn.coreremote.client.OkHttpClientFactory.getOkHttpClient(graph.component.applicationContext)
            .newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }

    /**
     * Null when the sheet is closed, which is how the tests detect dismissal.
     */
    private fun sheet(tab: Fragment) = tab.childFragmentManager.findFragmentByTag(CompletedSessionsFragment.TAG) as? DialogFragment

    @Test
    fun `the competencies tab shows the radar of the latest completed appraisal, and another session is picked from the list`() {
        val tab = competencies("b27c5e19-mark", "Mark Mover")
        idleUntil { tab.radarUrl != null }
        assertEquals("Annual review 2030", tab.sessionButton!!.text.toString())
        // The latest completed session is picked by default. Its radar URL is built from the
        // session id, then the employee id.
        assertEquals("https://$domain/appraisal/radar/as-2030/b27c5e19-mark", tab.radarUrl)
        assertTrue(page(tab.radarUrl!!).contains("<p>Planning: 5.0</p>"))

        // Opens the sheet of completed sessions.
        tab.view<View>(R.id.buttonClickableArea).performClick()
        idleUntil { sheet(tab)?.row("Annual review 2029") != null }
        sheet(tab)!!.row("Annual review 2029")!!.findViewById<View>(R.id.clickableArea).performClick()
        // Waits both for the new radar and for the sheet to close after the pick.
        idleUntil { tab.radarUrl?.endsWith("/as-2029/b27c5e19-mark") == true && sheet(tab) == null }
        assertEquals("Annual review 2029", tab.sessionButton!!.text.toString())
        assertTrue(page(tab.radarUrl!!).contains("<p>Safety: 2.0</p>"))
    }

    @Test
    fun `the competencies tab, made again by the card's pager after the other tabs, shows the radar again`() {
        val tab = competencies("b27c5e19-mark", "Mark Mover")
        idleUntil { tab.radarUrl != null }
        val card = shown<LearnerFragment>()!!
        val tabs = card.view<TabLayout>(DashboardR.id.tabLayout)
        // Away on the other tabs and back: the pager makes the tab again from the state it saved, with a new view model.
        val at = tabs.tab("Competencies")!!.position
        (0 until tabs.tabCount).filter { it != at }.forEach { tabs.getTabAt(it)!!.select(); shadowOf(Looper.getMainLooper()).idle() }
        tabs.getTabAt(at)!!.select()
        idleUntil { tabOf(card)?.radarUrl?.endsWith("/as-2030/b27c5e19-mark") == true }
        // A different instance proves the radar came back from saved state, not from the old
        // fragment.
        assertTrue(tabOf(card) !== tab)
    }

    @Test
    fun `the detailed report opens the session's report page, whose file is downloaded`() {
        val tab = competencies("b27c5e19-mark", "Mark Mover")
        idleUntil { tab.radarUrl != null }
        tab.view<View>(R.id.detailReportButton).performClick()
        idleUntil { shown<DetailReportFragment>()?.let { it.view != null && it.pageUrl != null } == true }
        val report = shown<DetailReportFragment>()!!
        assertEquals("https://$domain/appraisal/report/as-2030/b27c5e19-mark", report.pageUrl)
        val page = page(report.pageUrl!!)
        assertTrue(page.contains("<tr><td>Teamwork</td><td>4.0</td></tr>"))

        // Takes the first href on the page as a path on the portal's domain.
        val file = "https://$domain" + page.substringAfter("href=\"").substringBefore("\"")
        // Simulates the web view's download callback for that file as a PDF.
        shadowOf(report.webView).downloadListener.onDownloadStart(file, "", "", "application/pdf", 0)
        // The app's download manager queues the file with the system's.
        val system = shadowOf(report.requireContext().getSystemService(DownloadManager::class.java))
        // The system's download manager ends up with one request.
        idleUntil { system.requestCount == 1 }
        val request = shadowOf(system.getRequest(0))
        // The download is titled with the employee id plus .pdf.
        assertEquals("b27c5e19-mark.pdf" to file, request.title to request.uri.toString())
        assertEquals("%PDF-1.4 Appraisal: Mark Mover, Annual review 2030, Safety 4.0, Teamwork 4.0, Planning 5.0", page(file))
    }

    @Test
    fun `two sessions are compared, the shown one with the one picked from the others`() {
        val tab = competencies("b27c5e19-mark", "Mark Mover")
        idleUntil { tab.radarUrl != null }
        tab.view<View>(R.id.appraisalComparisonButton).performClick()
        idleUntil { sheet(tab)?.row("Annual review 2029") != null }
        // The shown session is left out of the sheet it is compared against.
        assertEquals(null, sheet(tab)!!.row("Annual review 2030"))
        sheet(tab)!!.row("Annual review 2029")!!.findViewById<View>(R.id.clickableArea).performClick()

        idleUntil { shown<AppraisalComparisonFragment>()?.let { it.view != null && it.pageUrl != null } == true }
        val comparison = shown<AppraisalComparisonFragment>()!!
        // The comparison URL puts the employee, then the shown session, then the picked one.
        assertEquals("https://$domain/appraisal/comparison/b27c5e19-mark/as-2030/as-2029", comparison.pageUrl)
        assertTrue(page(comparison.pageUrl!!).contains("<tr><td>Safety</td><td>4.0</td><td>2.0</td></tr>"))
        graph.app.current!!.onBackPressedDispatcher.onBackPressed()
        // Back returns from the comparison to the card.
        idleUntil { shown<LearnerFragment>() != null }
    }

    @Test
    fun `an employee without a completed appraisal gets the notice instead of a radar`() {
        val tab = competencies("8d1e0b4a-learner", "Lena Learner")
        // With no completed appraisal, the info group shows instead of the radar.
        idleUntil { tab.view<View>(R.id.infoGroup).isShown }
        assertEquals("No appraisals yet", tab.view<TextView>(R.id.infoTitle).text.toString())
        // The footer stays hidden, since there is no session to report on or compare.
        assertEquals(false, tab.view<View>(R.id.footer).isShown)
    }
}
