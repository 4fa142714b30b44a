/*
 * The link use case's presenter, which keeps only the open-in-browser flag itself.
 */
package com.torleno.islearn.play.presentation.url

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.corecontentui.ui.legacy.ErrorPresenter
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IUrlViewPresenter

/**
 * Forwards each call to the view model; the use case holds it only weakly.
 */
internal class UrlViewPresenter(override val viewModel: IUrlViewModel) : ErrorPresenter(viewModel), IUrlViewPresenter {
    /**
     * The flag is kept for reads. Each assignment, even of the same value, is also posted to the
     * view model's menu LiveData, which starts false like this field.
     */
    override var openInBrowserAvailable: Boolean = false
        set(value) {
            field = value
            viewModel.setOpenInBrowserAvailable(value)
        }

    override fun openUrl(openUrlData: OpenUrlData) = viewModel.openUrl(openUrlData)
    override fun showProgress() = viewModel.showProgress()
    override fun updateProgress(data: LoadingProgressData) = viewModel.updateProgress(data)
    override fun hideProgress() = viewModel.hideProgress()
}
