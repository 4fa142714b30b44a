/*
 * Pairs a course's content item with its stage, availability and optional access date, and keeps
 * the item's date restrictions.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackCourseId
import com.torleno.islearn.corecontent.extensions.getUserContentItem
import java.util.Date

class LearningTrackCourse(
    val id: LearningTrackCourseId,
    val stageId: StageId,
    val isAvailable: Boolean,
    val contentItem: ContentItem,
    val accessDate: Date? = null
) {
    /**
     * This is read once when the course is constructed, not on each access.
     */
    val viewRestrictionData: DateRestrictions = contentItem.getUserContentItem().dateRestrictions
}
