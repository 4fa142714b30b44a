/*
 * Exposes a wait-please use case whose presenter calls back here, mirroring show and hide as true
 * and false on one LiveData.
 */
package com.torleno.islearn.contentinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.contentinfo.presenter.IWaitPleaseViewModel
import com.torleno.islearn.contentinfo.presenter.WaitPleasePresenter
import com.torleno.islearn.corecontentui.ui.legacy.IWaitPleaseUseCase
import com.torleno.islearn.corecontentui.ui.legacy.WaitPleaseUseCase

class DelegateWaitPleaseViewModel : ViewModel(), IWaitPleaseViewModel {

    /**
     * Plain MutableLiveData rather than a single event, so an observer that attaches later gets
     * the last shown or hidden state again.
     */
    val showWaitEvent = MutableLiveData<Boolean>()

    val useCase: IWaitPleaseUseCase = WaitPleaseUseCase(WaitPleasePresenter(this))

    override fun showWaitPlease() {
        showWaitEvent.postValue(true)
    }

    override fun hideWaitPlease() {
        showWaitEvent.postValue(false)
    }
}
