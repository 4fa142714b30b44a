/*
 * Holds the display data for one course row: its title, status, icon state, position flags within
 * its stage and track, and an optional thumbnail URL.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack.structure

data class StructureCourseState(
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
