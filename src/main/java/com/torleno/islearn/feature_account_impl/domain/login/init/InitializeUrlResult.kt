/*
 * Outcome of initializing a URL: password login with its settings, an OIDC auth page intent, a
 * domain error, or unsupported API versions. Unlike GetAuthMethodResult.InvalidApiVersion, the
 * unsupported case carries no data.
 */
package com.torleno.islearn.feature_account_impl.domain.login.init

import android.content.Intent
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings

sealed class InitializeUrlResult {

    class LoginByPass(val settings: LoginSettings): InitializeUrlResult()

    class LoginByOidc(val authPage: Intent): InitializeUrlResult()

    class Error(val error: DomainError): InitializeUrlResult()

    object ErrorUnsupportedAPIVersions : InitializeUrlResult()

}
