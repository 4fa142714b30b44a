/*
 * Derives the list a search screen shows from a single screen mode, switching between query
 * results, recent items, loading placeholders and nothing. The results and the recent items are
 * held side by side, so changing only screenType swaps what items returns without reloading either
 * list.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.search

import com.torleno.islearn.feature_knowledge_base_impl.navigation.SearchScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

data class SearchState(
    val query: String,
    val screenType: SearchScreen,
    val itemsList: List<KbItem>,
    val recentItemsList: List<KbItem>
) {

    /**
     * Recomputed on every read. EMPTY_LIST and any other mode without its own branch give an empty
     * list, so the state from default() shows no rows.
     */
    val items: List<KbItem>
        get() = when (screenType) {
            SearchScreen.CONTENT -> itemsList
            SearchScreen.RECENT -> recentItemsList
            SearchScreen.LOADING -> PLACEHOLDERS
            else -> emptyList()
        }

    companion object {

        /**
         * Eight fixed rows: one title placeholder followed by seven material list placeholders,
         * shown in place of results while loading.
         */
        private val PLACEHOLDERS = listOf(
            KbItem.TitlePlaceholder,
            KbItem.Material.ListPlaceholder,
            KbItem.Material.ListPlaceholder,
            KbItem.Material.ListPlaceholder,
            KbItem.Material.ListPlaceholder,
            KbItem.Material.ListPlaceholder,
            KbItem.Material.ListPlaceholder,
            KbItem.Material.ListPlaceholder,
        )

        fun default() = SearchState(
            query = "",
            screenType = SearchScreen.EMPTY_LIST,
            itemsList = emptyList(),
            recentItemsList = emptyList(),
        )
    }
}
