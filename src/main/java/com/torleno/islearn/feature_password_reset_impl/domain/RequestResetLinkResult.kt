/*
 * Outcome of asking a portal to mail a reset link: success, or one of three errors.
 */
package com.torleno.islearn.feature_password_reset_impl.domain

sealed interface RequestResetLinkResult {
    object Success : RequestResetLinkResult

    sealed interface Error : RequestResetLinkResult {
        object NoInternet : Error
        object EmailNotFound : Error
        object Unknown : Error
    }
}
