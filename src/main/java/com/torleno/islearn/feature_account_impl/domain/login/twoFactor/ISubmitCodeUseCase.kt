/*
 * Declares the suspend call that submits a two-factor code.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

interface ISubmitCodeUseCase {
    suspend operator fun invoke(code: String): SubmitCodeResult
}
