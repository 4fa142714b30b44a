/*
 * Hosts the points screen; back from a new-flow root opens the main menu and finishes this
 * activity, otherwise the base class handles it.
 */
package com.torleno.islearn.achievements.ui.activities

import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.navigation.screens.ScreenPoints
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.screen

internal class PointsActivity : CompositeActivity(R.layout.activity_points) {
    override fun onBackPressedImpl(): Boolean {
        // The cast requires the attached screen to be a ScreenPoints.
        if ((screen as ScreenPoints).isNewFlowRoot) {
            mLegacyNavigator.openMainMenu(this)
            finish()
            return true
        }
        return super.onBackPressedImpl()
    }
}
