/*
 * Outcome of initializing a portal URL. Yandex, password and SSO logins carry LoginSettings, while
 * OIDC carries a ready Intent. Failures are either the unsupported-API singleton or a wrapped
 * DomainError.
 */
package com.torleno.islearn.feature_account_impl.domain.init

import android.content.Intent
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings

sealed interface InitializeUrlResult {
    class LoginByYandex(val settings: LoginSettings) : InitializeUrlResult
    class LoginByPass(val settings: LoginSettings) : InitializeUrlResult
    class LoginBySso(val settings: LoginSettings) : InitializeUrlResult
    class LoginByOidc(val authPage: Intent) : InitializeUrlResult
    /**
     * This variant carries no version list, unlike GetAuthMethodResult.ErrorInvalidApiVersion.
     */
    object ErrorUnsupportedAPIVersions : InitializeUrlResult
    class Error(val error: DomainError) : InitializeUrlResult
}
