/*
 * Navigation target with no arguments for the session list, which the use case also opens when the
 * session summary lookup fails.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.SessionListFragment

object SessionList : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = {
            SessionListFragment.newInstance()
        }
}
