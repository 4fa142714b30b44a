/*
 * Supplies IContentRepository from the companion's shared contentRepository property, cast to that
 * interface, each time invoke runs.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.content.IContentRepository

internal object ApplicationDICompanionInit8 : Function0<IContentRepository> {
  override fun invoke(): IContentRepository = run {
    ApplicationDICompanion.contentRepository as IContentRepository
  }
}
