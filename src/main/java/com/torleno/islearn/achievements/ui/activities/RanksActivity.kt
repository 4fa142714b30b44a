/*
 * Hosts the ranks screen and locks it to portrait on phone layouts, leaving other layouts free to
 * rotate.
 */
package com.torleno.islearn.achievements.ui.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.torleno.islearn.achievements.R
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.coreui.extensions.isPhoneLayout

internal class RanksActivity : CompositeActivity(R.layout.activity_ranks) {

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // Setting the orientation while in landscape can make Android recreate the activity in
        // portrait.
        if (isPhoneLayout()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
