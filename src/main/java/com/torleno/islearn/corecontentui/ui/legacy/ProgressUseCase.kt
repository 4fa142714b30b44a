/*
 * Passes show, update and hide progress calls straight through to its presenter.
 */
package com.torleno.islearn.corecontentui.ui.legacy

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData

class ProgressUseCase(private val presenter: IProgressPresenter2) : IProgressUseCase {
    override fun showProgress() {
        presenter.showProgress()
    }

    override fun updateProgress(data: LoadingProgressData?) {
        presenter.updateProgress(data)
    }

    /**
     * Hiding runs first, then a null update, so stale progress data is cleared only after the
     * loading UI is gone.
     */
    override fun hideProgress() {
        presenter.hideProgress()

        // Сбрасываем данные прогресса
        presenter.updateProgress(null)
    }
}
