/*
 * Shows a badge gallery as one fragment opened at an intent-supplied position, and closes through
 * the legacy navigator's translucent finish on back or fragment exit.
 */
package com.torleno.islearn.achievements.ui.activities

import android.os.Bundle
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.ui.fragments.BadgesGalleryFragment
import com.torleno.islearn.corefeature.ui.CompositeActivity
import kotlinx.android.synthetic.main.activity_badges_gallery.mainFrame

class BadgesGalleryActivity : CompositeActivity(R.layout.activity_badges_gallery, false), BadgesGalleryFragment.IExitListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment and adding again would duplicate it.
        if (savedInstanceState == null) {
            // A missing intent, extras or key falls back to position 0.
            val startPosition = intent?.extras?.getInt("badge_start_position_key") ?: 0
            val fragment = BadgesGalleryFragment.newInstance(startPosition)
            supportFragmentManager.beginTransaction()
                .add(mainFrame.id, fragment)
                .commit()
        }
    }

    override fun finish() {
        super.finish()
        // Called after finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onBackPressedImpl(): Boolean {
        mLegacyNavigator.finishTranslucent(this)
        return true
    }

    override fun onExit() {
        mLegacyNavigator.finishTranslucent(this)
    }

}
