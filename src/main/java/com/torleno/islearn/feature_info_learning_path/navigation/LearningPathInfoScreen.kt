/*
 * A navigation destination that produces LearningPathInfoFragment: its fields copy
 * LearningPathInfoArg one for one and are packed into that argument when the fragment is created.
 */
package com.torleno.islearn.feature_info_learning_path.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment

data class LearningPathInfoScreen(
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
) : IAppFragmentScreen {

    /**
     * Every read returns a new lambda, and every call builds a new fragment. Arguments are
     * positional, so reordering LearningPathInfoArg's fields would silently swap values of
     * matching types, such as answerId and reviewId.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            LearningPathInfoFragment.newInstance(
                LearningPathInfoArg(
                    contentId, contentUid, parentCourseId,
                    learningTrackStageId, isFromLearningTrack, fromCatalog, fromPush,
                    answerId, reviewId, reviewCommentId
                )
            )
        }

}
