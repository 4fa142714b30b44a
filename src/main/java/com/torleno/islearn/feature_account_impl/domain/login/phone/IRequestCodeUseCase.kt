/*
 * Declares the suspend call that requests a code for phone sign-in.
 */
package com.torleno.islearn.feature_account_impl.domain.login.phone

interface IRequestCodeUseCase {
    suspend operator fun invoke(loginData: PhoneLoginData): RequestCodeResult
}
