/*
 * Drives the employee appraisal feature through the whole app against the test graph's portal,
 * whose appraisal JSON the tests read and seed under the portal's lock. Helpers find list rows by
 * the visible texts of their views. They open a review's form by clicking its row and waiting
 * until the web view has page data, and they hand scores to the form's JavaScript interface as the
 * page would. Every test is signed in as the supervisor at construction and calls start() before
 * opening screens, and graph.offline switches the network so that kept and queued states can be
 * checked.
 */
package ispring.islearn.feature_employee_appraisal_impl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import ispring.islearn.feature_employee_appraisal_impl.di.EmployeeAppraisalModule
import ispring.islearn.feature_employee_appraisal_impl.di.IEmployeeAppraisalComponent
import ispring.islearn.feature_employee_appraisal_impl.navigation.EmployeeAppraisalScreen
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.EmployeeAppraisalFragment
import ispring.islearn.feature_employee_appraisal_impl.ui.review.ReviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The supervisor as a reviewer in the stand-in portal's running "Spring check-in" session: Mark,
 * Lena and the supervisor's own self-appraisal are to do, Olga manages the session. Through the app.
 */
@Config(qualifiers = "w411dp-h2000dp")
internal class EmployeeAppraisalTest : AppTest() {
    private val app = graph.app
    private val navigator get() = graph.component.navigator
    /**
     * Runs the count collector on the main dispatcher; stop() cancels it before the base teardown,
     * so it does not outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun stop() {
        scope.cancel()
        super.stop()
    }

    private val component = IEmployeeAppraisalComponent.get()

    init {
        // Runs before any test body, so the profile that start() requests is the supervisor's.
        graph.signIn("supervisor")
    }

    /** The supervisor's profile, which says they take part in an appraisal session, read as the app reads it at start. */
    private fun start() {
        graph.run { ILoginComponent.get().userRepository.requestProfileInfo() }
        graph.launch()
    }

    /**
     * A getter, so each read goes back to the live portal data and sees scores the app has sent
     * since.
     */
    private val reviews get() = graph.server.portal.data.getAsJsonObject("appraisal").getAsJsonArray("reviews").map { it.asJsonObject }
    /**
     * Reads under the same lock the offline test seeds under; single throws if the id is missing
     * or appears twice.
     */
    private fun review(id: String) = synchronized(graph.server.portal) { reviews.single { it["id"].asString == id } }

    /**
     * Null while another screen is shown, so row() gives null instead of throwing.
     */
    private val list: RecyclerView? get() = (app.shown() as? EmployeeAppraisalFragment)?.view?.findViewById(R.id.recyclerView)

    /**
     * Searches only the RecyclerView's laid-out children, so a row that is not laid out is not
     * found.
     */
    private fun row(text: String): View? = list?.let { l -> (0 until l.childCount).map(l::getChildAt) }
        ?.find { row -> row.texts().contains(text) }

    /**
     * Collects the texts of shown TextViews depth first in layout order and leaves hidden ones
     * out, so a row reads as the user sees it, such as ["Mark Mover", "Driver"].
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun openList() {
        navigator.openScreen(EmployeeAppraisalScreen(hasBackButton = true))
        // The list counts as loaded once Mark Mover's row is there.
        app.idleUntil { row("Mark Mover") != null }
    }

    private fun openForm(name: String): ReviewFragment {
        row(name)!!.findViewById<View>(R.id.clickableArea).performClick()
        // The form counts as open only once its view exists and its web view has been given page
        // data, which the tests then read.
        app.idleUntil { (app.shown() as? ReviewFragment)?.let { it.view != null && shadowOf(it.webView).lastLoadDataWithBaseURL != null } == true }
        return app.shown() as ReviewFragment
    }

    private fun back() {
        navigator.back()
        app.idleUntil { app.shown() !is EmployeeAppraisalFragment }
    }

    /**
     * Calls the interface the page calls from JavaScript, with the scores JSON string the page
     * would pass.
     */
    private fun ReviewFragment.submit(scores: String) =
        (shadowOf(webView).getJavascriptInterface(ReviewFragment.JS_INTERFACE) as ReviewFragment.ReviewJSInterface).submit(scores)

    @Test
    fun `the appraisal list shows the running session's reviews, the self-appraisal marked, and its manager is written to`() {
        start()
        openList()
        assertEquals(true, row("Spring check-in")!!.texts().contains("Questions about the appraisal? Write to the manager"))
        assertEquals(listOf("Sam Supervisor", "Head of operations", "Rate yourself"), row("Sam Supervisor")!!.texts())
        assertEquals(listOf("Mark Mover", "Driver"), row("Mark Mover")!!.texts())
        assertEquals(null, row("Annual review 2030"))

        // Clicking the session header opens a chat, whose arguments must carry the session
        // manager's id; the id is checked as a substring of the Bundle's text.
        row("Spring check-in")!!.performClick()
        app.idleUntil { app.shown() !is EmployeeAppraisalFragment && app.shown()?.view != null }
        val chat = app.shown()!!.requireArguments().toString()
        assertTrue(chat, "e41d7a03-olga" in chat)
    }

