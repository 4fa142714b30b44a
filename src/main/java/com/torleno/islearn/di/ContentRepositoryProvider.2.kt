/*
 * Hands out the content repository held by ApplicationDICompanion, typed as IContentRepository.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.content.IContentRepository

object ContentRepositoryProvider : () -> IContentRepository {
  override fun invoke() = ApplicationDICompanion.contentRepository
}
