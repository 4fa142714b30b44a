package com.torleno.islearn.corecontentui.ui.legacy

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData

/**
 * Unlike the presenter, showProgress has no default here; null progress data is allowed.
 */
interface IProgressUseCase {
    /**
     * Можно глушить UI и больше ничего
     * */
    fun showProgress()

    /**
     * Обновить степень загрузки/прогресс загрузки
     * */
    fun updateProgress(data: LoadingProgressData?)


    /**
     * Должен очистить UI, показывающий загрузку
     * */
    fun hideProgress()
}
