package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers

/**
 * A click on an item that [isSelected] takes it out of the choice; a click on any other adds it.
 */
internal fun <T> List<T>.changeSelectionState(item: T, isSelected: Boolean): List<T> =
    if (isSelected) this - item else this + item
