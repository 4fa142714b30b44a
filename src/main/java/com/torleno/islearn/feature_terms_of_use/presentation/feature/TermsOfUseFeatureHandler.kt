/*
 * Reports the terms-of-use state through a shared flow that starts at Disabled and replays its
 * latest event. When the toggle is off, `checkState` emits Disabled directly. Otherwise it
 * launches a check in the injected scope that emits Processing and then either Disabled, if the
 * terms are accepted, or ShowBottomSheet. `accept` hides the sheet and stores acceptance in the
 * background. `cancel` cancels the injected scope itself.
 */
package com.torleno.islearn.feature_terms_of_use.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.corefeature.feature.IFeatureEventProvider
import com.torleno.islearn.feature_terms_of_use.domain.AcceptTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use.domain.CheckAcceptanceOfTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use.domain.TermsOfUseFeatureToggle
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@FeatureScope
class TermsOfUseFeatureHandler @Inject constructor(
    private val acceptTermsOfUse: AcceptTermsOfUseUseCase,
    private val checkAcceptanceOfTermsOfUse: CheckAcceptanceOfTermsOfUseUseCase,
    private val termsOfUseFeatureToggle: TermsOfUseFeatureToggle,
    private val coroutineScope: CoroutineScope
) : IFeatureEventProvider,
    ITermsOfUseFeatureHandler {

    /**
     * With replay 1, the `tryEmit` at construction fills the buffer, so the first collector gets
     * Disabled and later collectors get the latest event.
     */
    private val mEvent = MutableSharedFlow<IFeatureEvent>(replay = 1).apply {
        tryEmit(IFeatureEvent.Disabled)
    }

    override val event: SharedFlow<IFeatureEvent>
        get() = mEvent.asSharedFlow()

    override suspend fun checkState() {
        if (termsOfUseFeatureToggle.isEnabled.not()) {
            mEvent.emit(IFeatureEvent.Disabled)
            return
        }

        // The check runs in the injected scope, so `checkState` returns before its result is
        // emitted.
        coroutineScope.launch {
            mEvent.emit(IFeatureEvent.Processing)
            if (checkAcceptanceOfTermsOfUse()) {
                mEvent.emit(IFeatureEvent.Disabled)
            } else {
                mEvent.emit(TermsOfUseFeatureEvent.ShowBottomSheet)
            }
        }
    }

    override fun cancel() {
        // This cancels the whole injected scope, so later launches from `checkState` or `accept`
        // never run their bodies.
        coroutineScope.cancel()
    }

    override suspend fun accept() {
        // The sheet is hidden before acceptance is stored, and no event follows the acceptance.
        mEvent.emit(TermsOfUseFeatureEvent.HideBottomSheet)
        coroutineScope.launch { acceptTermsOfUse() }
    }
}
