package com.torleno.islearn.content_list_impl.domain.refresh

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import javax.inject.Inject

/**
 * Refreshes the list of a category from the portal: the catalog, or the learner's content.
 */
class ContentListRefresher @Inject constructor(
    private val contentStorage: ILocalContentStorage,
    private val catalogStorage: ILocalCatalogStorage,
    private val refreshCatalogListUseCase: RefreshCatalogListUseCase,
    private val refreshCoursesListUseCase: RefreshCoursesListUseCase,
) {
    /**
     * True while nothing of the category is stored yet, so the list waits for its first refresh.
     */
    fun isEmpty(categoryType: CategoryType): Boolean = when (categoryType) {
        CategoryType.CATALOG -> catalogStorage.isEmpty()
        else -> contentStorage.isEmpty()
    }

    suspend fun refresh(categoryType: CategoryType): RefreshResult = when (categoryType) {
        CategoryType.CATALOG -> refreshCatalogListUseCase()
        else -> refreshCoursesListUseCase()
    }
}
