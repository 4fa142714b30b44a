/*
 * Creates a new LocalLearningTrackStorage on each call, backed by ApplicationDICompanion's shared
 * boxStore with no other dependencies.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.learningTrack.LocalLearningTrackStorage

internal object LocalLearningTracksStorageFactory : () -> LocalLearningTrackStorage {

    override fun invoke(): LocalLearningTrackStorage {
        val boxStore = ApplicationDICompanion.boxStore

        return LocalLearningTrackStorage(boxStore)
    }
}
