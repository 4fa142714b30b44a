package com.torleno.islearn.corecontentui.ui.legacy

/**
 * Show and hide only; unlike IProgressPresenter2 it carries no progress data.
 */
interface IWaitPleasePresenter {
    /**
     * Можно глушить UI и больше ничего
     * */
    fun showWaitPlease()


    /**
     * Должен очистить UI, показывающий загрузку
     * */
    fun hideWaitPlease()
}
