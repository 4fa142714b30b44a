/*
 * Declares storing a search query in the recent-query list.
 */
package com.torleno.islearn.search.domain.usecases

interface IAddQueryToRecentUseCase {
    operator fun invoke(query: String)
}
