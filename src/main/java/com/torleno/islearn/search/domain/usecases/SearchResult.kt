/*
 * Holds the catalog and content result streams, and list returns both with the catalog stream
 * first.
 */
package com.torleno.islearn.search.domain.usecases

data class SearchResult(
    val catalogResultList: SearchResultItem,
    val contentResultList: SearchResultItem
) {
    val list: List<SearchResultItem>
        get() = listOf(catalogResultList, contentResultList)
}
