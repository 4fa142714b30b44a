/*
 * Provides the training types storage by delegating to EventsDiCompanion and reading its property
 * anew on every invocation.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_events_impl.di.EventsDiCompanion

internal object ApplicationDICompanionInit62: () -> ITrainingTypesStorage {
  override fun invoke(): ITrainingTypesStorage = EventsDiCompanion.trainingTypesStorage
}
