/*
 * Navigation target for the assignment list filters screen; its factory builds a new
 * FiltersFragment each time it is called.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_assignment_assessment_impl.ui.filters.FiltersFragment

object AssignmentListFiltersScreen : IAppFragmentScreen {
	override val fragmentFactory: () -> Fragment = {
		FiltersFragment()
	}
	
	/**
	 * The Context argument is never read, so every transition to this screen uses
	 * TransactionConfiguration.None.
	 */
	override val transactionConfiguration: (Context) -> TransactionConfiguration = { TransactionConfiguration.None }
}
