/*
 * Saves a search query to the recent list on the I/O context, so the repository's write leaves the
 * caller's thread; the caller suspends until it ends.
 */
package com.torleno.islearn.search.domain.usecases


import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.search.domain.repository.ISearchRepository
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AddQueryToRecentUseCase @Inject constructor(
    private val repository: ISearchRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(query: String) = withContext(coroutineContextProvider.io) { repository.addQuery(query) }
}
