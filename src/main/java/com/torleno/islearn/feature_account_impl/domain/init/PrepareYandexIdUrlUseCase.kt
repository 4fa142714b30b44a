/*
 * Completes a Yandex ID auth URL by appending the app's deep-link redirect_uri. OIDC settings and
 * null are returned unchanged.
 */
package com.torleno.islearn.feature_account_impl.domain.init

import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings
import javax.inject.Inject

class PrepareYandexIdUrlUseCase @Inject constructor() {

    companion object {
        const val REDIRECT_URI = "islearn://yandex_login"
    }

    /**
     * add required query parameter to form full auth url
     */
    operator fun invoke(settings: SSOSettings?): SSOSettings? {
        return when (settings) {
            is SSOSettings.OidcSettings -> settings
            is SSOSettings.YandexId -> {
                SSOSettings.YandexId("${settings.identifierUrl}&redirect_uri=$REDIRECT_URI")
            }

            null -> null
        }

    }
}
