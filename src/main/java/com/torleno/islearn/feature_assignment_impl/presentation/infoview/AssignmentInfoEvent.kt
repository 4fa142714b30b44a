/*
 * Defines the closed set of one-off signals for the assignment info screen: five fixed outcomes
 * and two that carry an error value.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.infoview

import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.coredomain.model.consts.DomainError

internal sealed interface AssignmentInfoEvent {
    data object ShowNoInternetError : AssignmentInfoEvent
    data object ShowServerError : AssignmentInfoEvent
    data object ShowSyncContentError : AssignmentInfoEvent
    data object ShowUnenrollSuccess : AssignmentInfoEvent
    data object ShowUnknownError : AssignmentInfoEvent
    /**
     * Carries the domain error itself, so a receiver can pick its message from that value.
     */
    data class ShowDomainError(val error: DomainError) : AssignmentInfoEvent
    data class ShowLaunchError(val error: LaunchError) : AssignmentInfoEvent
}
