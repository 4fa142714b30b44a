/*
 * Orders learning tracks in three consecutive groups: tracks with a last view date, newest first;
 * then unviewed tracks whose status is InProgress, by title; then all other unviewed tracks, by
 * title.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus

internal fun List<LearningTrack>.sortByDateOrTitle(): List<LearningTrack> {
    // Each helper filters the whole receiver on its own, and the filters split it so that every
    // track lands in exactly one group.
    return sortByDate() + sortByTitleIfInProgress() + sortByTitle()
}

private fun List<LearningTrack>.sortByDate(): List<LearningTrack> {
    return filter { it.lastViewDate != null }
            .sortedByDescending { it.lastViewDate }
}

private fun List<LearningTrack>.sortByTitleIfInProgress(): List<LearningTrack> {
    return filter { it.lastViewDate == null }
            .filter { it.status is LearningTrackStatus.InProgress }
            .sortedBy { it.title }
}

private fun List<LearningTrack>.sortByTitle(): List<LearningTrack> {
    return filter { it.lastViewDate == null }
            .filter { it.status !is LearningTrackStatus.InProgress }
            .sortedBy { it.title }
}
