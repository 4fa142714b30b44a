/*
 * Exposes the mFileRepository property of ApplicationDICompanion as the content file repository.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.file.IContentFileRepository

object ContentFileRepositoryProvider : () -> IContentFileRepository {
  override fun invoke() = ApplicationDICompanion.mFileRepository
}
