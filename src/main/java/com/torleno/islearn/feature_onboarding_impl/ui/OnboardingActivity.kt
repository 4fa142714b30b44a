/*
 * Hosts the onboarding layout and keeps phone layouts in portrait.
 */
package com.torleno.islearn.feature_onboarding_impl.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_onboarding_impl.R

internal class OnboardingActivity : CompositeActivity(
    layoutResId = R.layout.activity_onboarding
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only phone layouts are locked to portrait. Other layouts keep whatever orientation the
        // activity otherwise allows.
        if (isPhoneLayout()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
