/*
 * Keeps at most one assignment summary per enrollment id in a map: save() replaces any earlier
 * summary with the same enrollmentId, and get() returns null for an id that was never saved.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data

import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentSummaryStorage
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * In memory, for as long as the feature's component lives.
 */
@FeatureScope
class AssignmentSummaryStorage @Inject constructor() : IAssignmentSummaryStorage {
    private val mSummaries = mutableMapOf<EnrollmentId, AssignmentSummary>()

    /**
     * Both methods lock the map because a suspend call can resume on any thread.
     */
    override suspend fun get(enrollmentId: EnrollmentId): AssignmentSummary? = synchronized(mSummaries) { mSummaries[enrollmentId] }

    override suspend fun save(summary: AssignmentSummary) = synchronized(mSummaries) { mSummaries[summary.enrollmentId] = summary }
}
