/*
 * Navigation target for one award; each call of its factory calls AwardFragment.newInstance with
 * the stored awardId.
 */
package com.torleno.islearn.feature_awards_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_awards_impl.ui.AwardFragment

data class AwardScreen(
    val awardId: String
) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment get() = { AwardFragment.newInstance(awardId) }
}
