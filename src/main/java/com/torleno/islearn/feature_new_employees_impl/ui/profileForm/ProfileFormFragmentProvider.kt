package com.torleno.islearn.feature_new_employees_impl.ui.profileForm

import androidx.fragment.app.Fragment

/**
 * The new employee's form, which the main menu shows over itself.
 */
class ProfileFormFragmentProvider {
    fun provide(): Fragment = ProfileFormFragment()
}
