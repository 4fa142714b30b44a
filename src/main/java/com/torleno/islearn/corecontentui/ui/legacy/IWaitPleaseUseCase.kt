package com.torleno.islearn.corecontentui.ui.legacy

/**
 * Same show/hide pair as IWaitPleasePresenter, which WaitPleaseUseCase forwards to.
 */
interface IWaitPleaseUseCase {
    /**
     * Можно глушить UI и больше ничего
     * */
    fun showWaitPlease()


    /**
     * Должен очистить UI, показывающий загрузку
     * */
    fun hideWaitPlease()
}
