/*
 * Returns the companion's localLearningTracksStorage property, typed as
 * ILocalLearningTrackStorage, each time this provider function is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage

internal object ApplicationDICompanionInit54: () -> ILocalLearningTrackStorage {
  override fun invoke(): ILocalLearningTrackStorage = ApplicationDICompanion.localLearningTracksStorage
}
