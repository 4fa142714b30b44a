/*
 * Hosts the privacy policy screen. On creation it reads the PrivacyPolicyScreen handed to the
 * activity, builds a PrivacyPolicyFragment from that screen's args, and places the fragment in
 * privacyPolicyContainer under a fixed tag.
 */
package com.torleno.islearn.feature_privacy_policy_impl.ui

import android.os.Bundle
import com.torleno.islearn.core_navigation.ui.BaseActivity
import com.torleno.islearn.core_navigation.ui.getScreen
import com.torleno.islearn.coreui.extensions.addIfNotExist
import com.torleno.islearn.feature_privacy_policy.R
import com.torleno.islearn.feature_privacy_policy_impl.navigation.PrivacyPolicyScreen

internal class PrivacyPolicyActivity : BaseActivity(R.layout.activity_privacy_policy) {

    companion object {
        /**
         * The tag addIfNotExist receives together with the container id, so it identifies this
         * screen's fragment.
         */
        private const val TAG_PRIVACY_POLICY_FRAGMENT = "privacy_policy_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = getScreen<PrivacyPolicyScreen>()
        val fragment = PrivacyPolicyFragment.newInstance(screen.args)
        supportFragmentManager.addIfNotExist(
            containerId = R.id.privacyPolicyContainer,
            fragment = fragment,
            tag = TAG_PRIVACY_POLICY_FRAGMENT
        )
    }
}
