/*
 * Hands other features the avatar change fragment and opens its menu, without exposing the
 * fragment's class.
 */
package com.torleno.islearn.feature_avatar_change_impl.ui

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider
import javax.inject.Inject

class AvatarChangeFragmentProvider @Inject constructor() : IAvatarChangeFragmentProvider {
    override fun get(showPicker: Boolean): Fragment = AvatarChangeFragment.newInstance(showPicker)

    /**
     * The cast throws unless the fragment came from get.
     */
    override fun openMenu(fragment: Fragment, canDeleteAvatar: Boolean) {
        (fragment as AvatarChangeFragment).openMenu(canDeleteAvatar)
    }
}
