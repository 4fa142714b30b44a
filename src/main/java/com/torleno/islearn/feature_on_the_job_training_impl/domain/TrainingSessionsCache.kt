/*
 * Keeps training sessions by SessionId for all users of one component, guarding every read and
 * write with a lock on the map.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSession
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * The sessions last read in full, by id: editing and repeating start from them.
 */
@FeatureScope
internal class TrainingSessionsCache @Inject constructor() {
    private val mSessions = mutableMapOf<SessionId, TrainingSession>()

    operator fun get(id: SessionId): TrainingSession? = synchronized(mSessions) { mSessions[id] }

    /**
     * A second set for the same id replaces the earlier session.
     */
    operator fun set(id: SessionId, session: TrainingSession) = synchronized(mSessions) { mSessions[id] = session }

    /**
     * Returns the removed session, or null when the id wasn't stored.
     */
    fun remove(id: SessionId) = synchronized(mSessions) { mSessions.remove(id) }
}
