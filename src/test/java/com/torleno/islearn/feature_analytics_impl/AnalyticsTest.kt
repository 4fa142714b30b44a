package com.torleno.islearn.feature_analytics_impl

import android.content.Context
import android.net.ConnectivityManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.torleno.islearn.R
import com.torleno.islearn.coreobjectbox.db.MyObjectBox
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.NetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import com.torleno.islearn.feature_analytics_impl.di.AnalyticsApiModule
import com.torleno.islearn.feature_analytics_impl.di.IAnalyticsComponent
import com.torleno.islearn.feature_analytics_impl.di.IAnalyticsDependencies
import com.torleno.islearn.feature_analytics_impl.domain.AnalyticsLoggerDebugDecorator
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseAnalyticsLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import portal.Portal
import portal.PortalServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = PortalServer.start()
    private val store = MyObjectBox.builder().androidContext(context).build()
    private val user = learner(LearnAccountAuthorization.Classic("learner", Portal.md5("learner-pass")))

    // What the app's graph hands the analytics component (AppComponent, AnalyticModule).
    private val dependencies = object : IAnalyticsDependencies {
        override val boxStore = store
        override val userProvider = object : IUserProvider {
            override fun getUser() = this@AnalyticsTest.user
            override fun getUserFlow() = MutableStateFlow(getUser())
            override fun getFeatures() = getUser().features
            override fun isAuthenticated() = true
        }
        override val networkStateProvider = NetworkStateProvider(NetworkStateObservable(this@AnalyticsTest.context))
        override val analyticsLogger: IAnalyticsLogger = AnalyticsLoggerDebugDecorator(FirebaseAnalyticsLogger(this@AnalyticsTest.context))
        override val foregroundFlow = MutableStateFlow(true)
        override val context = this@AnalyticsTest.context
    }

    @Before
    fun start() {
        AndroidNetworking.initialize(context, OkHttpClientFactory.getOkHttpClient(context))
        BasicApi.accountRequestsManager = object : IAccountRequestsManager {
            override fun request(body: (LearnUser) -> ANResponse<Any>) = body(user)
        }
        IAnalyticsComponent.init(dependencies)
    }

    @After
    fun stop() {
        store.close()
        server.stop()
    }

    private val sentEvents get() = server.portal.data.getAsJsonArray("analyticsEvents").map { it.asJsonObject }

    private fun logAndKeep(vararg events: Event) = runBlocking {
        events.forEach { AnalyticsApiModule().getEventAnalyticsLogger().event(it) }
        val storage = IAnalyticsComponent.get().getEventsStorage()
        withTimeout(5000) { while (storage.getFirst(100).size < events.size) delay(10) }
    }

    @Test
    fun `analytics events are sent once and not again`() = runBlocking {
        logAndKeep(Event("news_opened", "{\"newsId\":7}", "{\"role\":\"learner\"}"))
        val send = AnalyticsApiModule().getSendAnalyticsUseCase()

        send()
        send()

        assertEquals(1, sentEvents.size)
        val event = sentEvents.single()
        assertEquals("news_opened", event["type"].asString)
        assertEquals("{\"newsId\":7}", event["properties"].asString)
        assertEquals(101L, event["userId"].asLong)
    }

    @Test
    fun `events not sent while offline are kept and sent later`() = runBlocking {
        logAndKeep(Event("a", "{}", "{}"), Event("b", "{}", "{}"))
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val network = connectivityManager.activeNetworkInfo
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        AnalyticsApiModule().getSendAnalyticsUseCase()()
        assertEquals(0, sentEvents.size)

        shadowOf(connectivityManager).setActiveNetworkInfo(network)
        AnalyticsApiModule().getSendAnalyticsUseCase()()
        assertEquals(listOf("a", "b"), sentEvents.map { it["type"].asString })
    }

    @Test
    fun `toggles read the app's remote config defaults and the values set over them`() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        val api = AnalyticsApiModule()
        assertTrue(api.getEmptyListImageFeatureToggle().isEnabled())
        assertTrue(api.getOfflineModeFeatureToggle().isEnabled())

        remoteConfig.setDefaultsAsync(mapOf("online_only_accounts" to "{\"ids\":[\"3f6c2a10-portal-account\"]}"))
        assertFalse(api.getOfflineModeFeatureToggle().isEnabled())
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
    }

    private fun learner(authorization: LearnAccountAuthorization) = LearnUser(
        id = 101, uid = null, accountId = 1, accountUid = "3f6c2a10-portal-account", accountUrl = server.url,
        accountInstance = AccountInstance.GLOBAL, name = "", profileUrl = "", avatarUrl = "", login = "learner",
        supportedMAPIVersions = "3.9", authorization = authorization, privacyPolicyStatus = PrivacyPolicyStatus.ACCEPTED,
        isSupervisor = false, participatesInAppraisalSession = false, canManageTrainings = false,
        features = Gson().fromJson("{}", Features::class.java), fields = emptyList(), isJobTrainingObserver = false,
        hasJobTrainingSessions = false, hasRemarkTestsEnrolled = false, leaveStatus = null,
        canCreateGroupChatFromMessenger = false, canCreateGroupChatFromSupervisorDashboard = false,
        isAssignmentCurator = false, supervisorPermissionLevel = SupervisorPermissionLevel.NO_PERMISSION,
    )
}
