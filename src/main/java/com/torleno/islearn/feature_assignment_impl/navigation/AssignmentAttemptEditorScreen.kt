/*
 * Describes a navigation destination that opens the attempt editor for one AttemptEditData value.
 */
package com.torleno.islearn.feature_assignment_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_assignment_impl.domain.AttemptEditData
import com.torleno.islearn.feature_assignment_impl.ui.attemptEditor.AttemptEditorFragment

data class AssignmentAttemptEditorScreen(val attemptData: AttemptEditData) :
    IAppFragmentScreen {
    /**
     * Each read of this getter returns a new lambda, and AttemptEditorFragment is only created
     * when that lambda is invoked.
     */
    override val fragmentFactory: () -> Fragment
        get() = { AttemptEditorFragment.newInstance(attemptData) }
}
