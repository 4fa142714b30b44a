/*
 * Declares how a chapter item becomes a training state, with the caller telling whether the item
 * ends its chapter.
 */
package com.torleno.islearn.contentinfo.presentation.learningPath

import com.torleno.islearn.contentinfo.ui.learningPath.trainingItem.TrainingState
import com.torleno.islearn.corecontent.domain.courses.CourseItem

/**
 * Map [CourseItem.ChapterItem] to [TrainingState]
 */
interface IChapterTrainingItemMapper {
    fun map(chapterItem: CourseItem.ChapterItem, isLastInChapter: Boolean): TrainingState
}
