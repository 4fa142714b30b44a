package com.torleno.islearn.feature_knowledge_base_impl.presentation.search

import kotlinx.coroutines.flow.Flow

/**
 * The knowledge base tab's side of the search: it reads the query typed on the search screen,
 * tells it how many items it found, and takes the focus off its search field.
 */
interface ISearchSynchronizerChild {
    val searchQuery: Flow<String>

    fun setContentItemsCount(count: Int)

    fun disableSearchFocus()
}
