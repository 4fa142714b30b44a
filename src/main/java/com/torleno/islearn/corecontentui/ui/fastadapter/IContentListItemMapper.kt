/*
 * Declares the two mappings that turn learning tracks and course items into list view states, with
 * ratings looked up by course id. ContentListItemMapper implements it.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState

interface IContentListItemMapper {
    fun mapLearningTracks(
        learningTracks: List<LearningTrack>,
        hasCourses: Boolean
    ): List<ContentListLearningTrackViewState>

    fun mapCourses(
        courses: List<BaseContentItem>,
        ratingMap: Map<Long, Float>
    ): List<CourseTileContentListItem.State>
}
