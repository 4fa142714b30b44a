package com.torleno.islearn.feature_account_impl.domain.login.oidc

import android.content.Intent

/**
 * The provider's answer as it comes back to the app.
 */
data class OidcLoginData(val intent: Intent)
