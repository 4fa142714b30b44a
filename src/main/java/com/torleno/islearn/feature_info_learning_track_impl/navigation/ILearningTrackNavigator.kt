/*
 * Declares the navigation actions the learning-track feature can request: open content info, a
 * direct chat or a public profile, plus the inherited back navigation.
 */
package com.torleno.islearn.feature_info_learning_track_impl.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.feature_messaging_api.CourseConversation

interface ILearningTrackNavigator: IBaseBackNavigator {
    fun openContentInfo(contentId: Long, contentUid: String, stageId: String)

    fun openDirectChat(conversation: CourseConversation)

    fun openPublicProfile(employeeId: String)
}
