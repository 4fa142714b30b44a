/*
 * Hosts the settings layout in a CompositeActivity and locks phone layouts to portrait.
 */
package com.torleno.islearn.settings.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.settings.R

internal class SettingsActivity : CompositeActivity(R.layout.activity_settings) {

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // Only phone layouts are pinned; elsewhere requestedOrientation is left as it was.
        if (isPhoneLayout) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
