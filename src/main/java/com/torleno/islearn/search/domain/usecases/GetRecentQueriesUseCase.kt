/*
 * Returns the repository's flow of recent queries unchanged, newest first, with no context switch
 * of its own.
 */
package com.torleno.islearn.search.domain.usecases


import com.torleno.islearn.search.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetRecentQueriesUseCase @Inject constructor(
    private val repository: SearchRepository,
) {
    operator fun invoke(): Flow<List<String>> = repository.getRecentQueries()
}
