package com.torleno.islearn.corecontentui.ui.legacy

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData

/**
 * showProgress has an empty default, so implementers may ignore it; updateProgress also receives
 * null on reset.
 */
interface IProgressPresenter2 {
    /**
     * Можно глушить UI и больше ничего
     * */
    fun showProgress() {}

    /**
     * Обновить степень загрузки/прогресс загрузки
     * */
    fun updateProgress(newProgressData: LoadingProgressData?)


    /**
     * Должен очистить UI, показывающий загрузку
     * */
    fun hideProgress()
}
