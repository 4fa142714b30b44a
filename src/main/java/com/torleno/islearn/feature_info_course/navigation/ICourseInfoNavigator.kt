/*
 * Navigation contract for course info, adding privacy-policy, direct-chat and public-profile
 * routes to back navigation and supervisor-request navigation.
 */
package com.torleno.islearn.feature_info_course.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator

interface ICourseInfoNavigator : IBaseBackNavigator, ISupervisorRequestsNavigator {
    fun openPrivacyPolicy()
    fun openDirectChat(conversation: CourseConversation)
    fun openPublicProfile(employeeId: String)
}
