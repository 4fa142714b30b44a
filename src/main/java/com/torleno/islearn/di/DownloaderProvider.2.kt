/*
 * Supplies the downloader held by ApplicationDICompanion, typed as IDownloader.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.downloader.IDownloader

object DownloaderProvider : () -> IDownloader {
  override fun invoke() = ApplicationDICompanion.downloader
}
