package com.torleno.islearn.feature_push_notifications_impl.data

import com.torleno.islearn.corefeature.IApplicationInfoFlowProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_push_notifications_impl.data.remote.PushNotificationsGateway
import com.torleno.islearn.feature_push_notifications_impl.data.storage.PushTokenStorage
import com.torleno.islearn.platform_services_common.IPushTokenSource
import com.torleno.islearn.platform_services_common.PushCredentials
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the portal holding this device's push token for the signed-in user: a new token from the
 * platform, a sign-in and an app update register it (replacing the one registered before), a
 * sign-out removes it.
 */
@FeatureScope
class PushNotificationsRepository @Inject constructor(
    private val userProvider: IUserProvider,
    private val pushTokenStorage: PushTokenStorage,
    private val gateway: PushNotificationsGateway,
    private val pushTokenSource: IPushTokenSource,
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val applicationInfoFlowProvider: IApplicationInfoFlowProvider,
) {
    private val mMutex = Mutex()
    private var mAppVersion: String? = null

    init {
        coroutineScope.launch {
            applicationInfoFlowProvider.versionNameFlow.filterNotNull().distinctUntilChanged().collect { version ->
                mAppVersion = version
                if (pushTokenStorage.registeredAppVersion != version) registerToken(pushTokenStorage.token)
            }
        }
    }

    /** A token the platform has just given this device. */
    fun register(credentials: PushCredentials) {
        coroutineScope.launch {
            pushTokenStorage.token = credentials.token
            registerToken(credentials.token)
        }
    }

    /** After a sign-in: the device's current token, or the last one the platform gave. */
    fun register() {
        coroutineScope.launch {
            val token = pushTokenSource.getCredentials()?.token ?: pushTokenStorage.token
            pushTokenStorage.token = token
            registerToken(token)
        }
    }

    /** Before a sign-out, while the user can still be signed in to the portal. */
    fun unregister() = runBlocking(coroutineContextProvider.io) {
        mMutex.withLock {
            val token = pushTokenStorage.registeredToken ?: return@withLock
            runCatching { gateway.unregister(token) }.onFailure(analyticsLogger::log)
            pushTokenStorage.registeredToken = null
            pushTokenStorage.registeredAppVersion = null
        }
    }

    /** A token the older push notifications registered, which the next registration replaces. */
    internal fun migrate(registeredToken: String) {
        if (pushTokenStorage.registeredToken == null) pushTokenStorage.registeredToken = registeredToken
    }

    private suspend fun registerToken(token: String?) = withContext(coroutineContextProvider.io) {
        mMutex.withLock {
            if (token == null || !userProvider.isAuthenticated) return@withLock
            val registered = pushTokenStorage.registeredToken
            if (registered == token && pushTokenStorage.registeredAppVersion == mAppVersion) return@withLock
            runCatching { gateway.register(token, registered?.takeIf { it != token }) }
                .onFailure(analyticsLogger::log)
                .onSuccess { isRegistered ->
                    if (isRegistered) {
                        pushTokenStorage.registeredToken = token
                        pushTokenStorage.registeredAppVersion = mAppVersion
                    }
                }
        }
    }
}
