/*
 * Pairs an optional chapter and chapter item, both null by default, with flags for opening courses
 * and downloading.
 */
package com.torleno.islearn.feature_info_learning_path.domain

import com.torleno.islearn.corecontent.domain.courses.CourseItem

data class LearningPathItem(
    val chapter: CourseItem.Chapter? = null,
    val chapterItem: CourseItem.ChapterItem? = null,
    val coursesCanBeOpened: Boolean,
    val canBeDownloaded: Boolean
)
