/*
 * Keeps the set of portals that have in-app password reset as one space-separated string in a
 * preference, comparing domains only after normalize.
 */
package com.torleno.islearn.feature_account_impl.repository

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFeatureToggle
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Which portals reset passwords in the app, as their account/init said (isResetPasswordEnabled).
 */
@FeatureScope
class ResetPasswordFeatureToggle @Inject constructor(context: Context) : IResetPasswordFeatureToggle {

    private var enabledDomains: String by DelegatesExt.preference(context, KEY_DOMAINS, "")

    override fun isEnabled(domain: String): Boolean = normalize(domain) in domains()

    /**
     * The domain is removed first, so enabling it twice never duplicates it.
     */
    fun setEnabled(domain: String, isEnabled: Boolean) {
        val others = domains() - normalize(domain)
        enabledDomains = (if (isEnabled) others + normalize(domain) else others).joinToString(SEPARATOR)
    }

    /**
     * An empty preference splits into one empty string, which the filter drops, so the default ""
     * means no portal.
     */
    private fun domains(): Set<String> = enabledDomains.split(SEPARATOR).filter { it.isNotEmpty() }.toSet()

    private fun normalize(domain: String) = domain.substringAfter("://").trimEnd('/').lowercase()

    private companion object {
        const val KEY_DOMAINS = "reset_password_enabled_domains"
        const val SEPARATOR = " "
    }
}
