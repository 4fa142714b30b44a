/*
 * Attempt screen events; the single kind carries a DomainError to show.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attempt

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface AttemptEvent {
    data class ShowErrorEvent(val error: DomainError) : AttemptEvent
}
