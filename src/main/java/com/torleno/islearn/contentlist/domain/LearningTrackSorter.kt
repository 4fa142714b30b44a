/*
 * Orders learning tracks as three concatenated groups: viewed tracks with the newest last view
 * date first, then never-viewed in-progress tracks by title, then the other never-viewed tracks by
 * title.
 */
package com.torleno.islearn.contentlist.domain

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus

fun List<LearningTrack>.sortByDateOrTitle(): List<LearningTrack> {
    // Each track meets exactly one group's filters, so none is dropped or duplicated.
    return sortByDate() + sortByTitleIfInProgress() + sortByTitle()
}


private fun List<LearningTrack>.sortByDate() =
    filter { it.lastViewDate != null }.sortedByDescending { it.lastViewDate }

private fun List<LearningTrack>.sortByTitleIfInProgress() =
    filter { it.lastViewDate == null }

        .filter { it.status is LearningTrackStatus.InProgress }
        .sortedBy { it.title }

private fun List<LearningTrack>.sortByTitle() =
    filter { it.lastViewDate == null }
        .filter { it.status !is LearningTrackStatus.InProgress }
        .sortedBy { it.title }
