/*
 * Refreshes the user's enrolled items from the server and reduces the outcome to a
 * RefreshEventsResult. Accounts that support MAPI 3.2 refresh through the training repository, and
 * other accounts refresh through the events repository, following the same branch as the initial
 * cache load. Each repository reports failures with its own error type. Two private extension
 * functions map these onto one shared result set, so callers can handle both paths the same way.
 */
package com.torleno.islearn.feature_events_impl.domain.list

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_events_impl.domain.IEventsRepository
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoError
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoError
import com.torleno.islearn.feature_events_impl.domain.training.TrainingRepoResult
import javax.inject.Inject

class RefreshEventsUseCase @Inject constructor(
    private val eventsRepository: IEventsRepository,
    private val trainingsRepository: ITrainingRepository,
    private val userProvider: IUserProvider
) {

    suspend operator fun invoke(): RefreshEventsResult {
        // Success carries no data from either repository. Only the error type is looked at.
        if (userProvider.isAccountSupports(MAPIVersion.V_3_2)) {
            return when (val result = trainingsRepository.refreshEnrolled()) {
                is TrainingRepoResult.Success -> RefreshEventsResult.Success
                is TrainingRepoResult.Error -> result.type.asRefreshError()
            }
        } else {
            return when (val result = eventsRepository.refreshEnrolled()) {
                is EventRepoResult.Success -> RefreshEventsResult.Success
                is EventRepoResult.Error -> result.type.asRefreshError()
            }
        }
    }

    /**
     * The two connection errors stay separate. Any feature error and the unknown error both become
     * UnknownError, so their details are lost at this point.
     */
    private fun EventRepoError.asRefreshError(): RefreshEventsResult {
        return when (this) {
            EventRepoError.NoConnectionToServer -> RefreshEventsResult.NoConnectionToServer
            EventRepoError.NoConnection -> RefreshEventsResult.NoConnection
            is EventRepoError.FeatureError,
            EventRepoError.Unknown -> RefreshEventsResult.UnknownError
        }
    }

    /**
     * This follows the same mapping as the events errors. Because the when has no else branch, a
     * new TrainingRepoError case must be handled here before this compiles.
     */
    private fun TrainingRepoError.asRefreshError(): RefreshEventsResult {
        return when (this) {
            TrainingRepoError.NoConnectionToServer -> RefreshEventsResult.NoConnectionToServer
            TrainingRepoError.NoConnection -> RefreshEventsResult.NoConnection
            is TrainingRepoError.FeatureError,
            TrainingRepoError.Unknown -> RefreshEventsResult.UnknownError
        }
    }
}
