package com.torleno.islearn.feature_avatar_change_api

import androidx.fragment.app.Fragment

/**
 * The avatar change that a screen shows over itself, in a container of its own: its menu (pick a
 * photo, take one, delete the avatar) and the crop of the new photo.
 */
interface IAvatarChangeFragmentProvider {
    /**
     * [showPicker] opens the device's photos at once.
     */
    fun get(showPicker: Boolean = false): Fragment

    /**
     * Opens the menu of a [fragment] that [get] gave; [canDeleteAvatar] when the user has one.
     */
    fun openMenu(fragment: Fragment, canDeleteAvatar: Boolean)
}
