package com.torleno.islearn.coreui.viewmodel.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A view model in the MVI form: [accept] hands an action to the executor, whose results the
 * reducer folds into [state]; one-shot events go to [event], each delivered once.
 */
abstract class Store<State : Any, Action : Any, Event : Any, Result : Any>(
    private val executor: Executor<Action, State, Result, Event>,
    private val reducer: IReducer<Result, State>,
    initialState: State,
) : ViewModel() {

    private val mState = MutableStateFlow(initialState)
    val state: StateFlow<State> = mState.asStateFlow()

    private val mEvent = Channel<Event>(Channel.UNLIMITED)
    val event: Flow<Event> = mEvent.receiveAsFlow()

    val currentState: State get() = mState.value

    init {
        executor.bind(
            scope = viewModelScope,
            reduce = { result -> mState.value = with(reducer) { mState.value.reduce(result) } },
            event = { mEvent.trySend(it) },
        )
    }

    override fun onCleared() {
        executor.onDispose()
        super.onCleared()
    }

    fun accept(action: Action) {
        viewModelScope.launch { executor.execute(action) { mState.value } }
    }
}
