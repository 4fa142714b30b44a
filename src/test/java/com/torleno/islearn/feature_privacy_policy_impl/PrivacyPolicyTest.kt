package com.torleno.islearn.feature_privacy_policy_impl

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreremote.consts.ConnectionType
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_audio_player.ISimpleAudioPlayer
import com.torleno.islearn.feature_privacy_policy.R
import com.torleno.islearn.feature_privacy_policy_impl.di.IPrivacyPolicyComponent
import com.torleno.islearn.feature_privacy_policy_impl.di.IPrivacyPolicyDependencies
import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicyArgs
import com.torleno.islearn.feature_privacy_policy_impl.navigation.IPrivacyPolicyNavigator
import com.torleno.islearn.feature_privacy_policy_impl.navigation.PrivacyPolicyScreen
import com.torleno.islearn.feature_privacy_policy_impl.presentation.PrivacyPolicyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import portal.Portal
import portal.PortalServer
import java.time.Duration
import com.torleno.islearn.utils.idleMainLooperUntil

/**
 * The privacy policy screen as the app opens it (PrivacyPolicyScreen → PrivacyPolicyActivity → its
 * fragment, the feature's component), for the stand-in portal's learner, who has not accepted the
 * portal's policy yet. Logout, the navigator and the audio player are the app's; here they record.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = PortalServer.start()
    private val learner get() = server.portal.user(101)!!.getAsJsonObject("profile")
    private val calls = mutableListOf<String>()
    private var offline = false

    private val users = object : IUserRepository {
        val flow = MutableStateFlow(learner(PrivacyPolicyStatus.NOT_ACCEPTED))
        override fun getUser() = flow.value
        override fun getUserFlow() = flow
        override fun getFeatures() = flow.value.features
        override fun isAuthenticated() = true
        override suspend fun requestProfileInfo(): DomainError? = null
        override suspend fun requestFeatures(): DomainError? = null
        override fun saveUser(user: LearnUser) { flow.value = user }
    }

    @Before
    fun start() {
        learner.addProperty("securityPolicyAccepted", false)
        AndroidNetworking.initialize(context, OkHttpClientFactory.getOkHttpClient(context))
        BasicApi.accountRequestsManager = object : IAccountRequestsManager {
            override fun request(body: (LearnUser) -> ANResponse<Any>) = body(users.user)
        }
        ICoreNavigationComponent.init()
        IPrivacyPolicyComponent.init(object : IPrivacyPolicyDependencies {
            override val logoutUseCase = object : ILogoutUseCase {
                override suspend fun invoke(reason: LogoutReason) { calls += "logout $reason" }
            }
            override val userRepository: IUserRepository = users
            override val applicationContext = context
            override val networkStateProvider = INetworkStateProvider { offline }
            override val analyticsLogger = recording<IAnalyticsLogger>()
            override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
            override val networkStateObservable = NetworkStateObservable(context)
            override val featureNavigator_16 = recording<IPrivacyPolicyNavigator>()
            override val simpleAudioPlayer = recording<ISimpleAudioPlayer>()
            override val webviewInitializer = object : IWebviewInitializer {
                override fun init(webview: WebView, client: WebViewClient?, needClearCookie: Boolean, initializer: (WebView) -> Unit) {
                    webview.webViewClient = client ?: WebViewClient()
                }
            }
        })
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the policy is shown from the portal and accepted there`() {
        assertTrue(IPrivacyPolicyComponent.get().checkPrivacyPolicyUseCase())
        val activity = open(canAccept = true)
        val webView = activity.findViewById<WebView>(R.id.webView)
        awaitUntil { webView.url != null }
        assertEquals("${server.url}/mapi/security_policy/page", webView.url)
        assertTrue("ISimpleAudioPlayer.pause" in calls)
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)

        awaitUntil { activity.findViewById<android.view.View>(R.id.acceptClickableArea).isEnabled }
        activity.findViewById<android.view.View>(R.id.acceptClickableArea).performClick()

        awaitUntil { activity.isFinishing }
        assertTrue(learner["securityPolicyAccepted"].asBoolean)
        assertEquals(PrivacyPolicyStatus.ACCEPTED, users.user.privacyPolicyStatus)
        assertFalse(IPrivacyPolicyComponent.get().checkPrivacyPolicyUseCase())
    }

    @Test
    fun `declining the policy logs the user out and opens the portal address screen`() {
        val activity = open(canAccept = true)
        awaitUntil { activity.findViewById<android.view.View>(R.id.buttonGroup).isShown }
        activity.findViewById<android.view.View>(R.id.declineClickableArea).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitUntil { "IPrivacyPolicyNavigator.openUrlInit" in calls }
        assertEquals(listOf("logout ${LogoutReason.PrivacyPolicyRejected}"), calls.filter { it.startsWith("logout") })
        assertTrue(activity.isFinishing)
        assertFalse(learner["securityPolicyAccepted"].asBoolean)
    }

    @Test
    fun `a policy changed on the portal while shown is reloaded, and only the new version is accepted`() {
        val activity = open(canAccept = true)
        val accept = activity.findViewById<android.view.View>(R.id.acceptClickableArea)
        awaitUntil { activity.findViewById<android.view.View>(R.id.buttonGroup).isShown }
        server.portal.data.getAsJsonObject("securityPolicy").addProperty("version", 3)
        accept.performClick()

        val fragment = activity.supportFragmentManager.fragments.single()
        val viewModel = ViewModelProvider(fragment, IPrivacyPolicyComponent.get().viewModelFactory)[PrivacyPolicyViewModel::class.java]
        awaitUntil { viewModel.CurrentState.privacyPolicy?.version == 3 }
        assertFalse(activity.isFinishing)
        assertFalse(learner["securityPolicyAccepted"].asBoolean)
        shadowOf(activity.findViewById<WebView>(R.id.webView)).webViewClient.onPageFinished(null, null)
        awaitUntil { accept.isEnabled }
        accept.performClick()
        awaitUntil { activity.isFinishing }
        assertTrue(learner["securityPolicyAccepted"].asBoolean)
    }

    @Test
    fun `an acceptance made offline is kept and sent once the device is online again`() {
        val component = IPrivacyPolicyComponent.get()
        component.offlineAcceptedPrivacyPolicyAutoSender.init()
        val activity = open(canAccept = true)
        awaitUntil { activity.findViewById<android.view.View>(R.id.buttonGroup).isShown }
        offline = true
        activity.findViewById<android.view.View>(R.id.acceptClickableArea).performClick()

        awaitUntil { activity.isFinishing && component.acceptedPrivacyPolicyStorage.acceptedVersion.value == 2 }
        assertFalse(learner["securityPolicyAccepted"].asBoolean)
        offline = false
        assertFalse(component.checkPrivacyPolicyUseCase())
        component.offlineAcceptedPrivacyPolicyAutoSender.update(null, ConnectionType.WIFI)

        awaitUntil { users.user.privacyPolicyStatus == PrivacyPolicyStatus.ACCEPTED }
        assertTrue(learner["securityPolicyAccepted"].asBoolean)
        assertEquals(null, component.acceptedPrivacyPolicyStorage.acceptedVersion.value)
    }

    private fun open(canAccept: Boolean): AppCompatActivity {
        val screen = PrivacyPolicyScreen(PrivacyPolicyArgs(canAccept))
        val intent = Intent(context, screen.activityClass).putExtra("extra", screen)
        return Robolectric.buildActivity(screen.activityClass, intent).setup().get()
    }

    /** Runs the main looper until [done], while the portal answers on other threads. */
    private fun awaitUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(20), done = done)

    private inline fun <reified T> recording(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> calls += "${T::class.java.simpleName}.${method.name}"; null } as T

    private fun learner(status: PrivacyPolicyStatus) = LearnUser(
        id = 101, uid = null, accountId = 1, accountUid = "3f6c2a10-portal-account", accountUrl = server.url,
        accountInstance = AccountInstance.GLOBAL, name = "", profileUrl = "", avatarUrl = "", login = "learner",
        supportedMAPIVersions = "3.9", authorization = LearnAccountAuthorization.Classic("learner", Portal.md5("learner-pass")),
        privacyPolicyStatus = status, isSupervisor = false, participatesInAppraisalSession = false,
        canManageTrainings = false, features = Gson().fromJson("{}", Features::class.java), fields = emptyList(),
        isJobTrainingObserver = false, hasJobTrainingSessions = false, hasRemarkTestsEnrolled = false, leaveStatus = null,
        canCreateGroupChatFromMessenger = false, canCreateGroupChatFromSupervisorDashboard = false,
        isAssignmentCurator = false, supervisorPermissionLevel = SupervisorPermissionLevel.NO_PERMISSION,
    )
}
