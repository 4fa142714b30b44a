/*
 * Declares the learning path screen's navigation targets: profile, chat, training and privacy
 * policy, plus inherited back and supervisor-request navigation.
 */
package com.torleno.islearn.feature_info_learning_path.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator

interface ILearningPathNavigator : IBaseBackNavigator, ISupervisorRequestsNavigator {
    fun openPublicProfile(employeeId: String)
    fun openDirectChat(conversation: CourseConversation)
    /**
     * Both ids are non-null, so callers must resolve a missing enrollment first.
     */
    fun openTraining(trainingId: String, enrollmentId: String)
    fun openPrivacyPolicy()
}
