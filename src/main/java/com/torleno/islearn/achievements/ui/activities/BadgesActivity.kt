/*
 * Hosts the badges screen; back from a new-flow root opens the main menu and finishes, otherwise
 * the base class decides.
 */
package com.torleno.islearn.achievements.ui.activities

import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.navigation.screens.ScreenBadges
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.screen

internal class BadgesActivity : CompositeActivity(R.layout.activity_badges) {

    override fun onBackPressedImpl(): Boolean {
        // The cast throws if the attached screen is not a ScreenBadges; returning true consumes
        // the back event.
        if ((screen as ScreenBadges).isNewFlowRoot) {
            mLegacyNavigator.openMainMenu(this)
            finish()
            return true
        }
        return super.onBackPressedImpl()
    }

}
