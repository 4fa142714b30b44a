/*
 * Forwards every progress call from the IProgressPresenter2 contract unchanged to the injected
 * view model, so callers show the dialog, push updates and hide it through one object.
 */
package com.torleno.islearn.contentinfo.presenter

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontentui.ui.legacy.IProgressPresenter2

/**
 * Обеспечивает связь с view-моделью экрана прогресса скачивания и синхронизации данных
 */
class ProgressPresenter2(private val viewModel: IProgressViewModel2) : IProgressPresenter2 {

    override fun showProgress() {
        viewModel.showProgress()
    }

    /**
     * The same progress object is passed on without checks.
     */
    override fun updateProgress(newProgressData: LoadingProgressData) {
        viewModel.updateProgress(newProgressData)
    }

    override fun hideProgress() {
        viewModel.hideProgress()
    }
}
