/*
 * Hosts a learning track screen as a single fragment, which is created from the screen id on first
 * launch and later found by a fixed tag. A back press either returns to the main menu, when this
 * screen is the root of a new flow, or is delegated to that fragment. Activity results are
 * forwarded to the same fragment.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.ContentInfoDiCompanion
import com.torleno.islearn.contentinfo.domain.learningTrack.ScreenLearningTrack
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.coreui.extensions.asBaseFragmentOrNull

class LearningTrackActivity : CompositeActivity(R.layout.layout_container) {

    private val mNavigator: IAppNavigator by lazy { ContentInfoDiCompanion.legacyNavigator }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val screen = getScreen<ScreenLearningTrack>()
            val fragment: Fragment = LearningTrackFragment.newInstance(screen.id)

            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, FRAGMENT_TAG)
                .addToBackStack(FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onBackPressedImpl(): Boolean {
        val screen = getScreen<ScreenLearningTrack>()
        // As the root of a new flow there is nothing behind this screen, so the main menu is
        // opened and this activity is finished.
        if (screen.isNewFlowRoot) {
            mNavigator.openMainMenu(this)
            finish()
            return true
        } else {
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            if (fragment != null) {
                val baseFragment = fragment.asBaseFragmentOrNull()
                // A tagged fragment that is not a BaseFragment makes the press count as unhandled
                // (false).
                return baseFragment?.onBackPressed() ?: false
            } else {
                return super.onBackPressedImpl()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        // Passes the result on to the fragment registered under the tag, if there is one.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val FRAGMENT_TAG = "learning_track_fragment"
    }
}
