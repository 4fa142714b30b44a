package com.torleno.islearn.feature_password_reset_api

interface IResetPasswordFeatureToggle {
    /**
     * Whether the portal at [domain] resets passwords in the app.
     */
    fun isEnabled(domain: String): Boolean
}
