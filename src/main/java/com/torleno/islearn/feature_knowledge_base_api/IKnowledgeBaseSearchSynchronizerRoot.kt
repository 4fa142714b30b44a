package com.torleno.islearn.feature_knowledge_base_api

import kotlinx.coroutines.flow.Flow

/**
 * The search screen's side of the knowledge base search: it opens a search level, types the
 * query into it, reads how many items the knowledge base tab found, and lets the tab take the
 * focus off the search field.
 */
interface IKnowledgeBaseSearchSynchronizerRoot {
    val contentItemsCount: Flow<Int>

    fun init()

    fun clear()

    fun setSearchQuery(query: String)

    fun setDisableSearchFocus(callback: () -> Unit)
}
