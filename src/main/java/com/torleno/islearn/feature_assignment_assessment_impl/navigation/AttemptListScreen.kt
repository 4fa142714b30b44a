/*
 * Navigation target for the attempts of one assignment; it carries the assignment id, assignment
 * name and enrollment id that its factory hands to AttemptListFragment.newInstance.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.AttemptListFragment

data class AttemptListScreen(
	val assignmentId: String,
	val assignmentName: String,
	val enrollmentId: String
) : IAppFragmentScreen {
	override val fragmentFactory: () -> Fragment = {
		AttemptListFragment.newInstance(
			assignmentId = assignmentId,
			assignmentName = assignmentName,
			enrollmentId = enrollmentId
		)
	}
}
