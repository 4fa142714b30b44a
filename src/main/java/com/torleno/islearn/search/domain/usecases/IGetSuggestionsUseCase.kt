/*
 * Declares suggestion lookup for a query, with a callback that lets implementations stop early
 * once cancelled.
 */
package com.torleno.islearn.search.domain.usecases

interface IGetSuggestionsUseCase {
    operator fun invoke(
        query: String,
        checkCancelled: () -> Boolean
    ): List<String>
}
