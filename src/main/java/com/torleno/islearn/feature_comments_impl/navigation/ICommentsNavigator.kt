/*
 * Extends the base navigator with two comments destinations: complaint creation and an employee's
 * public profile.
 */
package com.torleno.islearn.feature_comments_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource

interface ICommentsNavigator : IBaseNavigator {
    
    fun openComplaintCreation(source: ComplaintSource)
    
    fun openPublicProfile(employeeId: String)
}
