/*
 * Error cases for repository calls; Domain wraps a backend DomainError, the others carry no data.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class RepoError {
    class Domain(val value: DomainError) : RepoError()
    data object NoConnection : RepoError()
    data object AttachmentMaxSizeReached : RepoError()
    data object Unknown : RepoError()
}
