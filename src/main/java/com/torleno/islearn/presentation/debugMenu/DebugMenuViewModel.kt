/*
 * Bridges an MVI store to Android views: store states are pushed into LiveData for observers, and
 * intents from the UI are passed straight to the store.
 */
package com.torleno.islearn.presentation.debugMenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.torleno.islearn.coreutils.uiLazy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DebugMenuViewModel(
    private val store: Store<DebugMenuIntent, DebugMenuState, DebugMenuLabel>
) : ViewModel() {

    val state: LiveData<DebugMenuState> by uiLazy {
        // Holds the hidden state until the store emits; collection stops when viewModelScope is
        // cancelled on clear.
        MutableLiveData(DebugMenuState.hidden()).also { liveData ->
            store.states.onEach { liveData.value = it }.launchIn(viewModelScope)
        }
    }

    operator fun invoke(intent: DebugMenuIntent) {
        store.accept(intent)
    }
}
