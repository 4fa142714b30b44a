/*
 * On the io context, searchCourses filters the user's content items by title, and searchCatalog
 * does the same over every catalog category's items, with repeats removed by id.
 */
package com.torleno.islearn.search.domain.usecases


import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Finds, among the content kept on the device, the user's courses and the catalog's whose title
 * holds the query, in any case.
 */
class SearchContentUseCase @Inject constructor(
    private val contentStorage: ILocalContentStorage,
    private val catalogStorage: ILocalCatalogStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend fun searchCourses(query: String): List<BaseContentItem> = withContext(coroutineContextProvider.io) {
        // An empty query matches every title, since each string contains the empty string; the
        // view model's onSubmit never sends a blank one.
        contentStorage.getContentItems().filter { it.title.contains(query, ignoreCase = true) }
    }

    suspend fun searchCatalog(query: String): List<BaseContentItem> = withContext(coroutineContextProvider.io) {
        catalogStorage.getCategories()
            .flatMap { catalogStorage.getCategoryItems(it.id) }
            .distinctBy { it.id }
            .filter { it.title.contains(query, ignoreCase = true) }
    }
}
