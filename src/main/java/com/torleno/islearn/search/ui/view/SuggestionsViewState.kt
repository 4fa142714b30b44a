package com.torleno.islearn.search.ui.view

/**
 * The two states SuggestionsView can show: nothing, or suggestions with their click handler.
 */
sealed class SuggestionsViewState {

    object Empty : SuggestionsViewState()

    class Suggestions(val suggestions: List<String>, val clickListener: (query: String) -> Unit) : SuggestionsViewState()
}
