package com.torleno.islearn.feature_remark.presentation.player

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Set by the player when it closes, so that the list reloads; the list resets it.
 */
@FeatureScope
internal class RefreshTrigger @Inject constructor() {
    private val mNeedRefresh = MutableStateFlow(false)
    val needRefresh: StateFlow<Boolean> = mNeedRefresh

    fun set() {
        mNeedRefresh.value = true
    }

    fun reset() {
        mNeedRefresh.value = false
    }
}
