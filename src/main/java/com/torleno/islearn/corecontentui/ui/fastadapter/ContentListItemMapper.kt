/*
 * Turns domain learning tracks and course items into view states for the content list. Each track
 * becomes a ContentListLearningTrackViewState whose click lambda forwards the track id to
 * onLearningTrackClickListener. Each course becomes a CourseTileContentListItem.State built from a
 * UIContentListItem plus progress, status, icon and subtitle states from the injected factories.
 * Apart from that listener the mapper keeps no state, so repeated calls with the same input give
 * equal results.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter

import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.corecontentui.UIContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListLearningTrackViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListViewStateFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SubtitleFactory
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion

class ContentListItemMapper(
    private val stringPreparer: StringPreparer,
    private val namingVersion: ContentTypeNamingVersion,
    private val learningTrackFeatureToggle: ILearningTrackFeatureToggle,
    private val contentListViewStateFactory: ContentListViewStateFactory,
    private val learningTrackProgressFactory: LearningTrackProgressFactory,
    private val subtitleFactory: SubtitleFactory,
) : IContentListItemMapper {

    /**
     * The lambda reads this field when a tile is clicked, not when mapping, so a listener set
     * after mapLearningTracks still takes effect. While it is null, clicks do nothing.
     */
    var onLearningTrackClickListener: ((trackId: LearningTrackId) -> Unit)? = null

    override fun mapLearningTracks(
        learningTracks: List<LearningTrack>,
        hasCourses: Boolean
    ): List<ContentListLearningTrackViewState> {
        // The result has one view state per track, in input order. hasCourses is not read here.
        return learningTracks.map {
            ContentListLearningTrackViewState(
                id = it.id,
                title = it.title,
                thumbnailUrl = it.thumbnailUrl,
                status = it.status,
                hasCertificate = it.certificate == LearningTrackCertificate.ENABLED,
                lastViewDate = it.lastViewDate,
                onClickListener = {
                    onLearningTrackClickListener?.invoke(it.id)
                },
                serverOrder = it.serverOrder
            )
        }
    }

    override fun mapCourses(
        courses: List<BaseContentItem>,
        ratingMap: Map<Long, Float>
    ): List<CourseTileContentListItem.State> {
        return courses.map { contentItem ->
            val userContentItem = contentItem.userContentItem
            // Courses missing from the map get 0f. For example, ratingMap {7 to 4.5f} gives course
            // 7 a rating of 4.5 and course 8 a rating of 0.
            val rating = ratingMap[contentItem.id] ?: 0f

            // Arguments are positional, so their order must match the State constructor. The
            // feature toggle is queried once per course, and three of the states are derived from
            // the same userContentItem.
            CourseTileContentListItem.State(
                UIContentListItem(
                    contentItem,
                    rating,
                    namingVersion,
                    stringPreparer
                ),
                learningTrackFeatureToggle.isEnabled(),
                contentListViewStateFactory.createPassingProgressState(userContentItem),
                contentListViewStateFactory.createStatusState(userContentItem),
                contentListViewStateFactory.createStatusIconState(userContentItem),
                false,
                learningTrackProgressFactory.createFor(contentItem),
                subtitleFactory.createFor(contentItem.userContentItem)
            )
        }
    }
}
