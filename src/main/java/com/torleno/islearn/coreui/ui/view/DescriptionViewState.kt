package com.torleno.islearn.coreui.ui.view

/**
 * What a description block shows: text with or without a title, or nothing while it loads.
 */
sealed interface DescriptionViewState {
    data class DescriptionWithTitle(val title: String, val description: String) : DescriptionViewState
    data class Description(val description: String) : DescriptionViewState
    data object Waiting : DescriptionViewState
}
