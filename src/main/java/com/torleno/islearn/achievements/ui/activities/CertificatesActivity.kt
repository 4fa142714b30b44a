/*
 * Hosts the certificates fragment in the frame view and sends back to the main menu when the
 * screen is a new-flow root.
 */
package com.torleno.islearn.achievements.ui.activities

import android.os.Bundle
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.navigation.screens.ScreenCertificates
import com.torleno.islearn.achievements.ui.fragments.CertificatesFragment
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.screen

internal class CertificatesActivity : CompositeActivity(R.layout.activity_achievements) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on first creation, because on recreation the fragment manager restores the
        // saved fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame, CertificatesFragment.newInstance())
                .commit()
        }
    }

    override fun onBackPressedImpl(): Boolean {
        // The cast throws if the screen is not a ScreenCertificates; true marks back as handled
        // after opening the main menu and finishing.
        if ((screen as ScreenCertificates).isNewFlowRoot) {
            mLegacyNavigator.openMainMenu(this)
            finish()
            return true
        }
        return super.onBackPressedImpl()
    }

}
