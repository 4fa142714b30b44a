/*
 * Exposes whether certificates are enabled, as a preference-delegated Boolean under the key
 * "certificates" that defaults to false.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.ICertificatesSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class CertificatesSettings @Inject constructor(context: Context) :
    ICertificatesSettings {
    /**
     * The arguments are positional, in the order context, key, default.
     */
    override var isEnabled by DelegatesExt.preference(
        context,
        KEY_IS_ENABLED,
        false
    )

    companion object {
        private const val KEY_IS_ENABLED = "certificates"
    }
}
