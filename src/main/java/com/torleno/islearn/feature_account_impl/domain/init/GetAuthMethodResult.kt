/*
 * Sealed result of looking up a portal's auth method. It has five success variants, one per login
 * method, each carrying an AuthType and that method's URL or settings, plus two error variants.
 * Every variant exposes isResetPasswordEnabled, and both error variants fix it to false. The
 * private constructor keeps all subclasses in this file.
 */
package com.torleno.islearn.feature_account_impl.domain.init

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings

sealed class GetAuthMethodResult private constructor(val isResetPasswordEnabled: Boolean) { 
    /**
     * Classic accepts any SSOSettings subtype or null, while Yandex and Oidc require their own
     * specific subtype.
     */
    class Classic(val authType: AuthType, val ssoUrl: String?, val settings: SSOSettings?, isResetPasswordEnabled: Boolean) : GetAuthMethodResult(isResetPasswordEnabled)
    class Jwt(val authType: AuthType, val ssoUrl: String?, isResetPasswordEnabled: Boolean) : GetAuthMethodResult(isResetPasswordEnabled)
    class Saml(val authType: AuthType, val ssoUrl: String?, isResetPasswordEnabled: Boolean) : GetAuthMethodResult(isResetPasswordEnabled)
    class Yandex(val authType: AuthType, val ssoUrl: String?, val settings: SSOSettings.YandexId, isResetPasswordEnabled: Boolean) : GetAuthMethodResult(isResetPasswordEnabled)
    /**
     * Oidc has no ssoUrl, so its endpoint information has to come from settings.
     */
    class Oidc(val authType: AuthType, val settings: SSOSettings.OidcSettings, isResetPasswordEnabled: Boolean) : GetAuthMethodResult(isResetPasswordEnabled)
    class Error(val error: DomainError) : GetAuthMethodResult(false)
    /**
     * Available versions come as one String, not as a parsed list.
     */
    class ErrorInvalidApiVersion(val availableVersions: String) : GetAuthMethodResult(false)
}
