/*
 * Declares the new-message screen's actions, which the executor handles, and its one event, which
 * asks for the keyboard to be hidden before a chat opens.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList

sealed interface ParticipantListAction {
    object Init : ParticipantListAction
    data class ChangeQuery(val query: String) : ParticipantListAction
    data class OpenChat(val employeeId: String) : ParticipantListAction
    object CreateGroupChat : ParticipantListAction
    object GetNextPage : ParticipantListAction
    object Retry : ParticipantListAction
    object Back : ParticipantListAction
}

sealed interface ParticipantListEvent {
    object HideKeyboard : ParticipantListEvent
}
