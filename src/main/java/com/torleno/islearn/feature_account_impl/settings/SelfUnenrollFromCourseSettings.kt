/*
 * Holds the self-unenroll-from-course flag: isEnabled hands each get and set to
 * DelegatesExt.preference, keyed by KEY_IS_ENABLED with false as the default, and Dagger builds
 * the class from a Context.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.ISelfUnenrollFromCourseSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class SelfUnenrollFromCourseSettings @Inject constructor(context: Context) : ISelfUnenrollFromCourseSettings {

    override var isEnabled by DelegatesExt.preference(context, KEY_IS_ENABLED, default = false)

    companion object {
        private const val KEY_IS_ENABLED = "self_unenroll_from_course_enabled"
    }
}
