package com.torleno.islearn.feature_on_the_job_training_impl

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_api.ISessionListUpdater
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardDependencies
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.OnTheJobTrainingDashboardApiModule
import com.torleno.islearn.feature_on_the_job_training_dashboard.navigation.IDashboardNavigator
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingDependencies
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportViewModel
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewViewModel
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.GatewayMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.LearnerScreen
import com.torleno.islearn.feature_supervisor_requests_impl.SupervisorPortal
import com.torleno.islearn.navigation.navigators.OnTheJobTrainingNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/**
 * On-the-job training as the app joins it (ModulesInitializer, AppComponent's dependencies, the
 * app's OnTheJobTrainingNavigator over the root navigator), with the supervisor of the stand-in
 * portal signed in (SupervisorPortal).
 */
internal class OnTheJobTrainingPortal(login: String = "supervisor", password: String = "supervisor-pass") {
    val supervisor = SupervisorPortal(login, password)
    val account get() = supervisor.account
    val context get() = account.context
    val httpClient = OkHttpClientFactory.getOkHttpClient(context)
    val networkStateObservable = NetworkStateObservable(context)

    init {
        // The app reads the user's profile at its start: whether the user is an observer.
        runBlocking { supervisor.user.requestProfileInfo() }
    }

    /** The sessions of the portal by id. */
    fun session(id: String) = synchronized(supervisor.portal) {
        supervisor.portal.data.getAsJsonObject("onTheJobTraining").getAsJsonArray("sessions")
            .map { it.asJsonObject }.find { it["id"].asString == id }
    }

    /** What the app's navigator was asked to open that the root navigator does not show. */
    val opened = mutableListOf<String>()

    /** How many times the my-team learner's tab was told that the sessions changed. */
    var sessionListUpdates = 0

    var sessionListUpdater: ISessionListUpdater = object : ISessionListUpdater {
        override fun update() {
            sessionListUpdates++
        }
    }

    val navigator = object : IOnTheJobTrainingNavigator {
        override fun openScreen(screen: IAppScreen) = supervisor.root.open(screen)
        override fun clear(count: Int) = supervisor.root.clear(count)
        override fun back() = supervisor.root.back()
        override fun openDirectChat(employee: Employee) {
            opened += "chat ${employee.id.value}"
        }
        override fun openPublicProfile(employeeId: String) {
            opened += "profile $employeeId"
        }
    }

    /** The host app's web view setup: scripts on, the screen's client and JavaScript interfaces. */
    val webviewInitializer = object : IWebviewInitializer {
        override fun init(webview: WebView, client: WebViewClient?, needClearCookie: Boolean, initializer: (WebView) -> Unit) {
            webview.settings.javaScriptEnabled = true
            client?.let { webview.webViewClient = it }
            initializer(webview)
        }
    }

    val foreground = MutableStateFlow(true)

    fun init() = IOnTheJobTrainingComponent.init(object : IOnTheJobTrainingDependencies {
        override val featureNavigator_19 = navigator
        override val dashboardSessionListUpdater get() = sessionListUpdater
        override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
        override val httpClient = this@OnTheJobTrainingPortal.httpClient
        override val foregroundFlow = foreground
        override val coroutineContextProvider = supervisor.io
        override val applicationContext = context
        override val networkStateObservable = this@OnTheJobTrainingPortal.networkStateObservable
        override val webviewInitializer = this@OnTheJobTrainingPortal.webviewInitializer
        override val userProvider = supervisor.user
        override val analyticsLogger = account.dependencies.analyticsLogger
        override val networkStateProvider = account.dependencies.networkStateProvider
        override val boxStore = account.store
    })

    /** The app's navigator for the dashboard's tabs (LearnAppNavigator over OnTheJobTrainingNavigator). */
    val dashboardNavigator = object : IDashboardNavigator {
        private val app = OnTheJobTrainingNavigator(supervisor.root)
        override fun openScreen(screen: IAppScreen) = supervisor.root.open(screen)
        override fun clear(count: Int) = supervisor.root.clear(count)
        override fun back() = supervisor.root.back()
        override fun openSessionInfo(sessionId: String, fromScreen: FromScreen) = app.openSessionInfo(sessionId, fromScreen)
        override fun openSessionCreation(employeeId: String) = app.openSessionCreation(employeeId)
        override fun openEmployee(info: EmployeeInfo, fromObservationLists: Boolean) =
            supervisor.root.open(LearnerScreen(info, fromObservationLists))
        override fun openOnTheJobTrainingSessionReport(sessionId: String, checklistName: String) =
            app.openOnTheJobTrainingSessionReport(sessionId, checklistName)
        override fun openGroupChatCreation(employeeIds: List<String>) {
            opened += "group $employeeIds"
        }
        override fun openGroupChatMemberAddition(employeeIds: List<String>) {
            opened += "member $employeeIds"
        }
        override fun openDirectChat(employee: Employee) {
            opened += "chat ${employee.id.value}"
        }
    }

