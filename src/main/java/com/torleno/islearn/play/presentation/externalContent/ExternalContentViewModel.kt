/*
 * Keeps the content id for an external content screen. On back, it requests that content's course
 * status and then navigates back, one after the other in viewModelScope.
 */
package com.torleno.islearn.play.presentation.externalContent

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.corecontent.domain.externalContent.RequestCourseStatusUseCase
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExternalContentViewModel @Inject constructor(
    initialState: ExternalContentState,
    private val requestCourseStatus: RequestCourseStatusUseCase,
    private val navigator: IBaseNavigator,
) : SingleStateViewModel<ExternalContentState, Nothing>(initialState) {

    fun initArgs(contentId: Long) {
        modifyState { copy(contentId = contentId) }
    }

    fun onBack() {
        // While contentId is null, back neither requests the status nor navigates.
        CurrentState.contentId?.also { contentId ->
            viewModelScope.launch {
                requestCourseStatus(contentId)
                // Navigation waits until requestCourseStatus returns, and it is skipped if the
                // scope is cancelled first.
                navigator.back()
            }
        }
    }
}
