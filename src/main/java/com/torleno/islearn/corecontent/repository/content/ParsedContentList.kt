package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrack
import com.torleno.islearn.feature_events_api.types.ParsedTrainingType

/**
 * One item may stand in contentItems several times: under a folder and in a course's chapters.
 */
data class ParsedContentList(
    val contentItems: List<ParsedContentItem>,
    val learningTracks: List<ParsedLearningTrack>,
    val trainingTypes: List<ParsedTrainingType>,
) {
    /**
     * Whether the item is a course of a learning track in this list.
     */
    fun hasLearningTrack(item: ParsedContentItem): Boolean =
        learningTracks.any { track -> track.stages.any { stage -> stage.courses.any { it.id == item.id } } }

    companion object {
        fun empty() = ParsedContentList(emptyList(), emptyList(), emptyList())
    }
}

/**
 * Where an item stands in a list: in a folder (-1 for the top level) or in a course's chapters.
 */
sealed class ParsedContentListItemParent(val id: Long) {
    class Folder(id: Long) : ParsedContentListItemParent(id)
    class Course(id: Long) : ParsedContentListItemParent(id)

    val courseIdOrNull: Long?
        get() = (this as? Course)?.id

    val folderIdOrNull: Long?
        get() = (this as? Folder)?.id

    val anyParentId: Long
        get() = id

    val isCourse: Boolean
        get() = this is Course
}

enum class ParsedEnrollmentType {
    REQUIRED,
    CATALOG,
}
