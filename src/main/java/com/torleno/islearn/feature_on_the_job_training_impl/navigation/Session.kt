/*
 * Navigation target for the session fragment; each call of the factory lambda builds a new
 * SessionFragment with no arguments.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionFragment

object Session : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = {
            SessionFragment.newInstance()
        }
}
