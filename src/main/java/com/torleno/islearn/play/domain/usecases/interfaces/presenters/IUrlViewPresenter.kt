/*
 * What a URL view shows: an address to open, download progress shown, updated and hidden, errors,
 * and whether opening in a browser is offered.
 */
package com.torleno.islearn.play.domain.usecases.interfaces.presenters

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.corecontentui.ui.legacy.IErrorPresenter

interface IUrlViewPresenter : IErrorPresenter {
    var openInBrowserAvailable: Boolean
    fun openUrl(openUrlData: OpenUrlData)
    fun showProgress()
    fun updateProgress(data: LoadingProgressData)
    fun hideProgress()
}
