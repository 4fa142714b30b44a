/*
 * Keeps unsent grade states in a map keyed by the current user's id and the attempt, so a draft
 * comes back only to the user who wrote it. Every read, write and removal locks the map. save
 * drops the send progress so that a restored state can be sent again.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Grades left unsent, by attempt, for the user who wrote them, while the feature lives.
 */
@FeatureScope
class AttemptRatingStateImMemoryCache @Inject constructor(
    private val userProvider: IUserProvider,
) {
    private val mStates = mutableMapOf<Pair<Long, AttemptId>, AttemptRatingState>()

    fun get(attemptId: AttemptId): AttemptRatingState? = synchronized(mStates) { mStates[key(attemptId)] }

    /**
     * Clearing sendingProgress matters because canSend needs it null; a state saved mid-send would
     * otherwise come back unsendable.
     */
    fun save(attemptId: AttemptId, state: AttemptRatingState) = synchronized(mStates) { mStates[key(attemptId)] = state.copy(sendingProgress = null) }

    fun clear(attemptId: AttemptId) = synchronized(mStates) { mStates.remove(key(attemptId)) }

    /**
     * Reads the user at each call, so after a user switch the same attempt maps to a different
     * entry.
     */
    private fun key(attemptId: AttemptId) = userProvider.user.id to attemptId
}
