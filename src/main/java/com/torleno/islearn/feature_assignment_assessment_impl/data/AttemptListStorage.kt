package com.torleno.islearn.feature_assignment_assessment_impl.data

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * A learner's attempts of an assignment as last loaded, in order; each is also kept by its id for
 * the grade screen.
 */
@FeatureScope
class AttemptListStorage @Inject constructor(
    private val attemptsStorage: AttemptsStorage,
) {
    private val mLists = mutableMapOf<EnrollmentId, List<Attempt>>()

    fun get(enrollmentId: EnrollmentId): List<Attempt>? = synchronized(mLists) { mLists[enrollmentId] }

    suspend fun save(enrollmentId: EnrollmentId, attempts: List<Attempt>) {
        synchronized(mLists) { mLists[enrollmentId] = attempts }
        attemptsStorage.save(attempts)
    }
}
