package com.torleno.islearn.feature_new_employees_impl.data.profileForm

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * The debug menu's mark of the form as filled or not, which overrides the portal's until the app
 * restarts; null when none is set.
 */
@FeatureScope
class DebugProfileFormSettings @Inject constructor() {

    var isProfileFormFilled: Boolean? = null
        private set

    suspend fun setProfileFormFilled(isFilled: Boolean) {
        isProfileFormFilled = isFilled
    }
}
