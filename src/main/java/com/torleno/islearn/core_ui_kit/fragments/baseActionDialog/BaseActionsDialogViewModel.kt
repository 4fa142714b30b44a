/*
 * Holds the dialog's action list, click callback and dim flag in a ViewModel; until save runs,
 * actions is an empty list and onSelect calls a callback that does nothing.
 */
package com.torleno.islearn.core_ui_kit.fragments.baseActionDialog

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BaseActionsDialogViewModel<TAction : Any> : ViewModel() {
    private val mActions = MutableStateFlow<List<Action<TAction>>>(emptyList())
    val actions: StateFlow<List<Action<TAction>>> get() = mActions.asStateFlow()

    var withDimBehind: Boolean = true
        private set

    private var mOnSelect: (TAction) -> Unit = {}

    fun save(actions: List<Action<TAction>>, onSelect: (TAction) -> Unit, withDimBehind: Boolean) {
        mActions.value = actions
        mOnSelect = onSelect
        this.withDimBehind = withDimBehind
    }

    fun onSelect(action: TAction) = mOnSelect(action)
}
