/*
 * Navigation target with no arguments; each call of its factory lambda creates a new
 * SessionCreationFragment, so one object serves every navigation.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.SessionCreationFragment

object SessionCreation : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = {
            SessionCreationFragment.newInstance()
        }
}
