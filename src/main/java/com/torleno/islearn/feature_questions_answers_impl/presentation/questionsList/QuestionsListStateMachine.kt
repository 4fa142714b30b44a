/*
 * A pure transition function for the list screen and a Store that keeps its state in LiveData,
 * starting at Loading. Refresh keeps shown content or emptiness and flags a refresh; from Loading
 * or Error it goes to Loading. Loaded always replaces the state with Content or Empty, depending
 * on whether the elements are empty. Failed only lowers the refresh flag where something is shown,
 * and yields Error from Loading or Error.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/**
 * The questions list: loading at first, then the questions (or none) with a refresh running or
 * not; a failure with nothing to show replaces the list.
 */
object QuestionsListStateMachine {
    sealed class State {
        object Loading : State()
        data class Content(val elements: ListElements, val isRefreshing: Boolean) : State()
        data class Empty(val isRefreshing: Boolean) : State()
        data class Error(val text: String) : State()
    }

    sealed class Event {
        object Refresh : Event()
        class Loaded(val elements: ListElements) : Event()
        class Failed(val text: String) : Event()
    }

    fun transition(state: State, event: Event): State = when (event) {
        // A refresh from Error goes back to Loading, so a retry hides the error text while it
        // runs.
        Event.Refresh -> when (state) {
            is State.Content -> state.copy(isRefreshing = true)
            is State.Empty -> state.copy(isRefreshing = true)
            else -> State.Loading
        }
        is Event.Loaded -> if (event.elements.isEmpty()) State.Empty(false) else State.Content(event.elements, false)
        is Event.Failed -> when (state) {
            is State.Content -> state.copy(isRefreshing = false)
            is State.Empty -> state.copy(isRefreshing = false)
            else -> State.Error(event.text)
        }
    }

    class Store @Inject constructor() {
        private val mState = MutableLiveData<State>(State.Loading)
        val state: LiveData<State> = mState
        /**
         * The state starts at Loading and dispatch never sets null, so the !! holds.
         */
        val current: State get() = mState.value!!

        fun dispatch(event: Event) {
            mState.value = transition(current, event)
        }
    }
}
