package com.torleno.islearn.feature_account_impl

import android.content.Context
import com.torleno.islearn.coreobjectbox.db.MyObjectBox
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider
import com.torleno.islearn.feature_account_api.domain.recaptcha.RecaptchaType
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.di.ILoginDependencies
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.repository.AnonymousAccountRequestsManager
import com.torleno.islearn.feature_account_impl.repository.AuthorizationStorage
import com.torleno.islearn.feature_account_impl.repository.login.classic.ClassicAccountRequestManager
import com.torleno.islearn.feature_account_impl.repository.login.sso.SSOAccountRequestManager
import com.torleno.islearn.feature_account_impl.repository.login.sso.SSOApi
import com.torleno.islearn.feature_account_impl.repository.login.tokenAuth.TokenAuthGateway
import com.torleno.islearn.feature_account_impl.repository.login.tokenAuth.TokenAuthRequestManager
import com.torleno.islearn.feature_account_impl.storage.AuthorizationPreferences
import com.torleno.islearn.feature_account_impl.storage.TokenAuthPreferences
import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable
import com.torleno.islearn.feature_terms_of_use_api.domain.ICheckAcceptanceOfTermsOfUseUseCase
import com.torleno.islearn.utils.AndroidNetworkingInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import org.robolectric.RuntimeEnvironment
import portal.PortalServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import okhttp3.Request
import java.time.Duration
import com.torleno.islearn.utils.idleMainLooperUntil

/**
 * The login component as the app joins it (ModulesInitializer, ILoginDependenciesImpl), against the
 * stand-in portal. Applying a signed-in user does what the app's ApplyUserUseCase does for the
 * account: the request manager of its sign-in way (AccountRequestsManagerFactory), then the stored
 * user. What the host app supplies and the tests only watch (navigators, loggers) records its calls.
 */
internal class AccountPortal {
    val context: Context = RuntimeEnvironment.getApplication()
    val server: PortalServer = PortalServer.start()
    val store = MyObjectBox.builder().androidContext(context).build()
    var offline = false

    init {
        freshPreviousAddresses()
    }

    /** Calls made on the recording stand-ins: method name and arguments. */
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** What the URL-entry screen was sent back with after the portal made the app sign out. */
    val startErrors = mutableListOf<StartError>()

    private val io = CoroutineContextProvider(Dispatchers.Main.immediate, Dispatchers.Unconfined, Dispatchers.Unconfined)
    val preferences = AuthorizationPreferences(context, TokenAuthPreferences(context))

    val dependencies = object : ILoginDependencies {
        override val webviewInitializer = recording<com.torleno.islearn.coreutils.webview.IWebviewInitializer>()
        override val recaptchaTypeProvider = object : IRecaptchaTypeProvider {
            override fun provide() = RecaptchaType.WEBVIEW
        }
        override val termsOfUseStringProvider = recording<com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider>()
        override val checkAcceptanceOfUseUseCase = object : ICheckAcceptanceOfTermsOfUseUseCase {
            override suspend fun invoke() = true
        }
        override val acceptTermsOfUseUseCase = recording<com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase>()
        override val stopAudioUseCase = recording<com.torleno.islearn.feature_account_api.domain.account.IStopAudioUseCase>()
        override val boxStore = store
        override val applicationContext = context
        override val networkStateProvider = INetworkStateProvider { offline }
        override val accountNavigator = recording<com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator>()
        override val urlUnitNavigator = recording<com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator>()
        override val analyticsLogger = recording<com.torleno.islearn.feature_analytics_api.IAnalyticsLogger>()
        override val sendAnalyticsUseCase = recording<com.torleno.islearn.feature_analytics_api.eventLogger.ISendAnalyticsUseCase>()
        override val resetPasswordFragmentProvider = recording<com.torleno.islearn.feature_password_reset_api.IResetPasswordFragmentProvider>()
        override val passwordResetLinkErrorObservable: IPasswordResetLinkErrorObservable = object : IPasswordResetLinkErrorObservable {
            override val linkError = emptyFlow<com.torleno.islearn.feature_password_reset_api.ResetPasswordLinkEvent>()
            override fun resetEventCache() = Unit
        }
        override val accountContentSettings = recording<com.torleno.islearn.feature_account_impl.domain.IContentSettings>()
        override val applyUserUseCase = object : IApplyUserUseCase {
            override suspend fun invoke(user: LearnUser) {
                BasicApi.accountRequestsManager = requestsManager(user)
                component.userRepository.saveUser(user)
            }
        }
        override val insetsProvider: com.torleno.islearn.coreui.ui.fragments.IInsetsProvider = com.torleno.islearn.coreui.ui.fragments.InsetsProvider
        override val coroutineContextProvider = io
        override val abExperimentsFeatureToggleProvider = recording<com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider>()
        override val appLanguageProvider = recording<com.torleno.islearn.corefeature.IAppLanguageProvider>()
        override val aBTestingEventLogger = recording<com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger>()
    }

    val component: ILoginComponent

    init {
        AndroidNetworkingInitializer.init(context, OkHttpClientFactory.getOkHttpClient(context))
        ILoginComponent.init(dependencies)
        component = ILoginComponent.get()
        BasicApi.accountRequestsManager = AnonymousAccountRequestsManager()
    }

