/*
 * Shows one review's form. init sets the review id and loads the form's address, which becomes the
 * state's url. submit keeps the answers on the device, starts sending them through
 * CloseReviewUseCase and goes back; close only goes back.
 */
package ispring.islearn.feature_employee_appraisal_impl.presentation.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreutils.uiLazy
import ispring.islearn.feature_employee_appraisal_impl.domain.CloseReviewUseCase
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.IEmployeeAppraisalRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.result.ErrorType
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import ispring.islearn.feature_employee_appraisal_impl.domain.review.IReviewRequestRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.Request
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.RequestId
import ispring.islearn.feature_employee_appraisal_impl.navigation.IEmployeeAppraisalNavigator
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The form of a review, the portal's page: its answers are kept on the device and sent, online
 * now or once the device is.
 */
class ReviewViewModel @Inject constructor(
    private val navigator: IEmployeeAppraisalNavigator,
    private val repository: IEmployeeAppraisalRepository,
    private val requestRepository: IReviewRequestRepository,
    private val closeReviewUseCase: CloseReviewUseCase,
    initialState: ReviewState,
) : ViewModel() {

    private val mState = MutableStateFlow(initialState)
    val state: StateFlow<ReviewState> by uiLazy { mState.asStateFlow() }

    fun init(reviewId: String) {
        mState.value = mState.value.copy(reviewId = reviewId)
        load()
    }

    fun load() {
        // Each call, a retry included, shows LOADING before the request starts.
        mState.value = mState.value.copy(type = ReviewState.Type.LOADING)
        viewModelScope.launch {
            // The address is requested for the id held in state when the coroutine runs, so init
            // must set the id first. On an error any earlier url stays. Only NoInternetConnection
            // maps to NO_INTERNET; every other error type maps to SERVER_ERROR.
            mState.value = when (val result = repository.getReviewUrl(mState.value.reviewId)) {
                is Result.Success -> mState.value.copy(url = result.data, type = ReviewState.Type.CONTENT)
                is Result.Error -> mState.value.copy(
                    type = if (result.type == ErrorType.NoInternetConnection) ReviewState.Type.NO_INTERNET else ReviewState.Type.SERVER_ERROR
                )
            }
        }
    }

    /**
     * The form's answers, as the page gives them, at [date].
     */
    fun submit(answers: String, date: Date) {
        val reviewId = mState.value.reviewId
        viewModelScope.launch {
            // setRequest finishes before the use case starts, so the send that the use case
            // launches finds these answers kept under the review's id.
            requestRepository.setRequest(Request(RequestId(reviewId), answers, date, null, 0), reviewId)
            closeReviewUseCase(reviewId)
            // Goes back only after the answers are kept; the sending carries on in the use case's
            // own scope, not in viewModelScope.
            navigator.back()
        }
    }

    fun close() = navigator.back()

    override fun onCleared() {
        // Destroys what WebViewStorage holds under this class's string form when the view model is
        // cleared.
        WebViewStorage.destroy(ReviewViewModel::class.toString())
        super.onCleared()
    }
}
