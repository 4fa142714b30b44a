package com.torleno.islearn.corecontent.navigation

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

/**
 * Opens content screens. courseId -1 means the item is not opened in a learning path; the answer,
 * review and comment ids pick what the learning path screen highlights.
 */
interface IContentNavigator {
    fun openContentInfo(
        type: ContentItemType,
        contentId: Long,
        contentUid: String? = null,
        courseId: Long = -1,
        stageId: String? = null,
        isFromCatalog: Boolean = false,
        fromPush: Boolean = false,
        isFromLearningTrack: Boolean = false,
        answerId: String? = null,
        reviewId: String? = null,
        commentId: String? = null,
        withLaunch: Boolean = false
    )

    fun openLearningTrack(learningTrackId: Long)

    fun openAudio(contentId: Long, parentId: Long, title: String)
}
