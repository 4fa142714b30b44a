/*
 * Supplies ITincanRepository by returning the companion's tincanRepository directly on each
 * invoke, with no cast applied.
 */
package com.torleno.islearn.di

import com.torleno.islearn.play.domain.tincan.ITincanRepository

internal object ApplicationDICompanionInit89 : Function0<ITincanRepository> {
  override fun invoke(): ITincanRepository = run {
        ApplicationDICompanion.tincanRepository
  }
}
