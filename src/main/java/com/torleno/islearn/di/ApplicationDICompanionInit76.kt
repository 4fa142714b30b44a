/*
 * Supplies IContentRepository by returning the companion's shared contentRepository, cast to that
 * interface, on each invoke.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.content.IContentRepository

internal object ApplicationDICompanionInit76 : Function0<IContentRepository> {
  override fun invoke(): IContentRepository = run {
        ApplicationDICompanion.contentRepository as IContentRepository
  }
}
