package com.torleno.islearn.feature_new_employees_impl.presentation.gallery

/**
 * One bar above the gallery, one per employee: the ones before the shown employee full, the shown
 * one filling up, the ones after empty.
 */
data class ProgressItem(
    val id: Int,
    val state: State,
) {
    sealed interface State {
        data class Progress(val value: Int) : State

        object Empty : State

        object Fill : State
    }
}
