/*
 * Defines an internal contract for operations on one learning path. It covers lifecycle calls,
 * downloading or launching the whole path, a recommendation or a single chapter, stopping those
 * actions, deletion, and logging.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

import com.torleno.islearn.corecontent.domain.courses.CourseItem

internal interface ILearningPathInfoUseCase {
    fun onOpen()
    fun onForeground()
    fun onAssignClick()
    fun download()
    fun download(chapterItem: CourseItem.ChapterItem)
    fun stopDownload()
    fun launch(recommendation: LearningPathRecommendation)
    fun launch(chapterItem: CourseItem.ChapterItem)
    fun stopOpenFile()
    fun onDelete()
    fun logQuestionsListOpen()
    /**
     * The map is keyed by Long and holds one expanded flag per entry.
     */
    fun saveChapterExpandedStates(states: Map<Long, Boolean>)
    fun close()
}
