/*
 * Drives the update sheet through one replayed event stream. Every method launches in the injected
 * scope and returns at once, so callers see outcomes only through event: checkState() yields
 * Processing and then ShowDialog or Disabled, update() hides the sheet and maps the download
 * states, and deny() hides it and records the put-off.
 */
package com.torleno.islearn.feature_app_update.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.feature_app_update.domain.CheckAppUpdateUseCase
import com.torleno.islearn.feature_app_update.domain.DenyAppUpdateUseCase
import com.torleno.islearn.feature_app_update.domain.UpdateAppUseCase
import com.torleno.islearn.platform_services_common.inAppUpdate.AppUpdateState
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Offers the update over the main menu when the weekly check finds a new version, starts it on the
 * user's consent and reports its download.
 */
@FeatureScope
class AppUpdateFeatureHandler @Inject constructor(
    private val checkAppUpdate: CheckAppUpdateUseCase,
    private val updateApp: UpdateAppUseCase,
    private val denyAppUpdate: DenyAppUpdateUseCase,
    private val coroutineScope: CoroutineScope,
) : IAppUpdateFeatureEventProvider, IAppUpdateFeatureHandler {

    /**
     * With replay = 1, collectors that arrive late still get the last event; seeding Disabled
     * means a first collector sees Disabled rather than nothing, and tryEmit succeeds because the
     * replay slot is free.
     */
    private val mEvent = MutableSharedFlow<IFeatureEvent>(replay = 1).apply {
        tryEmit(IFeatureEvent.Disabled)
    }

    override val event: SharedFlow<IFeatureEvent>
        get() = mEvent.asSharedFlow()

    /**
     * Although it is suspend, it does not wait for the check and returns once the job is launched.
     */
    override suspend fun checkState() {
        coroutineScope.launch {
            mEvent.emit(IFeatureEvent.Processing)
            mEvent.emit(if (checkAppUpdate()) AppUpdateFeatureEvent.ShowDialog else IFeatureEvent.Disabled)
        }
    }

    override fun cancel() = deny()

    override fun update() {
        coroutineScope.launch {
            mEvent.emit(AppUpdateFeatureEvent.HideDialog)
            // updateApp returns null when offline, so NoInternet is emitted and the launch ends
            // without collecting.
            val states = updateApp() ?: return@launch mEvent.emit(AppUpdateFeatureEvent.NoInternet)
            // AppUpdateState here is the platform's download state imported above, not the sheet's
            // presentation class of the same name.
            states.collect { state ->
                when (state) {
                    // The last replayed event is checked so that a run such as IN_PROGRESS,
                    // IN_PROGRESS, COMPLETE yields one UpdateStarted and then UpdateCompleted.
                    AppUpdateState.IN_PROGRESS -> if (mEvent.replayCache.lastOrNull() != AppUpdateFeatureEvent.UpdateStarted) {
                        mEvent.emit(AppUpdateFeatureEvent.UpdateStarted)
                    }
                    AppUpdateState.COMPLETE -> mEvent.emit(AppUpdateFeatureEvent.UpdateCompleted)
                    AppUpdateState.CANCELLED -> mEvent.emit(IFeatureEvent.Disabled)
                    AppUpdateState.PENDING -> Unit
                }
            }
        }
    }

    override fun deny() {
        coroutineScope.launch {
            // HideDialog is emitted before the notice date is stored, so the sheet goes away
            // without waiting for the storage write.
            mEvent.emit(AppUpdateFeatureEvent.HideDialog)
            denyAppUpdate()
        }
    }
}
