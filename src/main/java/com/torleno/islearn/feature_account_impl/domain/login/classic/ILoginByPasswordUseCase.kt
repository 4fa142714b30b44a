/*
 * Attempts a password login with the given data and returns its outcome.
 */
package com.torleno.islearn.feature_account_impl.domain.login.classic

interface ILoginByPasswordUseCase {

    suspend operator fun invoke(
        loginData: PasswordLoginData,
    ): LoginByPasswordResult
}
