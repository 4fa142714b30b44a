/*
 * Hosts the URL initialization screen. On first creation it reads the StartError carried by its
 * ScreenAccountUrlInitialization screen and adds a UrlInitFragment built from it into the
 * container. Phones are locked to portrait.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.navigation.ScreenAccountUrlInitialization

internal class UrlInitActivity : CompositeActivity(R.layout.layout_container) {

    private companion object {
        private const val FRAGMENT_TAG = "tag_url_init"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isPhoneLayout) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment(getScreen<ScreenAccountUrlInitialization>().error)
        }
    }

    private fun openFragment(error: StartError) {
        val fragment: UrlInitFragment = UrlInitFragment.newInstance(error)
        supportFragmentManager.beginTransaction().add(R.id.container, fragment, FRAGMENT_TAG).addToBackStack(FRAGMENT_TAG).commit()
    }

    /**
     * Back moves the whole task to the background; the activity and its fragment stay alive.
     */
    override fun onBackPressedImpl(): Boolean {
        moveTaskToBack(true)
        return true
    }

}
