/*
 * Stores whether appraisal comparison is enabled as a boolean preference.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context

import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IAppraisalComparisonSettings

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class AppraisalComparisonSettings @Inject constructor(
    context: Context
) : IAppraisalComparisonSettings {

    /**
     * Reads false until a value has been stored under KEY_IS_ENABLED.
     */
    override var isEnabled by DelegatesExt.preference(context, KEY_IS_ENABLED, false)

    companion object {
        private const val KEY_IS_ENABLED = "appraisal_comparison_settings"
    }
}
