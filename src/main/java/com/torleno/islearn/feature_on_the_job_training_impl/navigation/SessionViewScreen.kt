/*
 * Navigation target that carries a session URL and id into SessionViewFragment when its factory
 * lambda is invoked.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionView.SessionViewFragment

data class SessionViewScreen(
    val sessionUrl: String,
    val sessionId: String
) : IAppFragmentScreen {
    /**
     * newInstance takes sessionId first, the reverse of the constructor's order.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            SessionViewFragment.newInstance(sessionId, sessionUrl)
        }
}
