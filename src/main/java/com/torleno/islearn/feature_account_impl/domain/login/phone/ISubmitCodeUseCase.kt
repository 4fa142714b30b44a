/*
 * Declares the suspend call that submits a phone sign-in code.
 */
package com.torleno.islearn.feature_account_impl.domain.login.phone

interface ISubmitCodeUseCase {
    suspend operator fun invoke(code: String): SubmitCodeResult
}
