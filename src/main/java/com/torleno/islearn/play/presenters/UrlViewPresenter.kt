/*
 * Presenter for URL content. It forwards opening a URL, opening a file and the
 * browser-availability flag to its view model, which also serves the inherited ProgressPresenter.
 */
package com.torleno.islearn.play.presenters

import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.corecontentui.ui.legacy.ProgressPresenter
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IUrlViewPresenter
import com.torleno.islearn.play.presenters.interfaces.IUrlViewModel

internal class UrlViewPresenter(override val viewModel: IUrlViewModel) : ProgressPresenter(viewModel), IUrlViewPresenter {
    /**
     * Relays the flag unchanged, with no check made here.
     */
    override fun setOpenInBrowserAvailable(value: Boolean) {
        viewModel.setOpenInBrowserAvailable(value)
    }

    override fun openUrl(openUrlData: OpenUrlData) {
        viewModel.openUrl(openUrlData)
    }

    override fun openFile(filename: String) {
        viewModel.openFile(filename)
    }
}
