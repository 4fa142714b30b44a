/*
 * Navigation the questions list adds to the base set: capped media picking and public profiles.
 */
package com.torleno.islearn.feature_questions_answers_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator

interface IQuestionsListNavigator : IBaseNavigator {

    fun openMediaPicker(maxPickCount: Int)

    fun openPublicProfile(employeeId: String)
}
