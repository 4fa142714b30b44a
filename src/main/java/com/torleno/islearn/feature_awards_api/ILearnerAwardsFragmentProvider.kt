/*
 * Contract returning an awards Fragment for a given employee id.
 */
package com.torleno.islearn.feature_awards_api

import androidx.fragment.app.Fragment

interface ILearnerAwardsFragmentProvider {
    fun get(employeeId: String): Fragment
}
