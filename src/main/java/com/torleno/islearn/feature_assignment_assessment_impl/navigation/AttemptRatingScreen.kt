/*
 * Navigation target for rating a single attempt; because it is a data class, two screens with the
 * same attemptId compare equal.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptRating.AttemptRatingFragment

data class AttemptRatingScreen(
	val attemptId: String
) : IAppFragmentScreen {
	override val fragmentFactory: () -> Fragment = {
		AttemptRatingFragment.newInstance(attemptId = attemptId)
	}
	
	/**
	 * The Context argument is never read, so every transition to the rating screen uses
	 * TransactionConfiguration.None.
	 */
	override val transactionConfiguration: (Context) -> TransactionConfiguration = { TransactionConfiguration.None }
}