    /** The request manager of the user's sign-in way, as AccountRequestsManagerFactory picks it. */
    fun requestsManager(user: LearnUser): IAccountRequestsManager {
        val authorizationStorage = AuthorizationStorage(component.userRepository, { startErrors += it }, io)
        return when (user.authorization) {
            is LearnAccountAuthorization.TokenAuth -> TokenAuthRequestManager(
                preferences, authorizationStorage, SimpleCurrentDateProvider(), TokenAuthGateway,
                component.userRepository, dependencies.analyticsLogger, component.logoutLogger
            )
            is LearnAccountAuthorization.Classic -> ClassicAccountRequestManager(authorizationStorage, component.userRepository, component.logoutLogger)
            is LearnAccountAuthorization.SingleSignOn -> SSOAccountRequestManager(
                preferences, authorizationStorage, SimpleCurrentDateProvider(), SSOApi,
                dependencies.analyticsLogger, component.userRepository, component.logoutLogger
            )
            else -> AnonymousAccountRequestsManager()
        }
    }

    /** Signs [login] in with the password form, as the login screen does. */
    fun signIn(login: String = "learner", password: String = "learner-pass") = runBlocking {
        val result = component.userRepository.login(PasswordLoginData(server.domain, login, password), null)
        dependencies.applyUserUseCase((result as LoginByPasswordRepoResult.Completed).user)
    }

    fun stop() {
        store.close()
        server.stop()
    }

    /** Runs what the main thread has queued until [done], as the app's main loop would. */
    fun idleUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(100), { "timed out; calls: $calls" }, done)

    fun called(name: String): List<List<Any?>> = synchronized(calls) { calls.filter { it.first == name }.map { it.second } }

    inline fun <reified T> recording(): T = recording(T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> recording(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "toString" -> type.simpleName
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> {
                synchronized(calls) { calls += method.name to args.orEmpty().filter { it !is kotlin.coroutines.Continuation<*> } }
                when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    kotlinx.coroutines.flow.Flow::class.java -> emptyFlow<Any>()
                    else -> if (method.name.startsWith("get") && method.returnType == String::class.java) "" else null
                }
            }
        }
    } as T
}

/** A page of the portal's outside services, fetched as the person's browser would. */
internal fun PortalServer.page(path: String): JsonObject = browser.newCall(Request.Builder().url("$url/$path").build()).execute()
    .use { JsonParser.parseString(it.body()!!.string()).asJsonObject }

/** [count] more colleagues like the first, in [department], within a user limit raised for them. */
internal fun PortalServer.addColleagues(count: Int, department: String) = synchronized(portal) {
    val data = portal.data
    portal.account.addProperty("maxUsers", 100)
    val user = data.getAsJsonArray("users")[0].asJsonObject
    val card = data.getAsJsonArray("cards")[0].asJsonObject
    (1..count).forEach { i ->
        data.getAsJsonArray("users").add(user.deepCopy().apply {
            addProperty("id", 1000 + i)
            getAsJsonObject("profile").apply { addProperty("userUid", "colleague-$i"); addProperty("name", "Colleague $i") }
        })
        data.getAsJsonArray("cards").add(card.deepCopy().apply { addProperty("uid", "colleague-$i"); addProperty("department", department) })
    }
}

/** Where a sign-in page sends the browser back to. */
internal fun PortalServer.redirect(url: String): String = browser.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }

private val browser get() = OkHttpClientFactory.getOkHttpClient(RuntimeEnvironment.getApplication()).newBuilder().followRedirects(false).build()

/** The last code the portal sent to [to]. */
internal fun PortalServer.lastCode(to: String): String = synchronized(portal) {
    portal.data.getAsJsonArray("outbox").map { it.asJsonObject }.last { it["to"].asString == to }["code"].asString
}

/**
 * The previous addresses' DataStore is one per process (a preferencesDataStore delegate): a save left unfinished on an
 * earlier test's main looper was seen to hang it for every later test. Each test is a fresh app, so it opens its own
 * store, as a new process would.
 */
internal fun freshPreviousAddresses() {
    val delegate = Class.forName("com.torleno.islearn.feature_account_impl.di.LoginModuleKt")
        .getDeclaredField("previousAuthDataStorageDataStore\$delegate").apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
}

/** The stand-in portal's learner as signed in at [accountUrl], with the account's features given as the portal's JSON. */
fun portalLearner(accountUrl: String, features: String = "{}") = LearnUser(
    id = 101, uid = com.torleno.islearn.feature_account_api.domain.account.UserUid("8d1e0b4a-learner"), accountId = 1,
    accountUid = "3f6c2a10-portal-account", accountUrl = accountUrl,
    accountInstance = com.torleno.islearn.feature_account_api.domain.account.AccountInstance.GLOBAL, name = "Lena Learner",
    profileUrl = "", avatarUrl = "", login = "learner", supportedMAPIVersions = "3.9",
    authorization = LearnAccountAuthorization.Classic("learner", portal.Portal.md5("learner-pass")),
    privacyPolicyStatus = com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus.ACCEPTED,
    isSupervisor = false, participatesInAppraisalSession = false, canManageTrainings = false,
    features = com.google.gson.Gson().fromJson(features, com.torleno.islearn.feature_account_api.domain.account.Features::class.java),
    fields = emptyList(), isJobTrainingObserver = false, hasJobTrainingSessions = false, hasRemarkTestsEnrolled = false,
    leaveStatus = null, canCreateGroupChatFromMessenger = false, canCreateGroupChatFromSupervisorDashboard = false,
    isAssignmentCurator = false,
    supervisorPermissionLevel = com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel.NO_PERMISSION,
)
