/*
 * A screen key for the test list. Each read of fragmentFactory returns a new lambda, and each call
 * of that lambda builds a new fragment.
 */
package com.torleno.islearn.feature_remark.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_remark.ui.list.RemarkTestListFragment

data class RemarkTestListScreen(
    val hasBackButton: Boolean,
) : IAppFragmentScreen {

    /**
     * hasBackButton is handed to newInstance when the lambda runs.
     */
    override val fragmentFactory: () -> Fragment
        get() = { RemarkTestListFragment.newInstance(hasBackButton) }
}
