/*
 * Backs the instruction onboarding screen. Both actions end by navigating back through the
 * navigator. openEmail first asks the use case for support email data and, when it gets some,
 * posts an OpenEmail event before leaving.
 */
package com.torleno.islearn.feature_onboarding_impl.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_onboarding_impl.domain.GetSupportEmailUseCase
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator
import javax.inject.Inject

internal class InstructionOnboardingViewModel @Inject constructor(
    private val navigator: IOnboardingNavigator,
    private val getSupportEmail: GetSupportEmailUseCase
) : ViewModel() {
    fun back() = navigator.back()

    fun openEmail() {
        // A null result skips the event, but back() still runs.
        getSupportEmail()?.let { data ->
            mEvent.value = InstructionOnboardingEvent.OpenEmail(data)
        }
        back()
    }

    private val mEvent = SingleLiveEvent<InstructionOnboardingEvent>()
    /**
     * Exposes the mutable source as read-only LiveData, and lazy returns the same instance on
     * every access.
     */
    val event: LiveData<InstructionOnboardingEvent> by lazy { mEvent }

}
