/*
 * Exposes one on/off flag for pulse. It is backed by DelegatesExt.preference under the key
 * "pulse_enabled", and reads false until a value is written.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IPulseSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class PulseSettings @Inject constructor(context: Context) : IPulseSettings {

	override var isEnabled: Boolean by DelegatesExt.preference(context, KEY_IS_ENABLED, false)

	companion object {
		private const val KEY_IS_ENABLED = "pulse_enabled"
	}
}
