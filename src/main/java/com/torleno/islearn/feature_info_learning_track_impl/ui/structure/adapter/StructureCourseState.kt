/*
 * Holds the display data for one course row in the track structure list, including its position
 * flags and an optional thumbnail URL.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter

internal data class StructureCourseState(
    val title: String,
    val status: StatusState,
    val statusIcon: StatusIconState,
    val isAvailable: Boolean,
    val isLastInStage: Boolean,
    val isInLastStage: Boolean,
    val hasCertificate: Boolean,
    val isInTheFirstPlaceInTrack: Boolean,
    val thumbnailUrl: String?
)
