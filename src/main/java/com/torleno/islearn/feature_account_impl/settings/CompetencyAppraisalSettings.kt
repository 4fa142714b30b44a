/*
 * Exposes the competency appraisal switch as a preference-delegated Boolean that defaults to
 * false, provided by Dagger within the feature scope.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.ICompetencyAppraisalSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class CompetencyAppraisalSettings @Inject constructor(
    context: Context
) : ICompetencyAppraisalSettings {

    override var isEnabled: Boolean by DelegatesExt.preference(
        context,
        KEY_IS_ENABLED,
        false
    )

    companion object {
        // This is the stored key, shared by every read and write of isEnabled.
        private const val KEY_IS_ENABLED = "competency_appraisal"
    }
}
