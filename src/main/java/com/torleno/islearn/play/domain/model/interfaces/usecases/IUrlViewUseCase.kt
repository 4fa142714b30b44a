/*
 * The steps of a URL content view: setup, exit, and downloading a file or document, with the local
 * path handed to a callback. Observing defaults to nothing.
 */
package com.torleno.islearn.play.domain.model.interfaces.usecases

import com.torleno.islearn.feature_downloader_api.domain.FileName

interface IUrlViewUseCase {
    fun initView()
    fun onExit()
    fun startObserving() {}
    fun stopObserving() {}
    fun downloadAndOpenFile(uriString: String, localFileName: FileName, onDownloadComplete: (filePath: String) -> Unit)
    fun downloadAndOpenDocument(uriString: String, localFileName: FileName, onDownloadComplete: (filePath: String) -> Unit)
}
