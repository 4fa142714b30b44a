package com.torleno.islearn.feature_content_list_api

/**
 * Turns the content items a search found into the rows of the content list.
 */
interface ISearchContentItemMapper {
    fun mapSearchList(isCatalog: Boolean, courses: List<Any>): List<IBaseContentUiItem>
}
