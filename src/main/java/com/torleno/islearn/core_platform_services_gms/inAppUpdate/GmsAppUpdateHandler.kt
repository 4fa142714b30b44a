/*
 * Wraps Play's AppUpdateManager for the flexible update. Every public call fetches fresh
 * AppUpdateInfo through info(), which yields null on failure, so each check reflects the store at
 * that moment. startUpdate reports install states through its flow until the download ends, fails
 * or cannot start, and installUpdate then applies a downloaded update. Task.await bridges Play
 * tasks into coroutines.
 */
package com.torleno.islearn.core_platform_services_gms.inAppUpdate

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.platform_services_common.inAppUpdate.AppUpdateState
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The flexible update of Google Play: the store's own dialog is started from the application, and
 * the download goes on in the background. A failure of the store is logged and read as no update.
 */
class GmsAppUpdateHandler(
    private val appUpdateManager: AppUpdateManager,
    private val context: Context,
    private val analyticsLogger: IAnalyticsLogger,
) : IAppUpdateHandler {

    /**
     * False when info is null or the flexible type isn't allowed, even if an update exists.
     */
    override suspend fun isUpdateAvailable(): Boolean = info()?.let {
        it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
    } ?: false

    /**
     * 0 when the info could not be fetched.
     */
    override suspend fun getNewVersionCode(): Int = info()?.availableVersionCode() ?: 0

    override fun startUpdate(): Flow<AppUpdateState> = callbackFlow {
        // Registered before the store flow starts, so state changes that follow the start are
        // seen.
        val listener = InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.PENDING -> trySend(AppUpdateState.PENDING)
                InstallStatus.DOWNLOADING -> trySend(AppUpdateState.IN_PROGRESS)
                // DOWNLOADED ends the flow; the update is applied only by a later installUpdate.
                InstallStatus.DOWNLOADED -> trySend(AppUpdateState.COMPLETE).also { close() }
                InstallStatus.CANCELED, InstallStatus.FAILED -> trySend(AppUpdateState.CANCELLED).also { close() }
                else -> Unit
            }
        }
        appUpdateManager.registerListener(listener)
        val started = info()?.let {
            appUpdateManager.startUpdateFlowForResult(
                it, storeStarter, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_CODE,
            )
        } ?: false
        // A flow that failed to start, or had no info, still ends with CANCELLED rather than
        // staying open.
        if (!started) {
            trySend(AppUpdateState.CANCELLED)
            close()
        }
        // Keeps the flow open until it closes or the collector cancels, then unregisters the
        // listener.
        awaitClose { appUpdateManager.unregisterListener(listener) }
    }

    override suspend fun installUpdate(): Boolean {
        // Without a downloaded update, completeUpdate is never called.
        if (info()?.installStatus() != InstallStatus.DOWNLOADED) return false
        return runCatching { appUpdateManager.completeUpdate().await() }.onFailure(analyticsLogger::log).isSuccess
    }

    /**
     * Requests no result: the request code and extra flags are dropped, and FLAG_ACTIVITY_NEW_TASK
     * is added because starting an activity from a non-activity context needs it.
     */
    private val storeStarter = IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, options ->
        context.startIntentSender(
            intent, fillInIntent, flagsMask, flagsValues or Intent.FLAG_ACTIVITY_NEW_TASK, 0, options,
        )
    }

    private suspend fun info(): AppUpdateInfo? =
        runCatching { appUpdateManager.appUpdateInfo.await() }.onFailure(analyticsLogger::log).getOrNull()

    private suspend fun <T> Task<T>.await(): T {
        // A finished task gives its result or throws its exception at once, without listeners.
        if (isComplete) return exception?.let { throw it } ?: result
        return suspendCancellableCoroutine { continuation ->
            addOnSuccessListener { continuation.resume(it) }
            addOnFailureListener { continuation.resumeWithException(it) }
        }
    }

    private companion object {
        const val REQUEST_CODE = 1107
    }
}
