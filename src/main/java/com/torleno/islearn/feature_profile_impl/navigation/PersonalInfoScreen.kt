/*
 * Navigation screen that opens PersonalInfoFragment, passing along whether the screen starts in
 * edit mode.
 */
package com.torleno.islearn.feature_profile_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_profile_impl.ui.personalInfo.PersonalInfoFragment

data class PersonalInfoScreen(
    val isEditMode: Boolean,
) : IAppFragmentScreen {

    /**
     * The getter builds a new lambda on each access, and each call of that lambda creates a new
     * fragment.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            PersonalInfoFragment.newInstance(isEditMode = isEditMode)
        }
}
