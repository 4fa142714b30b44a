/*
 * Resets the events feature state: each invocation deselects all list filters, then clears the
 * events repository and the training repository, in that order.
 */
package com.torleno.islearn.feature_events_impl.domain

import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository
import javax.inject.Inject

class ClearEventsUseCase @Inject constructor(
    private val eventsRepository: IEventsRepository,
    private val trainingsRepository: ITrainingRepository,
    private val filtersProvider: EventListFilterProvider,
) {
    /**
     * Takes no input and returns nothing; every call repeats all three resets.
     */
    operator fun invoke() {
        filtersProvider.unselectAll()
        eventsRepository.clear()
        trainingsRepository.clear()
    }
}
