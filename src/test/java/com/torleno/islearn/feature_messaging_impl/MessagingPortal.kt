package com.torleno.islearn.feature_messaging_impl

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.di.factories.CentrifugeConnectorFactory
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationComponent
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

/**
 * Messaging and its realtime notifications as the app joins them (ModulesInitializer, AppComponent's
 * dependencies, CentrifugeConnectorFactory), signed in to the stand-in portal through the login
 * component (AccountPortal).
 */
internal class MessagingPortal(login: String = "learner", password: String = "learner-pass", configure: JsonObject.() -> Unit = {}) {
    val account = AccountPortal()
    val portal get() = account.server.portal
    val user get() = account.component.userRepository

    /** Whether the app is in the foreground (the app's foregroundFlow). */
    val foreground = MutableStateFlow(true)

    val io = CoroutineContextProvider(Dispatchers.Main.immediate, Dispatchers.IO, Dispatchers.IO)
    val requestWrapper = RequestWrapper(account.dependencies.networkStateProvider, account.dependencies.analyticsLogger, user, io)
    val connectorFactory = CentrifugeConnectorFactory(io, account.dependencies.analyticsLogger)

    init {
        portal.account.getAsJsonObject("features").getAsJsonObject("settings").configure()
        runBlocking {
            val result = user.login(PasswordLoginData(account.server.domain, login, password), null)
            account.dependencies.applyUserUseCase((result as LoginByPasswordRepoResult.Completed).user)
        }
        IRealtimeNotificationComponent.init(object : IRealtimeNotificationDependencies {
            override val centrifugeConnector get() = connectorFactory.get(user)
            override val requestWrapper = this@MessagingPortal.requestWrapper
            override val coroutineContextProvider = io
            override val analyticsLogger = account.dependencies.analyticsLogger
            override val userProvider = user
            override val foregroundFlow = foreground
        })
    }

    /** The portal's realtime versions (features.settings.realtimeNotificationVersions). */
    fun realtimeVersions(vararg versions: Long) = portal.account.getAsJsonObject("features").getAsJsonObject("settings")
        .add("realtimeNotificationVersions", JsonArray().apply { versions.forEach { add(it) } })

    fun idleUntil(done: () -> Boolean) = account.idleUntil(done)

    fun stop() = account.stop()
}
