/*
 * Immutable row model for a learning track in a content list, with display data, a click callback
 * and an optional server-supplied ordering value.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import java.util.Date

data class ContentListLearningTrackViewState(
    val id: Long,
    val title: String,
    val thumbnailUrl: String?,
    val status: LearningTrackStatus,
    val hasCertificate: Boolean,
    val lastViewDate: Date? = null,
    val onClickListener: () -> Unit,
    val serverOrder: Int?,
)
