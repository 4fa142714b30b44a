/*
 * Result of assigning a learning track: either success, or an error that carries its DomainError.
 */
package com.torleno.islearn.feature_info_learning_track_impl.domain

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface AssignLearningTrackResult {
    data object Success: AssignLearningTrackResult
    data class Error(val error: DomainError): AssignLearningTrackResult
}
