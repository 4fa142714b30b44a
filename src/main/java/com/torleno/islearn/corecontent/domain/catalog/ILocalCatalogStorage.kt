package com.torleno.islearn.corecontent.domain.catalog

import com.torleno.islearn.corecontent.domain.model.content.CatalogCategory
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import kotlinx.coroutines.flow.Flow

/**
 * The catalog as the last sync stored it: categories and the items offered in each.
 */
interface ILocalCatalogStorage {
    fun isEmpty(): Boolean
    fun getCategories(): List<CatalogCategory>
    fun getCategoryItems(categoryId: Long): List<CatalogCategoryItem>
    fun getCategoryItem(contentId: Long): CatalogCategoryItem?
    fun getCategoryItemFlow(contentId: Long): Flow<CatalogCategoryItem?>
    fun getCategoryIdBy(categoryUid: String): Long?
    fun clear()
}
