/*
 * Supplies ILocalLearningTrackStorage by returning the companion's shared
 * localLearningTracksStorage, cast to that interface, each time invoke is called.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage

internal object ApplicationDICompanionInit84 : Function0<ILocalLearningTrackStorage> {
  override fun invoke(): ILocalLearningTrackStorage = run {
    ApplicationDICompanion.localLearningTracksStorage as ILocalLearningTrackStorage
  }
}
