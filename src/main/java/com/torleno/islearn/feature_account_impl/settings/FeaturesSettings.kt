/*
 * Holds one analytics on/off flag through a preference delegate whose default is false; reset
 * writes that default back.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IFeaturesSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class FeaturesSettings @Inject constructor(context: Context) : IFeaturesSettings {

    private val gossipAnalyticsEnabledPreference = DelegatesExt.preference(context, GOSSIP_ANALYTICS_ENABLED_KEY, GOSSIP_DEFAULT_VALUE)
    override var isGossipAnalyticsEnabled by gossipAnalyticsEnabledPreference

    /**
     * This writes the same constant that is passed as the delegate default, so after a reset the
     * flag reads false, the same as a key that was never written.
     */
    override fun reset() {
        isGossipAnalyticsEnabled = GOSSIP_DEFAULT_VALUE
    }

    companion object {
        private const val GOSSIP_ANALYTICS_ENABLED_KEY = "gossip_analytics_enabled"
        private const val GOSSIP_DEFAULT_VALUE = false
    }

}
