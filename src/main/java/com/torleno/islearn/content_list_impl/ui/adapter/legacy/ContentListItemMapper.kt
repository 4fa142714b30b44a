/*
 * Turns domain learning tracks and course content items into view states for the legacy content
 * list. mapLegacyLearningTracks copies learning track fields straight across and attaches a click
 * lambda. mapCourses hands each part of a course tile state to an injected factory or mapper. It
 * also adds the learning track toggle state and the rating looked up by course id. The two methods
 * are independent and share only the click listener field, which the track lambdas read when
 * clicked.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import com.torleno.islearn.content_list_impl.presentation.ContentListViewStateFactory
import com.torleno.islearn.content_list_impl.presentation.LearningTrackProgressFactory
import com.torleno.islearn.content_list_impl.presentation.SubtitleFactory
import com.torleno.islearn.content_list_impl.presentation.UIContentListItemMapper
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState

import javax.inject.Inject

class ContentListItemMapper @Inject constructor(
    private val learningTrackFeatureToggle: LearningTrackFeatureToggle,
    private val contentListViewStateFactory: ContentListViewStateFactory,
    private val learningTrackProgressFactory: LearningTrackProgressFactory,
    private val subtitleFactory: SubtitleFactory,
    private val uiContentListItemMapper: UIContentListItemMapper
) {
    /**
     * The lambdas built in mapLegacyLearningTracks read this field when a click happens, not when
     * the list is mapped. So it can be set or replaced after mapping, and while it is null, clicks
     * do nothing.
     */
    var onLegacyLearningTrackClickListener: ((LearningTrackId) -> Unit)? = null

    fun mapLegacyLearningTracks(
        learningTracks: List<LearningTrack>,
        hasCourses: Boolean
    ): List<ContentListLearningTrackViewState> {
        return learningTracks.map { learningTrack ->
            ContentListLearningTrackViewState(
                id = learningTrack.id.value,
                title = learningTrack.title,
                thumbnailUrl = learningTrack.thumbnailUrl,
                status = learningTrack.status,
                hasCertificate = learningTrack.certificate == LearningTrackCertificate.ENABLED,
                lastViewDate = learningTrack.lastViewDate,
                onClickListener = { onLegacyLearningTrackClickListener?.invoke(learningTrack.id) },
                serverOrder = learningTrack.serverOrder
            )
        }
    }

    fun mapCourses(
        courses: List<BaseContentItem>,
        ratingMap: Map<Long, Float>
    ): List<CourseTileContentListItem.State> {
        return courses.map { course ->
            val userContentItem = course.userContentItem

            CourseTileContentListItem.State(
                uiItem = uiContentListItemMapper.map(
                    course,
                    ratingMap[course.id] ?: 0f
                ),
                isLearningTracksEnabled = learningTrackFeatureToggle.isEnabled(),
                passingProgressViewState = contentListViewStateFactory.createPassingProgressState(userContentItem),
                statusViewState = contentListViewStateFactory.createStatusState(course),
                statusIconViewState = contentListViewStateFactory.createStatusIconState(userContentItem),
                isCatalogCoursesLabelVisible = false,
                learningTrackProgress = learningTrackProgressFactory.createFor(course),
                subtitle = subtitleFactory.createFor(course.userContentItem),
            )
        }
    }
}
