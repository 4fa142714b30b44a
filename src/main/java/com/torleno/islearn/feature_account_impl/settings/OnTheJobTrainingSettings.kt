/*
 * Exposes one on/off flag for on-the-job training. It is backed by DelegatesExt.preference under
 * the key "on_the_job_training", and reads false until something assigns it.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IOnTheJobTrainingSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class OnTheJobTrainingSettings @Inject constructor(context: Context) : IOnTheJobTrainingSettings {

    override var isEnabled: Boolean by DelegatesExt.preference(context, KEY_IS_ENABLED, false)

    companion object {
        private const val KEY_IS_ENABLED = "on_the_job_training"
    }
}
