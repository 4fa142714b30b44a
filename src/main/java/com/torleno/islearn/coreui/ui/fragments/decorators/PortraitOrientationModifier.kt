package com.torleno.islearn.coreui.ui.fragments.decorators

import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import com.torleno.islearn.coreui.extensions.isPhoneLayout

/**
 * Keeps a phone in portrait while the fragment is shown; tablets may rotate.
 */
object PortraitOrientationModifier : IFragmentViewModifier {
    override fun set(fragment: Fragment) {
        if (fragment.isPhoneLayout()) {
            fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun reset(fragment: Fragment) {
        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
