/*
 * Bundles the state the learning-track screen draws, from header and description to structure rows
 * and buttons, into one immutable data class whose generated copy changes single fields.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.viewstate.InfoviewButtonsViewState
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter.IStructureTopLevelItem
import com.torleno.islearn.feature_messaging_api.CourseConversation

internal data class LearningTrackViewState(
    val title: TitleViewState,
    val description: DescriptionViewState,
    val status: LearningTrackStatus,
    val durationViewState: CourseInfoTableViewState,
    val thumbnailUrl: String?,
    val certificate: LearningTrackCertificate,
    val items: List<IStructureTopLevelItem>,
    val courseConversation: CourseConversation?,
    val infoviewButtonsViewState: InfoviewButtonsViewState
)
