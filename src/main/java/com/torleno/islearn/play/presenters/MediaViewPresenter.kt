/*
 * Passes each IMediaViewPresenter call straight to the IMediaViewModel given at construction. It
 * adds no logic, state or checks of its own, so any rules about the values belong to the view
 * model.
 */
package com.torleno.islearn.play.presenters

import com.torleno.islearn.play.domain.media.MediaError
import com.torleno.islearn.play.domain.media.ShowMediaCommandData
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IMediaViewPresenter
import com.torleno.islearn.play.presenters.interfaces.IMediaViewModel

class MediaViewPresenter(private val viewModel: IMediaViewModel) : IMediaViewPresenter {
    override fun showMedia(data: ShowMediaCommandData) {
        viewModel.showMedia(data)
    }

    /**
     * The position goes through exactly as given, with no range check here.
     */
    override fun updateViewPos(value: Int) {
        viewModel.updateViewPos(value)
    }

    override fun restoreVideoViewPos(videoPos: Int) {
        viewModel.restoreVideoViewPos(videoPos)
    }

    override fun restart() {
        viewModel.restart()
    }

    /**
     * The MediaError goes to the view model unchanged, with no mapping here.
     */
    override fun showError(error: MediaError) {
        viewModel.showError(error)
    }
}
