/*
 * Exposes one on/off flag for the public profile. It is read and written through
 * DelegatesExt.preference under the key "PUBLIC_PROFILE_IS_ENABLED", and reads false until
 * assigned.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IPublicProfileSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class PublicProfileSettings @Inject constructor(context: Context) : IPublicProfileSettings {

	override var isEnabled: Boolean by DelegatesExt.preference(context, PUBLIC_PROFILE_IS_ENABLED, false)

	companion object {
		private const val PUBLIC_PROFILE_IS_ENABLED = "PUBLIC_PROFILE_IS_ENABLED"
	}
}