    @Test
    fun `a review's form is the portal's page, and the scores it hands the app complete the review`() {
        start()
        openList()
        val form = openForm("Mark Mover")
        val page = shadowOf(form.webView).lastLoadDataWithBaseURL
        // The base URL is built from the portal's domain and the review's id.
        assertEquals("https://${graph.server.domain}/appraisal/review/r-mark-spring/form", page.baseUrl)
        assertEquals(true, page.data.contains("<h1>Mark Mover: Spring check-in</h1>"))

        form.submit("""{"scores":{"c-safety":5,"c-team":4,"c-plan":3}}""")
        // Waits both for the list to return and for the portal to hold the scores, so the reads
        // below see them.
        app.idleUntil { row("Mark Mover") != null && review("r-mark-spring")["scores"].isJsonObject }
        assertEquals(5, review("r-mark-spring").getAsJsonObject("scores")["c-safety"].asInt)
        app.idleUntil { row("Mark Mover")!!.findViewById<android.widget.ProgressBar>(R.id.progressView).let { it.isShown && it.progress == 100 } }

        // The next review's form is its own page.
        val next = openForm("Lena Learner")
        assertEquals("https://${graph.server.domain}/appraisal/review/r-lena-spring/form", shadowOf(next.webView).lastLoadDataWithBaseURL.baseUrl)
    }

    @Test
    fun `a review's form comes back, and hands its scores on, after the app's process ended in the background`() {
        start()
        openList()
        openForm("Mark Mover")
        // The form must come back after the process state is restored and still hand its scores
        // on.
        app.restore()
        app.idleUntil { (app.shown() as? ReviewFragment)?.let { it.view != null && it.webView.isShown } == true }
        (app.shown() as ReviewFragment).submit("""{"scores":{"c-safety":2,"c-team":4,"c-plan":3}}""")
        app.idleUntil { review("r-mark-spring")["scores"].isJsonObject }
        assertEquals(2, review("r-mark-spring").getAsJsonObject("scores")["c-safety"].asInt)
    }

    @Test
    fun `a review done offline is sent once online, and the badge of reviews to do clears`() {
        val counts = mutableListOf<Int>()
        // Three reviews are to do; with scores seeded for Mark and the supervisor's own, only
        // Lena's is left, so the kept count is 1.
        synchronized(graph.server.portal) {
            listOf("r-mark-spring", "r-sam-spring").forEach { id ->
                reviews.single { it["id"].asString == id }.add("scores", JsonObject().apply { listOf("c-safety", "c-team", "c-plan").forEach { addProperty(it, 3) } })
            }
        }
        start()
        // Waits until the app has kept the fetched count before collecting, so the collector
        // starts from that value.
        app.idleUntil { kept() == 1 }
        component.reviewCountProvider.reviewCount.onEach { counts += it }.launchIn(scope)
        app.idleUntil { counts.lastOrNull() == 1 }

        openList()
        val form = openForm("Lena Learner")
        // Offline, the submitted review waits in the app: the row says so and the portal still has
        // no scores.
        graph.offline = true
        form.submit("""{"scores":{"c-safety":4,"c-team":4,"c-plan":5}}""")
        app.idleUntil { row("Lena Learner")?.texts()?.contains("Waiting to be sent") == true }
        assertEquals(false, review("r-lena-spring")["scores"].isJsonObject)
        // Back to the foreground offline, the badge shows the kept count.
        awayAndBack(counts)
        app.idleUntil { counts.last() == 1 }

        graph.offline = false
        // Back online, the queued review is sent without another submit, and the waiting label
        // goes.
        app.idleUntil { review("r-lena-spring")["scores"].isJsonObject && row("Lena Learner")?.texts()?.contains("Waiting to be sent") == false }
        assertEquals(5, review("r-lena-spring").getAsJsonObject("scores")["c-plan"].asInt)

        // Back online, the portal's. The main menu reads the count too: which read comes first is not the job's, and
        // the later read, if it began while the other's fetched count was being written, keeps the older count (a
        // DataStore read begun during a write drops that write), so the count is read again once the app has kept it.
        awayAndBack(counts)
        app.idleUntil { kept() == 0 }
        assertEquals(0, graph.run { component.reviewCountProvider.reviewCount.first() })
    }

    /** The count the app keeps, which its readers of the count start from. */
    private fun kept() = runBlocking { EmployeeAppraisalModule().dataStore(RuntimeEnvironment.getApplication()).data.first()[intPreferencesKey("review_count")] }

    /** The count is 0 while the app is away; then a count read since it came back. */
    private fun awayAndBack(counts: List<Int>) {
        app.background()
        app.idleUntil { counts.last() == 0 }
        // Marks the size after the background 0, so waiting for a larger size waits for the first
        // count read after coming back: with [1, 0], away is 2 and the wait ends at size 3.
        val away = counts.size
        app.back()
        app.idleUntil { counts.size > away }
    }

    @Test
    fun `offline, the list shows the sessions kept from before, and another user's sign-in forgets them`() {
        start()
        openList()
        // Offline, reopening the list must show the sessions kept from the earlier load.
        graph.offline = true
        back()
        openList()
        assertEquals(listOf("Mark Mover", "Driver"), row("Mark Mover")!!.texts())

        // Clears the kept data as another user's sign-in would, so the offline list has nothing
        // left to show.
        component.employeeAppraisalClearData()
        back()
        navigator.openScreen(EmployeeAppraisalScreen(hasBackButton = true))
        // With nothing kept and no connection, the list shows the empty view's message instead of
        // rows.
        app.idleUntil { (app.shown() as? EmployeeAppraisalFragment)?.view?.findViewById<TextView>(R.id.emptyViewText)?.let { it.isShown && it.text == "No internet connection" } == true }
        assertEquals(null, row("Mark Mover"))
    }
}
