/*
 * Persists whether awards are enabled as a boolean preference stored under the key "awards", which
 * reads false until it is set.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context

import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IAwardsSettings

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class AwardsSettings @Inject constructor(context: Context) : IAwardsSettings {

    override var isEnabled by DelegatesExt.preference(context, KEY_IS_ENABLED, false)

    companion object {
        private const val KEY_IS_ENABLED = "awards"
    }
}
