/*
 * Declares the suspend entry point for signing in with OIDC login data.
 */
package com.torleno.islearn.feature_account_impl.domain.login.oidc

interface ILoginByOidcUseCase {
    suspend operator fun invoke(loginData: OidcLoginData): LoginByOidcResult
}
