/*
 * Attempt-editor failures, either a wrapped DomainError or one of three singleton cases that carry
 * no data.
 */
package com.torleno.islearn.feature_assignment_impl.domain.result

sealed class AttemptEditorError {

    class DomainError(val value: com.torleno.islearn.coredomain.model.consts.DomainError) : AttemptEditorError()
    object AttemptAlreadyAccepted : AttemptEditorError()
    object AttemptAlreadyRated : AttemptEditorError()
    object CantGetMedia : AttemptEditorError()

}
