package com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId

/**
 * The attempts last loaded for grading, by their id.
 */
interface IAttemptsStorage {
    suspend fun get(id: AttemptId): Attempt?
    suspend fun save(attempts: List<Attempt>)
}
