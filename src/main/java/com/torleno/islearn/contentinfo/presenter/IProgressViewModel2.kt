package com.torleno.islearn.contentinfo.presenter

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData

/**
 * Обновления прогресса процесса синхронизации или скачивания
 */
interface IProgressViewModel2 {

    /**
     * Отобразить диалог прогресса
     */
    fun showProgress()

    /**
     * Обновить прогресс для диалога прогресса [showProgress]
     *
     * @param data данные текущего прогресса операции синхронизации или скачивания
     */
    fun updateProgress(data: LoadingProgressData)

    /**
     * Скрыть диалог прогресса
     */
    fun hideProgress()
}
