/*
 * Describes a navigation destination for an attempt, carrying the attempt data and a name to the
 * attempt fragment.
 */
package com.torleno.islearn.feature_assignment_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_assignment_impl.domain.AttemptData
import com.torleno.islearn.feature_assignment_impl.ui.attempt.AttemptFragment

data class AssignmentAttemptScreen(val attemptData: AttemptData, val name: String) :
    IAppFragmentScreen {
    /**
     * Each call of the returned lambda calls newInstance again with the same attemptData and name.
     */
    override val fragmentFactory: () -> Fragment
        get() = { AttemptFragment.newInstance(attemptData, name) }
}
