/*
 * Extends the base navigator with a way to open a public profile by employee id.
 */
package com.torleno.islearn.feature_course_reviews_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator

interface ICourseReviewsNavigator : IBaseNavigator {
    fun openPublicProfile(employeeId: String)
}
