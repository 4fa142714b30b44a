/*
 * Process-wide show and hide switch for a loading placeholder, held in a state flow that starts
 * false.
 */
package com.torleno.islearn.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object LoadingPlaceholder {
    private val mCanShow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val canShow: StateFlow<Boolean> get() = mCanShow.asStateFlow()

    fun show() {
        // Repeating show while the value is already true emits nothing new to collectors.
        mCanShow.tryEmit(true)
    }

    fun hide() {
        mCanShow.tryEmit(false)
    }
}
