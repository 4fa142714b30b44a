/*
 * Creates a new ContentSettingsRepository on each call, wrapping the content repository held by
 * ApplicationDICompanion.
 */
package com.torleno.islearn.di

import com.torleno.islearn.proxy.ContentSettingsRepository
import com.torleno.islearn.settings.domain.IContentSettingsRepository

object ContentSettingsRepositoryProvider : () -> IContentSettingsRepository {
  override fun invoke(): IContentSettingsRepository {
    return ContentSettingsRepository(
      ApplicationDICompanion.contentRepository
    )
  }
}
