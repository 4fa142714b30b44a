/*
 * Suspending contract that builds, from OIDC settings, an Android Intent that opens the
 * authorization page.
 */
package com.torleno.islearn.feature_account_impl.domain.init

import android.content.Intent
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings

interface IOIDCAuthService {
    suspend fun getPage(settings: SSOSettings.OidcSettings): Intent
}
