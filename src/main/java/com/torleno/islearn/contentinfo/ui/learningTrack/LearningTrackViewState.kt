/*
 * Immutable bundle of what the learning track screen shows: title, description, status, an
 * optional thumbnail, certificate, the top-level structure items and an optional expert
 * conversation.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack

import com.torleno.islearn.contentinfo.ui.learningTrack.structure.IStructureTopLevelItem
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.feature_messaging_api.app.CourseConversation

class LearningTrackViewState(
    val title: TitleViewState,
    val description: DescriptionViewState,
    val status: LearningTrackStatus,
    val thumbnailUrl: String?,
    val certificate: LearningTrackCertificate,
    val items: List<IStructureTopLevelItem>,
    val courseConversation: CourseConversation?
)
