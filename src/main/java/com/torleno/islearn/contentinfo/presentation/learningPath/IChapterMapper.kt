/*
 * Declares how a whole chapter becomes learning-path structure data; isFirst defaults to false, so
 * only the first chapter needs to pass true.
 */
package com.torleno.islearn.contentinfo.presentation.learningPath

import com.torleno.islearn.contentinfo.ui.learningPath.StructureChapter
import com.torleno.islearn.corecontent.domain.courses.CourseItem

/**
 * Map chapter to [StructureChapter.Data]
 */
interface IChapterMapper {
    fun map(chapter: CourseItem.Chapter, isFirst: Boolean = false): StructureChapter.Data
}
