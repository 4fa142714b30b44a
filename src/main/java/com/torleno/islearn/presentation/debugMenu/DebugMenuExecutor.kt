/*
 * Runs the debug menu's intents. executeIntent reads the current screen type from state and
 * ignores any intent that screen does not accept. For the rest it dispatches a DebugMenuResult,
 * which the reducer turns into new state, sometimes after a side effect. Config resets and the
 * notification builder act through injected collaborators, and user info is read from the account
 * provider and carried in the result. Setting supported MAPI versions closes the menu, waits a
 * fixed delay, then writes to debug storage, with a toast before and after.
 */
package com.torleno.islearn.presentation.debugMenu

import android.content.Context
import android.widget.Toast
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.domain.debugMenu.DebugMenuNavigator
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.features.CatalogFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.ContentFeatureConfig
import com.torleno.islearn.feature_account_impl.storage.IDebugAccountStorage
import com.torleno.islearn.presentation.debugMenu.DebugMenuIntent.*
import com.torleno.islearn.presentation.debugMenu.DebugMenuStateType.*
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Holds only injected collaborators and no mutable state of its own; the screen shown comes
 * entirely from the DebugMenuState that executeIntent reads.
 */
class DebugMenuExecutor(
    private val applicationContext: Context,
    private val accountProvider: IAccountInfoProvider,
    private val contentFeatureConfig: ContentFeatureConfig,
    private val catalogFeatureConfig: CatalogFeatureConfig,
    private val debugMenuNavigator: DebugMenuNavigator,
    private val debugAccountStorage: IDebugAccountStorage
) : SuspendExecutor<DebugMenuIntent, Unit, DebugMenuState, DebugMenuResult, Unit>() {
    public override suspend fun executeIntent(intent: DebugMenuIntent, getState: () -> DebugMenuState) {
        // The screen type gates intents: for example, OpenUserInfo while HIDDEN falls to else and
        // does nothing, so OpenMenu must come first.
        when (getState().type) {
            HIDDEN -> {
                when (intent) {
                    is OpenMenu -> dispatch(openDebugMenuMain())
                    else -> Unit
                }
            }
            MAIN -> {
                when (intent) {
                    is ResetEnrolledCoursesTimestamp -> {
                        // Resets the config only; nothing is dispatched, so the menu stays on
                        // MAIN.
                        contentFeatureConfig.reset()
                    }
                    is ResetCatalogCoursesTimestamp -> {
                        catalogFeatureConfig.reset()
                    }
                    is OpenNotificationBuilder -> {
                        debugMenuNavigator.openNotificationBuilder()
                        // Exit is dispatched after the navigator call, hiding the menu once the
                        // builder has been opened.
                        dispatch(DebugMenuResult.Exit)
                    }
                    is OpenMAPIVersionSettings -> {
                        dispatch(DebugMenuResult.OpenMAPIVersionSettings)
                    }
                    is OpenUserInfo -> {
                        // The account is read when the intent arrives and handed to the reducer,
                        // which stores it in state.
                        dispatch(DebugMenuResult.OpenUserInfo(accountProvider.account))
                    }
                    is Back -> dispatch(DebugMenuResult.Back)
                    is Exit -> dispatch(DebugMenuResult.Exit)
                    is OpenApiErrorDialog -> dispatch(DebugMenuResult.OpenApiErrorDialog)
                    else -> Unit
                }
            }
            MAPI_VERSION_SETTINGS -> {
                when (intent) {
                    is Back -> dispatch(DebugMenuResult.Back)
                    is Exit -> dispatch(DebugMenuResult.Exit)
                    is SetDebugSupportedMAPIVersion -> {
                        showDebugSupportedVersionsUpdateStartToast(intent.versions)
                        dispatch(DebugMenuResult.Exit)
                        // Suspends for 10 s (10 * 1000 = 10000 ms) after the menu is already
                        // hidden. If the coroutine is cancelled during the delay, delay throws and
                        // the versions are neither saved nor announced.
                        delay(TimeUnit.SECONDS.toMillis(UPDATE_DEBUG_SUPPORTED_VERSION_DELAY_SECONDS))
                        debugAccountStorage.setDebugSupportedMAPIVersion(intent.versions)
                        showDebugSupportedVersionsUpdatedToast(intent.versions)
                    }
                    else -> Unit
                }
            }
            // Both screens only accept navigation: Back returns to MAIN through the reducer and
            // Exit hides the menu.
            USER_INFO,
            API_ERROR_DIALOG -> {
                when (intent) {
                    is Back -> dispatch(DebugMenuResult.Back)
                    is Exit -> dispatch(DebugMenuResult.Exit)
                    else -> Unit
                }
            }
        }.exhaustive
    }

    private fun showDebugSupportedVersionsUpdateStartToast(versions: List<MAPIVersion>) {
        // The 10 seconds in the text is written out literally, not read from
        // UPDATE_DEBUG_SUPPORTED_VERSION_DELAY_SECONDS.
        val message = "Update to ${MAPIVersion.string(versions)} completes after 10 seconds..."
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    private fun showDebugSupportedVersionsUpdatedToast(versions: List<MAPIVersion>) {
        val message = "Debug supported mapi versions updated: ${MAPIVersion.string(versions)}"
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Seconds, converted to milliseconds before the delay in executeIntent.
         */
        private const val UPDATE_DEBUG_SUPPORTED_VERSION_DELAY_SECONDS = 10L
    }
}

/**
 * Builds the OpenMain result with the main screen's entries, each a caption paired with the intent
 * object it stands for, in the order listed.
 */
private fun openDebugMenuMain() =
    DebugMenuResult.OpenMain(
        MainState(
            listOf(
                "User info" to OpenUserInfo,
                "Reset enrolled courses timestamp" to ResetEnrolledCoursesTimestamp,
                "Reset catalog courses timestamp" to ResetCatalogCoursesTimestamp,
                "Notification builder" to OpenNotificationBuilder,
                "MAPI settings" to OpenMAPIVersionSettings,
                "Show api error dialog" to OpenApiErrorDialog
            )
        )
    )
