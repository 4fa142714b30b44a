/*
 * Assembles a new OpenCertificateUseCase on each call from the analytics logger and a
 * CertificateDownloader. That downloader is also built per call, over the file repository and the
 * content files storage from ApplicationDICompanion.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.domain.IOpenCertificateUseCase
import com.torleno.islearn.achievements.domain.OpenCertificateUseCase
import com.torleno.islearn.proxy.CertificateDownloader

object OpenCertificateUseCaseProvider : () -> IOpenCertificateUseCase {
  override fun invoke(): IOpenCertificateUseCase {
    return OpenCertificateUseCase(
      analyticsLogger = ApplicationDICompanion.analyticsLogger,
      downloader = CertificateDownloader(
        repository = ApplicationDICompanion.mFileRepository,
        contentFilesStorage = ApplicationDICompanion.contentFilesStorage
      )
    )
  }
}
