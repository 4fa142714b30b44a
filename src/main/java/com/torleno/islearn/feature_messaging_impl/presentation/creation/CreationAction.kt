/*
 * Actions the group chat creation store accepts: going back, creating, closing with a count,
 * editing the name or description, unselecting a member by id, and an Init that carries a
 * hasPreselected flag.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

internal sealed interface CreationAction {
    object Back : CreationAction
    object Create : CreationAction
    data class Close(val count: Int) : CreationAction
    data class ChangeName(val name: String) : CreationAction
    data class ChangeDescription(val description: String) : CreationAction
    data class UnselectMember(val id: String) : CreationAction
    data class Init(val hasPreselected: Boolean) : CreationAction
}
