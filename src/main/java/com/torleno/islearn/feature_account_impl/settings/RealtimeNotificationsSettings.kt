/*
 * Stores the realtime notifications version as its Long value, not as the type itself. Each read
 * converts that number back through RealtimeNotificationsVersion.asVersion.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.account.RealtimeNotificationsVersion
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class RealtimeNotificationsSettings @Inject constructor(
	context: Context
) {

	/**
	 * The setter writes value.value and the getter relies on asVersion to map numbers back, so the
	 * two stay consistent only through that pairing.
	 */
	var version: RealtimeNotificationsVersion
		get() = RealtimeNotificationsVersion.asVersion(version = mVersionNumber)
		set(value) { mVersionNumber = value.value }

	/**
	 * Before any write, this holds UNDEFINED's value, so the version reads as whatever asVersion
	 * returns for it.
	 */
	private var mVersionNumber: Long by DelegatesExt.preference(
		context, KEY_REALTIME_NOTIFICATIONS_VERSION, RealtimeNotificationsVersion.UNDEFINED.value
	)

	companion object {
		private const val KEY_REALTIME_NOTIFICATIONS_VERSION = "realtime_notifications_version"
	}
}
