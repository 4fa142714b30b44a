/*
 * Models the four states of a search result screen: nothing to show, loading, failure, or course
 * tiles with the query and category that produced them.
 */
package com.torleno.islearn.search.viewmodel

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem

sealed class SearchResultViewState {

    object Empty : SearchResultViewState()

    /**
     * Results is the only state that carries data, pairing the tile states with the query text and
     * category they belong to.
     */
    data class Results(
        val items: List<CourseTileContentListItem.State>,
        val query: String,
        val category: CategoryType
    ) : SearchResultViewState()

    object InProgress : SearchResultViewState()

    object Error: SearchResultViewState()
}
