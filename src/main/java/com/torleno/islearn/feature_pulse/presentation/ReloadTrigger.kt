package com.torleno.islearn.feature_pulse.presentation

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Set by the survey when it closes, so that the dashboard reloads its page; the dashboard resets it.
 */
@FeatureScope
class ReloadTrigger @Inject constructor() {
    private val mNeedReload = MutableStateFlow(false)
    val needReload: StateFlow<Boolean> = mNeedReload

    fun set() {
        mNeedReload.value = true
    }

    fun reset() {
        mNeedReload.value = false
    }
}
