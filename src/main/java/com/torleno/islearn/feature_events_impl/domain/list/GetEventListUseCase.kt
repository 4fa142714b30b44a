package com.torleno.islearn.feature_events_impl.domain.list

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_events_impl.domain.training.TrainingListCache
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The events tab's list as the caches hold it: trainings for an account with API 3.2 or later,
 * else the meetings and webinars that have not ended, in date order.
 */
class GetEventListUseCase @Inject constructor(
    private val userProvider: IUserProvider,
    private val eventsFilter: EventsFilter,
    private val eventListCache: EventListCache,
    private val trainingListCache: TrainingListCache,
) {
    operator fun invoke(): Flow<EventList> =
        if (userProvider.isAccountSupports(MAPIVersion.V_3_2)) {
            trainingListCache.getData()
        } else {
            eventListCache.getData().map { eventsFilter.filter(it) }
        }
}
