/*
 * Implements the awards API's fragment provider: every get call builds a new LearnerAwardsFragment
 * for the given employee id, and no instance is cached or reused.
 */
package com.torleno.islearn.feature_awards_impl.ui

import androidx.fragment.app.Fragment

import com.torleno.islearn.feature_awards_api.ILearnerAwardsFragmentProvider
import com.torleno.islearn.feature_awards_impl.ui.learnerAwards.LearnerAwardsFragment

@Suppress("unused")
class LearnerAwardsFragmentProvider : ILearnerAwardsFragmentProvider {

    override fun get(employeeId: String): Fragment = LearnerAwardsFragment.newInstance(employeeId)
}
