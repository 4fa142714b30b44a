/*
 * Orders learning tracks in three groups: viewed tracks, newest view first; then unviewed
 * in-progress tracks by title; then the remaining unviewed tracks by title.
 */
package com.torleno.islearn.contentlist.domain.contentlistpreparer

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus

/**
 * The three filters split tracks on lastViewDate being null and on InProgress status, so each
 * track lands in exactly one group and none is dropped.
 */
fun List<LearningTrack>.sortByDateOrTitle() =
    sortByDate() + sortByTitleIfInProgress() + sortByTitle()

private fun Iterable<LearningTrack>.sortByDate() =
    filter { it.lastViewDate != null }
        .sortedByDescending { it.lastViewDate }

private fun Iterable<LearningTrack>.sortByTitleIfInProgress() =
    filter { it.lastViewDate == null }
        .filter { it.status is LearningTrackStatus.InProgress }
        .sortedBy { it.title }

private fun Iterable<LearningTrack>.sortByTitle() =
    filter { it.lastViewDate == null }
        .filter { it.status !is LearningTrackStatus.InProgress }
        .sortedBy { it.title }
