/*
 * Maps a content item type to a pair of drawable ids, a background thumbnail and an inner icon.
 * Single types are matched first, then type groups in a fixed order, with the presentation pair as
 * the fallback. Only learning paths also depend on the naming version.
 */
package com.torleno.islearn.corecontentui

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

/**
 * Mapper from ContentItemType to default thumbnail images
 */
object DefaultThumbnailHelper {

    /**
     * The first matching branch wins, so a type present in several groups gets the images of the
     * earliest one, for example TYPE_SURVEY before TYPE_DOCUMENT.
     */
    fun getThumbnailResIds(type: ContentItemType, namingVersion: ContentTypeNamingVersion): DefaultThumbnail {
        // Assigned exactly once in every branch, which the compiler enforces for this val.
        val res: com.torleno.islearn.corecontentui.DefaultThumbnail
        // Each single-type check uses reference identity with ===, so the value must be that very
        // constant instance to match here.
        if (type === ContentItemType.folder) {
            val defaultThumbnail = R.drawable.default_thumbnail_folder
            val innerImage = R.drawable.ic_default_thumbnail_folder
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (type === ContentItemType.learning_path) {
            val defaultThumbnail = R.drawable.default_thumbnail_course
            val innerImage: Int
            // The when is exhaustive over ContentTypeNamingVersion, so a new version needs a
            // branch here. VERSION_2 shows the presentation icon on the course background.
            innerImage = when (namingVersion) {
                ContentTypeNamingVersion.VERSION_1 -> R.drawable.ic_default_thumbnail_learning_path
                ContentTypeNamingVersion.VERSION_2 -> R.drawable.ic_default_thumbnail_presentation
            }
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (type === ContentItemType.link) {
            val defaultThumbnail = R.drawable.default_thumbnail_link
            val innerImage = R.drawable.ic_default_thumbnail_link
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (type === ContentItemType.homework) {
            val defaultThumbnail = R.drawable.default_thumbnail_homework
            val innerImage = R.drawable.ic_default_thumbnail_homework
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (type === ContentItemType.flip_book) {
            val defaultThumbnail = R.drawable.default_thumbnail_book
            val innerImage = R.drawable.ic_default_thumbnail_book
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (type === ContentItemType.catalog_category) {
            val defaultThumbnail = R.drawable.default_thumbnail_category
            val innerImage = R.drawable.ic_default_thumbnail_category
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (type === ContentItemType.learning_track) {
            val defaultThumbnail = R.drawable.default_thumbnail_big_course
            val innerImage = R.drawable.ic_default_thumbnail_learning_path
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (ContentItemType.TYPE_SURVEY.contains(type)) {
            val defaultThumbnail = R.drawable.default_thumbnail_survey
            val innerImage = R.drawable.ic_default_thumbnail_survey
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (ContentItemType.TYPE_DOCUMENT.contains(type)) {
            val defaultThumbnail = R.drawable.default_thumbnail_doc
            val innerImage = R.drawable.ic_default_thumbnail_document
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (ContentItemType.TYPE_COURSE_WITH_QUIZ.contains(type)) {
            val defaultThumbnail = R.drawable.default_thumbnail_presentation
            val innerImage = R.drawable.ic_default_thumbnail_presentation
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (ContentItemType.TYPE_QUIZ.contains(type)) {
            val defaultThumbnail = R.drawable.default_thumbnail_quiz
            val innerImage = R.drawable.ic_default_thumbnail_quiz
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (ContentItemType.VIDEO_CONTENT.contains(type)) {
            val defaultThumbnail = R.drawable.default_thumbnail_video
            val innerImage = R.drawable.ic_default_thumbnail_video
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else if (ContentItemType.AUDIO_CONTENT.contains(type)) {
            val defaultThumbnail = R.drawable.default_thumbnail_audio
            val innerImage = R.drawable.ic_default_thumbnail_audio
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        } else {
            val defaultThumbnail = R.drawable.default_thumbnail_presentation
            val innerImage = R.drawable.ic_default_thumbnail_presentation
            res = DefaultThumbnail(defaultThumbnail, innerImage)
        }
        return res
    }
}
