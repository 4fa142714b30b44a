/*
 * Returns the local learning track storage kept in ApplicationDICompanion, typed as
 * ILocalLearningTrackStorage, whenever this object is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage

internal object LocalLearningTrackStorageProvider : () -> ILocalLearningTrackStorage {
    override operator fun invoke(): ILocalLearningTrackStorage = ApplicationDICompanion.localLearningTracksStorage
}
