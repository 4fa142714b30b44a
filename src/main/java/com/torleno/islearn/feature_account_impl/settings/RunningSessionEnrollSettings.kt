/*
 * Holds one Boolean flag, isEnabled, whose every read and write is routed by Kotlin property
 * delegation through DelegatesExt.preference, with the key below and false as the default.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class RunningSessionEnrollSettings @Inject constructor(context: Context) : IRunningSessionEnrollSettings {

    override var isEnabled by DelegatesExt.preference(context, KEY_IS_ENABLED, default = false)

    companion object {

        // Key the delegate looks the flag up under.
        private const val KEY_IS_ENABLED = "running_session_enroll"
    }
}
