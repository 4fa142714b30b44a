package com.torleno.islearn.feature_terms_of_use

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.Gson
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.coreobjectbox.db.MyObjectBox
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseDependencies
import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureEvent
import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.TermsOfUseFragment
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import portal.Portal
import portal.PortalServer
import java.time.Duration
import com.torleno.islearn.utils.idleMainLooperUntil

/**
 * The terms of use as the main menu and the login screen reach them: the feature's component, the
 * "terms changed" sheet the main menu shows from its event, and the terms page of the stand-in
 * portal, for its learner.
 */
@RunWith(RobolectricTestRunner::class)
class TermsOfUseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = PortalServer.start()
    private val store = MyObjectBox.builder().androidContext(context).build()

    @After
    fun stop() {
        store.close()
        server.stop()
    }

    @Test
    fun `changed terms show the sheet, whose link opens the portal's terms and whose button accepts them`() {
        ICoreNavigationComponent.init()
        val activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        val root = activity.navigator
        ITermsOfUseComponent.init(dependencies(object : IBaseNavigator {
            override fun openScreen(screen: IAppScreen) = root.open(screen)
            override fun clear(count: Int) = root.clear(count)
            override fun back() = root.back()
        }))
        val handler = ITermsOfUseComponent.get().termsOfUseFeatureEventProvider
        val event = { handler.event.replayCache.last() }

        runBlocking { handler.checkState() }
        awaitUntil { event() == TermsOfUseFeatureEvent.ShowBottomSheet }
        val sheet = ITermsOfUseComponent.get().termsOfUseChangedFragmentProvider.provide()
        sheet.show(activity.supportFragmentManager, "terms")
        idle()

        sheet.requireView().findViewById<View>(R.id.link).performClick()
        idle()
        val terms = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer) as TermsOfUseFragment
        assertEquals("${server.url}/mapi/terms_of_use", terms.requireView().findViewById<WebView>(R.id.webView).url)
        assertEquals("Terms of Use", terms.requireView().findViewById<Toolbar>(R.id.toolbar).title)

        sheet.requireView().findViewById<View>(R.id.acceptButton).performClick()
        awaitUntil { event() == TermsOfUseFeatureEvent.HideBottomSheet }
        // accept() does not await the save: the store is read once the save wrote its file (DataStore 1.1.1 throws
        // FileNotFoundException for a read that races the file's first write).
        awaitUntil { context.preferencesDataStoreFile("termsOfUseAcceptanceDataStore").exists() }
        awaitUntil { runBlocking { ITermsOfUseComponent.get().checkAcceptanceOfTermsOfUse() } }
        runBlocking { handler.checkState() }
        awaitUntil { event() == IFeatureEvent.Disabled }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(20), done = done)

    private fun dependencies(navigator: IBaseNavigator) = object : ITermsOfUseDependencies {
        override val applicationContext = context
        override val userProvider = object : IUserProvider {
            val learner = learner()
            override fun getUser() = learner
            override fun getUserFlow() = MutableStateFlow(learner)
            override fun getFeatures() = learner.features
            override fun isAuthenticated() = true
        }
        override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
        override val contentComplaintSettings = object : IContentComplaintSettings {
            override var maxComplaintSize = 1000L
            override var isEnabled = true
            override fun reset() = Unit
        }
        override val featureNavigator = navigator
        override val boxStore = store
        override val networkStateObservable = NetworkStateObservable(context)
        override val networkStateProvider = INetworkStateProvider { false }
        override val analyticsLogger = java.lang.reflect.Proxy.newProxyInstance(
            IAnalyticsLogger::class.java.classLoader, arrayOf(IAnalyticsLogger::class.java)
        ) { _, _, _ -> null } as IAnalyticsLogger
    }

    private fun learner() = LearnUser(
        id = 101, uid = null, accountId = 1, accountUid = "3f6c2a10-portal-account", accountUrl = server.url,
        accountInstance = AccountInstance.GLOBAL, name = "", profileUrl = "", avatarUrl = "", login = "learner",
        supportedMAPIVersions = "3.9", authorization = LearnAccountAuthorization.Classic("learner", Portal.md5("learner-pass")),
        privacyPolicyStatus = PrivacyPolicyStatus.ACCEPTED, isSupervisor = false, participatesInAppraisalSession = false,
        canManageTrainings = false,
        features = Gson().fromJson("{\"contentComplaintSettings\":{\"isEnabled\":true,\"maxComplaintSize\":1000}}", Features::class.java),
        fields = emptyList(), isJobTrainingObserver = false, hasJobTrainingSessions = false, hasRemarkTestsEnrolled = false,
        leaveStatus = null, canCreateGroupChatFromMessenger = false, canCreateGroupChatFromSupervisorDashboard = false,
        isAssignmentCurator = false, supervisorPermissionLevel = SupervisorPermissionLevel.NO_PERMISSION,
    )
}
