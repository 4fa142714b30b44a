/*
 * Keeps attempts in a map keyed by their id, behind IAttemptsStorage. save fills the map and get
 * reads it, and both hold the map's own lock while they do.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data

import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAttemptsStorage
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * In memory, for as long as the feature's component lives.
 */
@FeatureScope
class AttemptsStorage @Inject constructor() : IAttemptsStorage {
    /**
     * Nothing here removes an entry, so saved attempts stay as long as this object does.
     */
    private val mAttempts = mutableMapOf<AttemptId, Attempt>()

    override suspend fun get(id: AttemptId): Attempt? = synchronized(mAttempts) { mAttempts[id] }

    /**
     * A later attempt whose id is already stored, or repeated in the same list, replaces the
     * earlier one. An empty list changes nothing.
     */
    override suspend fun save(attempts: List<Attempt>) = synchronized(mAttempts) { attempts.forEach { mAttempts[it.id] = it } }
}
