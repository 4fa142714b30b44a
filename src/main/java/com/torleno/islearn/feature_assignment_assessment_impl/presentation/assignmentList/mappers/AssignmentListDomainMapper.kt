package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isCurrentUser
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import javax.inject.Inject

/**
 * Marks the attempts whose assignment the current user curates: those are listed as theirs.
 */
class AssignmentListDomainMapper @Inject constructor(
    private val userProvider: IUserProvider,
) {
    fun map(attempts: List<AttemptSummary>): List<AttemptSummary> =
        attempts.map { it.copy(isMine = it.curator?.let { curator -> userProvider.isCurrentUser(curator.id) } == true) }
}
