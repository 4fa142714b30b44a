/*
 * The calls UrlViewPresenter forwards: open a URL, show or hide the open-in-browser item, show,
 * update and hide download progress, and show errors.
 */
package com.torleno.islearn.play.presentation.url

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.corecontentui.ui.legacy.IErrorViewModel

interface IUrlViewModel : IErrorViewModel {
    fun openUrl(openUrlData: OpenUrlData)
    fun setOpenInBrowserAvailable(isAvailable: Boolean)
    fun showProgress()
    fun updateProgress(data: LoadingProgressData)
    fun hideProgress()
}
