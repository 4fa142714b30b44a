/*
 * Navigation target for the assignment list; each factory call creates the fragment through
 * newInstance with ownItems set to true.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.AssignmentListFragment

object AssignmentListScreen : IAppFragmentScreen {
	override val fragmentFactory: () -> Fragment = {
		AssignmentListFragment.newInstance(ownItems = true)
	}
}
