/*
 * Describes the main training screen as a value, so navigation code can pass it around and create
 * the fragment only when the factory lambda runs.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_on_the_job_training_api.OnTheJobTrainingMode
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment

data class OnTheJobTrainingScreen(
    val hasBackButton: Boolean,
    val mode: OnTheJobTrainingMode? = null
) : IAppFragmentScreen {
    /**
     * A null mode, the default, is passed to newInstance unchanged.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            OnTheJobTrainingFragment.newInstance(hasBackButton, mode)
        }
}
