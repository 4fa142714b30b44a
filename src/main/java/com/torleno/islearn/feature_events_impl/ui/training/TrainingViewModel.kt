/*
 * Adapts a store to the UI by mirroring its state and label streams into LiveData, forwarding
 * intents to it, and disposing it when the ViewModel is cleared.
 */
package com.torleno.islearn.feature_events_impl.ui.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingIntent
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingLabel
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TrainingViewModel(
    store: Store<TrainingIntent, TrainingState, TrainingLabel>
) : ViewModel() {

    private val store: Store<TrainingIntent, TrainingState, TrainingLabel> =
        store

    /**
     * The public read-only views hand out the private mutable holders, so only this class can set
     * values.
     */
    val state: LiveData<TrainingState> by uiLazy { mState }
    val label: LiveData<TrainingLabel> by uiLazy { mLabel }

    private val mState by uiLazy { MutableLiveData<TrainingState>() }
    /**
     * Labels are kept as the latest value, so an observer that attaches later receives the last
     * label again.
     */
    private val mLabel by uiLazy { MutableLiveData<TrainingLabel>() }

    init {
        // Mirror store states and labels into LiveData for the UI
        store.states.onEach { mState.value = it }.launchIn(viewModelScope)
        store.labels.onEach { mLabel.value = it }.launchIn(viewModelScope)
    }

    fun accept(intent: TrainingIntent) {
        // The call returns before the store handles the intent, and after clearing the scope is
        // cancelled, so the intent is dropped.
        viewModelScope.launch {
            store.accept(intent)
        }
    }

    override fun onCleared() {
        // The ViewModel owns the store, so it releases it here.
        store.dispose()
    }
}
