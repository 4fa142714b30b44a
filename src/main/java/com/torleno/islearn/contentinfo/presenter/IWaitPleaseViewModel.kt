package com.torleno.islearn.contentinfo.presenter

/**
 * Обновления показа диалога ожидания
 */
interface IWaitPleaseViewModel {

    /**
     * Отобразить диалог кратковременного ожидания
     */
    fun showWaitPlease()

    /**
     * Скрыть диалог кратковременного ожидания
     */
    fun hideWaitPlease()
}
