package ispring.islearn.feature_employee_appraisal_impl

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.NetworkStateProvider
import com.torleno.islearn.domain.WebviewInitializer
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_supervisor_requests_impl.SupervisorPortal
import ispring.islearn.feature_employee_appraisal_impl.di.IEmployeeAppraisalComponent
import ispring.islearn.feature_employee_appraisal_impl.di.IEmployeeAppraisalDependencies
import ispring.islearn.feature_employee_appraisal_impl.navigation.EmployeeAppraisalScreen
import ispring.islearn.feature_employee_appraisal_impl.navigation.IEmployeeAppraisalNavigator
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.EmployeeAppraisalFragment
import ispring.islearn.feature_employee_appraisal_impl.ui.review.ReviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The supervisor as a reviewer in the stand-in portal's running "Spring check-in" session: Mark,
 * Lena and the supervisor's own self-appraisal are to do, Olga manages the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class EmployeeAppraisalTest {
    private val portal = SupervisorPortal()
    private val context = portal.account.context
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val foreground = MutableStateFlow(true)
    private val chats = mutableListOf<String>()
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        portal.stop()
    }

    private val component: IEmployeeAppraisalComponent

    init {
        runBlocking { portal.user.requestProfileInfo() }
        val observable = NetworkStateObservable(context)
        IEmployeeAppraisalComponent.init(object : IEmployeeAppraisalDependencies {
            override val applicationContext = context
            override val httpClient = OkHttpClientFactory.getOkHttpClient(context)
            override val coroutineContextProvider = portal.io
            override val foregroundFlow = foreground
            override val userProvider = portal.user
            override val networkStateProvider = NetworkStateProvider(observable)
            override val networkStateObservable = observable
            override val analyticsLogger = portal.account.dependencies.analyticsLogger
            override val featureNavigator_17 = object : IEmployeeAppraisalNavigator {
                override fun openScreen(screen: IAppScreen) = portal.root.open(screen)
                override fun clear(count: Int) = portal.root.clear(count)
                override fun back() = portal.root.back()
                override fun openDirectChat(employee: Employee) { chats += employee.id.value }
            }
            override val boxStore = portal.account.store
            override val webviewInitializer = WebviewInitializer(portal.user)
            override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
        })
        component = IEmployeeAppraisalComponent.get()
    }

    private val reviews get() = portal.portal.data.getAsJsonObject("appraisal").getAsJsonArray("reviews").map { it.asJsonObject }
    private fun review(id: String) = reviews.single { it["id"].asString == id }

    private val list: RecyclerView? get() = portal.shown<EmployeeAppraisalFragment>()?.view?.findViewById(R.id.recyclerView)

    private fun row(text: String): View? = list?.let { l -> (0 until l.childCount).map(l::getChildAt) }
        ?.find { row -> row.texts().contains(text) }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun openList() {
        portal.root.open(EmployeeAppraisalScreen(hasBackButton = true))
        portal.idleUntil { row("Mark Mover") != null }
    }

    private fun openForm(name: String): ReviewFragment {
        row(name)!!.findViewById<View>(R.id.clickableArea).performClick()
        portal.idleUntil { portal.shown<ReviewFragment>()?.let { it.view != null && shadowOf(it.webView).lastLoadDataWithBaseURL != null } == true }
        return portal.shown<ReviewFragment>()!!
    }

    private fun ReviewFragment.submit(scores: String) =
        (shadowOf(webView).getJavascriptInterface(ReviewFragment.JS_INTERFACE) as ReviewFragment.ReviewJSInterface).submit(scores)

    @Test
    fun `the appraisal list shows the running session's reviews, the self-appraisal marked, and its manager is written to`() {
        openList()
        assertEquals(true, row("Spring check-in")!!.texts().contains("Questions about the appraisal? Write to the manager"))
        assertEquals(listOf("Sam Supervisor", "Head of operations", "Rate yourself"), row("Sam Supervisor")!!.texts())
        assertEquals(listOf("Mark Mover", "Driver"), row("Mark Mover")!!.texts())
        assertEquals(null, row("Annual review 2030"))

        row("Spring check-in")!!.performClick()
        assertEquals(listOf("e41d7a03-olga"), chats)
    }

    @Test
    fun `a review's form is the portal's page, and the scores it hands the app complete the review`() {
        openList()
        val form = openForm("Mark Mover")
        val page = shadowOf(form.webView).lastLoadDataWithBaseURL
        assertEquals("https://${portal.account.server.domain}/appraisal/review/r-mark-spring/form", page.baseUrl)
        assertEquals(true, page.data.contains("<h1>Mark Mover: Spring check-in</h1>"))

        form.submit("""{"scores":{"c-safety":5,"c-team":4,"c-plan":3}}""")
        portal.idleUntil { row("Mark Mover") != null && review("r-mark-spring")["scores"].isJsonObject }
        assertEquals(5, review("r-mark-spring").getAsJsonObject("scores")["c-safety"].asInt)
        portal.idleUntil { row("Mark Mover")!!.findViewById<android.widget.ProgressBar>(R.id.progressView).let { it.isShown && it.progress == 100 } }
    }

    @Test
    fun `a review done offline is sent once online, and the badge of reviews to do clears`() {
        val counts = mutableListOf<Int>()
        synchronized(portal.portal) {
            listOf("r-mark-spring", "r-sam-spring").forEach { id ->
                review(id).add("scores", JsonObject().apply { listOf("c-safety", "c-team", "c-plan").forEach { addProperty(it, 3) } })
            }
        }
        component.reviewCountProvider.reviewCount.onEach { counts += it }.launchIn(scope)
        portal.idleUntil { counts.lastOrNull() == 1 }

        openList()
        val form = openForm("Lena Learner")
        val network = connectivity.activeNetworkInfo
        val lost = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(lost) }
        form.submit("""{"scores":{"c-safety":4,"c-team":4,"c-plan":5}}""")
        portal.idleUntil { row("Lena Learner")?.texts()?.contains("Waiting to be sent") == true }
        assertEquals(false, review("r-lena-spring")["scores"].isJsonObject)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        portal.idleUntil { review("r-lena-spring")["scores"].isJsonObject && row("Lena Learner")?.texts()?.contains("Waiting to be sent") == false }
        assertEquals(5, review("r-lena-spring").getAsJsonObject("scores")["c-plan"].asInt)

        // The app comes back to the foreground: the kept count shows, then the portal's.
        foreground.value = false
        portal.idleUntil { counts.last() == 0 }
        val away = counts.size
        foreground.value = true
        portal.idleUntil { counts.size > away && counts.last() == 0 }
        assertEquals(listOf(1, 0), counts.drop(away))
    }

    @Test
    fun `offline, the list shows the sessions kept from before, and another user's sign-in forgets them`() {
        openList()
        val lost = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(lost) }
        portal.root.back()
        openList()
        assertEquals(listOf("Mark Mover", "Driver"), row("Mark Mover")!!.texts())

        component.employeeAppraisalClearData()
        portal.root.back()
        portal.root.open(EmployeeAppraisalScreen(hasBackButton = true))
        portal.idleUntil { portal.shown<EmployeeAppraisalFragment>()?.view?.findViewById<TextView>(R.id.emptyViewText)?.let { it.isShown && it.text == "No internet connection" } == true }
        assertEquals(null, row("Mark Mover"))
    }
}
