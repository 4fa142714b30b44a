/*
 * Holds one on/off flag for the org chart, backed by DelegatesExt.preference under
 * ORG_CHART_SETTINGS and false by default.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IOrgChartSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class OrgChartSettings @Inject constructor(context: Context) : IOrgChartSettings {

	override var isEnabled: Boolean by DelegatesExt.preference(context, ORG_CHART_SETTINGS, false)

	companion object {
		// Not private, so other code can refer to the same key string.
		const val ORG_CHART_SETTINGS = "org_chart_settings"
	}
}
