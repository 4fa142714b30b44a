package com.torleno.islearn.presentation.debugMenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.observer
import com.torleno.islearn.coreutils.uiLazy

class DebugMenuViewModel(
    private val store: Store<DebugMenuIntent, DebugMenuState, DebugMenuLabel>
) : ViewModel() {

    /**
     * Starts out holding DebugMenuState.hidden().
     */
    val state: LiveData<DebugMenuState> by uiLazy {
        MutableLiveData(DebugMenuState.hidden()).also { liveData ->
            stateDisposable = store.states(observer(onNext = { liveData.value = it }))
        }
    }

    private var stateDisposable: Disposable? = null

    override fun onCleared() {
        stateDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Forwards the intent to the store, so callers can write viewModel(intent).
     */
    operator fun invoke(intent: DebugMenuIntent) {
        store.accept(intent)
    }
}
