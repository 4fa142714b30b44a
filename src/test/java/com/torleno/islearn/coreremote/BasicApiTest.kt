/*
 * Runs BasicApi, RequestWrapper and RemoteExceptionHandler against a stub portal over real HTTP on
 * Robolectric. signIn() sets up networking and installs a static account manager that runs each
 * request body with a fixed learner. It also installs a version observer that keeps the last
 * supported-version string the portal sends. Tests then change the portal's account JSON or the
 * network state. They check how replies and refusals come out: as parsed objects, as ApiResult
 * values, or as DomainError codes in thrown exceptions.
 */
package com.torleno.islearn.coreremote

import kotlinx.coroutines.flow.flowOf
import android.content.Context
import android.net.ConnectivityManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.ErrorGroup
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.auth.IApiVersionObservable
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.NetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_account_impl.repository.json.AccountInfoJson
import com.torleno.islearn.feature_account_impl.repository.json.ProfileJson
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import portal.Portal
import portal.PortalServer

@RunWith(RobolectricTestRunner::class)
class BasicApiTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test starts its own stub portal.
     */
    private val server = PortalServer.start()
    /**
     * Holds the last string given to updateSupportedMAPIVersions; it stays empty until a reply
     * arrives.
     */
    private var versions = ""

    @Before
    fun signIn() {
        // Networking is set up with the app's OkHttp client before any request is made.
        AndroidNetworking.initialize(context, OkHttpClientFactory.getOkHttpClient(context))
        // The password goes as its MD5, computed by the stub's helper, in the form the portal
        // checks.
        val user = learner(LearnAccountAuthorization.Classic("learner", Portal.md5("learner-pass")))
        BasicApi.accountRequestsManager = object : IAccountRequestsManager {
            // Every request runs its body with this one user, so no sign-in flow is involved.
            override fun request(body: (LearnUser) -> ANResponse<Any>) = body(user)
        }
        BasicApi.versionObservable = object : IApiVersionObservable {
            override fun updateSupportedMAPIVersions(versions: String) {
                this@BasicApiTest.versions = versions
            }
        }
    }

    @Test
    fun requestsOfTheUserFillThePathAndParseTheReply() {
        // {part} is replaced from the map, giving the path user/profile_info.
        val profile = BasicApi.get(ProfileJson::class.java, "user/{part}", mapOf("part" to "profile_info"))

        assertEquals("Lena Learner", profile.name)
        // The portal's version list reached the observer, and its last entry is 3.9.
        assertTrue(versions.endsWith("3.9"))
    }

    @Test
    fun aVersionThePortalNoLongerServesIsRefusedAndTheServedOnesPassedOn() {
        // The portal now lists versions only up to 3.8, while the learner's supportedMAPIVersions
        // is 3.9.
        server.portal.account.addProperty("apiVersions", "3.0,3.1,3.2,3.3,3.4,3.5,3.6,3.7,3.8")
        try {
            BasicApi.get(ProfileJson::class.java, "user/profile_info")
            fail()
        } catch (e: DomainException) {
            assertEquals(DomainError.UNSUPPORTED_API_VERSION, e.error)
        }
        // Even though the request failed, the portal's list was still passed to the observer.
        assertTrue(versions.endsWith("3.8"))
    }

    @Test
    fun requestWrapperGivesTheReplyOrNoInternet() = runBlocking {
        val wrapper = RequestWrapper(networkState(), logger, userProvider, CoroutineContextProvider(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO))

        // onSuccess maps the parsed reply to its id, which becomes the Success value.
        val info = wrapper(onSuccess = AccountInfoJson::id) { HttpRequest.get(classOfResponse = AccountInfoJson::class.java, path = "account/info") }
        assertEquals(ApiResult.Success("3f6c2a10-portal-account"), info)

        goOffline()
        // With no network, the wrapper returns Error(NoInternet) rather than throwing.
        assertEquals(ApiResult.Error<Any>(ApiResult.ErrorType.NoInternet), wrapper { HttpRequest.get<Map<*, *>>("account/info") })
        try {
            // RemoteExceptionHandler reports the same state by throwing a DomainException with
            // NO_INTERNET.
            RemoteExceptionHandler(networkState()) { BasicApi.get(Map::class.java, "account/info") }
            fail()
        } catch (e: DomainException) {
            assertEquals(DomainError.NO_INTERNET, e.error)
        }
    }

    @Test
    fun accountAndLoginErrorsBecomeTheirDomainErrors() {
        assertRefused(DomainError.ACCOUNT_WRONG_PASSWORD) {
            BasicApi.accountRequestsManager = object : IAccountRequestsManager {
                override fun request(body: (LearnUser) -> ANResponse<Any>) =
                    body(learner(LearnAccountAuthorization.Classic("learner", Portal.md5("wrong"))))
            }
        }
        // An expired account is refused the same way, as ACCOUNT_EXPIRED.
        assertRefused(DomainError.ACCOUNT_EXPIRED) { server.portal.account.addProperty("expired", true) }
    }

    private fun assertRefused(error: DomainError, setUp: () -> Unit) {
        // setUp runs before the request, so it can change the account manager or the portal's
        // account data first.
        setUp()
        try {
            BasicApi.get(Map::class.java, "account/features")
            fail()
        } catch (e: LearnAuthException) {
            assertEquals(error, e.error)
            // Both refusals arrive as LearnAuthException and belong to the ACCOUNT_LOGOUT group.
            assertTrue(e.error in ErrorGroup.ACCOUNT_LOGOUT)
        }
    }

    private fun networkState() = NetworkStateProvider(NetworkStateObservable(context))

    private fun goOffline() {
        // Both the default-network flag and the active network info are cleared, so
        // NetworkStateProvider sees no connection whichever of the two it reads.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    /**
     * accountUrl points at the stub, so every request goes there, and supportedMAPIVersions of 3.9
     * is the value the version test sets the portal below.
     */
    private fun learner(authorization: LearnAccountAuthorization) = LearnUser(
        id = 101, uid = null, accountId = 1, accountUid = null, accountUrl = server.url,
        accountInstance = AccountInstance.GLOBAL, name = "", profileUrl = "", avatarUrl = "", login = "learner",
        supportedMAPIVersions = "3.9", authorization = authorization, privacyPolicyStatus = PrivacyPolicyStatus.ACCEPTED,
        isSupervisor = false, participatesInAppraisalSession = false, canManageTrainings = false,
        features = Gson().fromJson("{}", Features::class.java), fields = emptyList(), isJobTrainingObserver = false,
        hasJobTrainingSessions = false, hasRemarkTestsEnrolled = false, leaveStatus = null,
        canCreateGroupChatFromMessenger = false, canCreateGroupChatFromSupervisorDashboard = false,
        isAssignmentCurator = false, supervisorPermissionLevel = SupervisorPermissionLevel.NO_PERMISSION,
    )

    /**
     * Discards all analytics; RequestWrapper needs a logger, but the tests check none of its
     * output.
     */
    private val logger = object : IAnalyticsLogger {
        override fun log(event: AnalyticsEvent) = Unit
        override fun log(eventName: String) = Unit
        override fun log(throwable: Throwable) = Unit
        override fun logBreadCrumb(message: String) = Unit
    }

    private val userProvider = object : IUserProvider {
        // A learner with no authorization and isAuthenticated false; this provider is given only
        // to RequestWrapper.
        override fun getUser() = learner(LearnAccountAuthorization.None)
        override fun getUserFlow() = flowOf(user)
        override fun getFeatures() = user.features
        override fun isAuthenticated() = false
    }
}
