/*
 * Fills the local cache with the user's enrollments, choosing the source by API level. Accounts
 * that support MAPI 3.2 load trainings through the training repository, and older accounts load
 * events through the events repository. Each call uses exactly one repository.
 */
package com.torleno.islearn.feature_events_impl.domain.list

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_events_impl.domain.IEventsRepository
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository
import javax.inject.Inject

class LoadInitialDataUseCase @Inject constructor(
    private val eventsRepository: IEventsRepository,
    private val trainingsRepository: ITrainingRepository,
    private val userProvider: IUserProvider
) {

    suspend operator fun invoke() {
        if (userProvider.isAccountSupports(MAPIVersion.V_3_2)) {
            trainingsRepository.loadEnrolledToCache()
        } else {
            eventsRepository.loadEnrolledToCache()
        }
    }
}
