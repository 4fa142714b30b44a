/*
 * Carries the launch parameters handed to LearningPathInfoFragment, and is Serializable so it can
 * travel in a Bundle.
 */
package com.torleno.islearn.feature_info_learning_path.navigation

import java.io.Serializable

/**
 * LearningPathInfoScreen fills these fields positionally in this order.
 */
data class LearningPathInfoArg(
    val contentId: Long,
    val contentUid: String?,
    val parentCourseId: Long,
    val learningTrackStageId: String?,
    val isFromLearningTrack: Boolean,
    val fromCatalog: Boolean,
    val fromPush: Boolean,
    val answerId: String?,
    val reviewId: String?,
    val reviewCommentId: String?
) : Serializable
