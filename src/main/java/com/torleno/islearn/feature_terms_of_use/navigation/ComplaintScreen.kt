/*
 * Screen key pairing a complaint source with a factory that builds the complaint fragment for that
 * source.
 */
package com.torleno.islearn.feature_terms_of_use.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_terms_of_use.ui.complaint.ComplaintFragment
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource

data class ComplaintScreen(
    val complaintSource: ComplaintSource
) : IAppFragmentScreen {
    /**
     * Each call of the returned lambda builds a new fragment.
     */
    override val fragmentFactory: (() -> Fragment)
        get() = {
            ComplaintFragment.newInstance(complaintSource)
        }
}