    /**
     * The my-team screen with this part's tabs, and the dashboard component as ModulesInitializer
     * starts it (after the supervisor dashboard, whose synchronizer it shares); on-the-job training
     * tells its learner's tab when the sessions change.
     */
    fun initDashboard() {
        // AppComponent hands the tabs out through OnTheJobTrainingDashboardApiModule, which reads
        // this part's component when the my-team screens ask.
        val api = OnTheJobTrainingDashboardApiModule()
        supervisor.onTheJobTrainingDashboardFragmentProvider = object : IOnTheJobTrainingDashboardFragmentProvider {
            override fun provide() = api.getDashboardFragmentProvider().provide()
        }
        supervisor.onTheJobTrainingEmployeeListFragmentProvider = object : IOnTheJobTrainingEmployeeListFragmentProvider {
            override fun provide(employeeId: String) = api.getEmployeeListFragmentProvider().provide(employeeId)
        }
        supervisor.initDashboard()
        IOnTheJobTrainingDashboardComponent.init(object : IOnTheJobTrainingDashboardDependencies {
            override val coroutineContextProvider = supervisor.io
            override val userProvider = supervisor.user
            override val applicationContext = context
            override val featureNavigator_18 = dashboardNavigator
            override val analyticsLogger = account.dependencies.analyticsLogger
            override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
            override val gatewayMapper = GatewayMapper
            override val networkStateProvider = account.dependencies.networkStateProvider
            override val dashboardSynchronizer = ISupervisorDashboardComponent.get().getDashboardSynchronizer()
        })
        sessionListUpdater = IOnTheJobTrainingDashboardComponent.get().sessionListUpdater
        init()
    }

    inline fun <reified T : Fragment> awaitShown(): T {
        idleUntil { supervisor.shown is T && supervisor.shown!!.view != null }
        return supervisor.shown as T
    }

    /** The fragment the on-the-job training screen (or a screen like it) shows inside itself. */
    inline fun <reified T : Fragment> awaitChild(parent: Fragment): T {
        idleUntil { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
        return parent.childFragmentManager.fragments.first { it is T } as T
    }

    fun RecyclerView.row(position: Int): android.view.View {
        scrollToPosition(position)
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The page a web view shows once the screen loaded it (through JsInjector), with the page completed. */
    fun awaitPage(webView: () -> WebView?): String {
        idleUntil { webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val view = webView()!!
        val loaded = shadowOf(view).lastLoadDataWithBaseURL
        shadowOf(view).webViewClient.onPageFinished(view, loaded.baseUrl)
        return loaded.data
    }

    /** A page of the portal, fetched as the web view would. */
    fun fetch(url: String): String = httpClient.newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }

    fun idleUntil(done: () -> Boolean) = supervisor.idleUntil(done)

    fun back() {
        supervisor.activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { true }
    }

    /** Each test is a fresh app: the web views its screens kept go with it. */
    fun stop() {
        listOf(SessionViewViewModel::class, SessionReportViewModel::class).forEach { WebViewStorage.destroy(it.toString()) }
        supervisor.stop()
    }
}

/**
 * The device's network as the app's NetworkStateObservable follows it (Robolectric's connectivity
 * manager and its callbacks), and the portal's connection as the app's requests see it.
 */
internal class OfflineSwitch(private val otj: OnTheJobTrainingPortal) {
    private val manager = otj.context.getSystemService(android.net.ConnectivityManager::class.java)
    private val online = manager.activeNetworkInfo
    private val network = manager.activeNetwork

    init {
        shadowOf(manager).setNetworkCapabilities(
            network,
            org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
            },
        )
        notifyCallbacks(available = true)
    }

    fun goOffline() {
        otj.account.offline = true
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        notifyCallbacks(available = false)
    }

    fun goOnline() {
        otj.account.offline = false
        shadowOf(manager).setDefaultNetworkActive(true)
        shadowOf(manager).setActiveNetworkInfo(online)
        notifyCallbacks(available = true)
    }

    fun storedRequests() = otj.account.store.boxFor(com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest::class.java).count()

    private fun notifyCallbacks(available: Boolean) = shadowOf(manager).networkCallbacks.forEach {
        if (available) it.onAvailable(network) else it.onLost(network)
    }
}
