/*
 * Base view model that turns showError calls from the shared error interface into DomainError
 * events on showErrorEvent for an observing screen to display.
 */
package com.torleno.islearn.play.viewmodel

import androidx.lifecycle.ViewModel
import com.torleno.islearn.corecontentui.ui.legacy.IErrorViewModel
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent

@Deprecated(
    message = "Используйте композицию вместо наследования"
)
abstract class ErrorViewModel : ViewModel(), IErrorViewModel {
    val showErrorEvent = SingleLiveEvent<DomainError>()

    override fun showError(error: DomainError) {
        showErrorEvent.postValue(error)
    }
}
