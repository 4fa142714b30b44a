/*
 * Events that the decision-dialog view models below push to their dialog: close it, or show an
 * error or a success notice.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common

sealed interface ActionDialogEvent {
    object Close : ActionDialogEvent
    object ShowNoInternetError : ActionDialogEvent
    object ShowServerError : ActionDialogEvent
    object ShowMemberExcludeSuccess : ActionDialogEvent
    object ShowDeleteChatSuccess : ActionDialogEvent
    object ShowSetOwnerSuccess : ActionDialogEvent
}
