/*
 * Builds a new CertificateDownloader on each invocation from ApplicationDICompanion's file
 * repository and content file storage, passed in that order.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.domain.ICertificateDownloader
import com.torleno.islearn.proxy.CertificateDownloader

internal object ApplicationDICompanionInit65: () -> ICertificateDownloader {
  override fun invoke(): ICertificateDownloader = CertificateDownloader(
    ApplicationDICompanion.mFileRepository,
    ApplicationDICompanion.contentFilesStorage
  )
}
