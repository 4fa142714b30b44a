/*
 * A pure transition function over the footer's states and events, plus a Store that holds the
 * current state in LiveData and applies dispatched events. StartAnswer always starts a fresh
 * WriteAnswer, discarding any draft, and Sent and Cancel always return to AskQuestion. Every other
 * event changes only a WriteAnswer and is ignored in AskQuestion. dispatch sets LiveData.value, so
 * it has to run on the main thread.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import javax.inject.Inject

/**
 * The list's footer: the button that asks a question, or, once a question's answer button is
 * tapped, the answer being written with its attachments until it is sent or left.
 */
object FooterStateMachine {
    sealed class State {
        object AskQuestion : State()
        data class WriteAnswer(
            val questionId: QuestionId,
            val text: String = "",
            val attachments: List<PickedAttachment> = emptyList(),
            val isSending: Boolean = false,
        ) : State() {
            /**
             * Sending is allowed only while no send is running and the draft has something in it.
             * For example, text "  " with no attachments gives false, and blank text with one
             * attachment gives true.
             */
            val canSend: Boolean get() = !isSending && (text.isNotBlank() || attachments.isNotEmpty())
        }
    }

    sealed class Event {
        class StartAnswer(val questionId: QuestionId) : Event()
        class TextChanged(val text: String) : Event()
        class AttachmentsPicked(val attachments: List<PickedAttachment>) : Event()
        class AttachmentRemoved(val id: AttachmentId) : Event()
        object Send : Event()
        object SendFailed : Event()
        object Sent : Event()
        object Cancel : Event()
    }

    /**
     * StartAnswer, Sent and Cancel are matched before the state is looked at, so they apply in any
     * state. For example, StartAnswer during a send replaces the draft with an empty one.
     */
    fun transition(state: State, event: Event): State = when (event) {
        is Event.StartAnswer -> State.WriteAnswer(event.questionId)
        Event.Sent, Event.Cancel -> State.AskQuestion
        else -> when (state) {
            State.AskQuestion -> state
            is State.WriteAnswer -> when (event) {
                is Event.TextChanged -> state.copy(text = event.text)
                is Event.AttachmentsPicked -> state.copy(attachments = state.attachments + event.attachments)
                is Event.AttachmentRemoved -> state.copy(attachments = state.attachments.filter { it.id != event.id })
                // Send only raises isSending. The ViewModel does the request and reports back with
                // Sent or SendFailed. SendFailed lowers the flag and keeps the text and
                // attachments, so the user can retry.
                Event.Send -> state.copy(isSending = true)
                Event.SendFailed -> state.copy(isSending = false)
                else -> state
            }
        }
    }

    class Store @Inject constructor() {
        private val mState = MutableLiveData<State>(State.AskQuestion)
        val state: LiveData<State> = mState
        /**
         * The LiveData starts at AskQuestion and is only ever set from dispatch with non-null
         * states, so the !! cannot fail.
         */
        val current: State get() = mState.value!!

        fun dispatch(event: Event) {
            mState.value = transition(current, event)
        }
    }
}
