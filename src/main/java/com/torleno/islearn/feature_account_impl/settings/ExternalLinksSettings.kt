/*
 * Exposes the external links switch as a preference-delegated Boolean under the key
 * "external_links" that defaults to false, injected within the feature scope.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IExternalLinksSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class ExternalLinksSettings @Inject constructor(context: Context) :
    IExternalLinksSettings {
    override var isEnabled: Boolean by DelegatesExt.preference(
        context = context,
        name = KEY_IS_ENABLED,
        default = false
    )

    companion object {
        // Reads and writes of isEnabled both go through this key, so it must not change once
        // values are stored.
        private const val KEY_IS_ENABLED = "external_links"
    }
}
