/*
 * Reads every course title and each catalog category's item titles on the io context, then
 * filters, removes duplicates, ranks and keeps at most ten.
 */
package com.torleno.islearn.search.domain.usecases


import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The titles of the courses and catalog items that hold what the user types, those that start
 * with it first.
 */
class GetSuggestionsUseCase @Inject constructor(
    private val contentStorage: ILocalContentStorage,
    private val catalogStorage: ILocalCatalogStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(query: String): List<String> = withContext(coroutineContextProvider.io) {
        // Makes one getCategoryItems call per category; a title found in several places repeats
        // until distinct removes the copies.
        val titles = contentStorage.getContentItems().map { it.title } +
            catalogStorage.getCategories().flatMap { catalogStorage.getCategoryItems(it.id) }.map { it.title }
        titles.filter { it.contains(query, ignoreCase = true) }
            .distinct()
            .sortedBy { !it.startsWith(query, ignoreCase = true) }
            .take(MAX_SUGGESTIONS)
    }

    private companion object {
        const val MAX_SUGGESTIONS = 10
    }
}
