/*
 * Separates an empty track list from one holding LearningTrack items.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

sealed class LearningTracksList {
    object Empty : LearningTracksList()
    class WithItems(val items: List<LearningTrack>) : LearningTracksList()
}
