/*
 * Backs a course reviews screen. It loads, sends, edits and deletes reviews through the reviews
 * service and passes each result to LiveData fields that the UI observes. It also keeps a review
 * draft in memory and in a draft store, and shows a review dialog once the course is observed as
 * completed. After loadData subscribes to course status, every status change recomputes the
 * completion flag and, while the screen is in the foreground, may schedule the dialog. Whether
 * rating is offered depends on three flags: whether the service allowed rating, whether the course
 * is complete, and whether the app bar is collapsed.
 */
package com.torleno.islearn.contentinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.contentinfo.domain.AssignedContentObservable
import com.torleno.islearn.contentinfo.domain.course.IReviewAppDialogFeatureToggle
import com.torleno.islearn.contentinfo.ui.adapters.reviews.ReviewsAdapter
import com.torleno.islearn.contentinfo.ui.view.ratecourse.RateCourseViewState
import com.torleno.islearn.contentinfo.ui.view.ratecourse.ReviewEditViewState
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.feature_review_app_redesign_api.IReviewAppDialog
import com.torleno.islearn.feature_review_app_redesign_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_redesign_api.ReviewAppEvent
import com.torleno.islearn.feature_reviews_api.analytics.newCloseReviewDialogEvent
import com.torleno.islearn.feature_reviews_api.analytics.newDeleteReviewEvent
import com.torleno.islearn.feature_reviews_api.analytics.newEditReviewEvent
import com.torleno.islearn.feature_reviews_api.analytics.newSendReviewEvent
import com.torleno.islearn.feature_reviews_api.analytics.newSendReviewFromDialogEvent
import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft
import com.torleno.islearn.feature_reviews_api.domain.ReviewList
import com.torleno.islearn.feature_reviews_api.service.IReviewDraftService
import com.torleno.islearn.feature_reviews_api.service.IReviewsService
import com.torleno.islearn.feature_reviews_api.service.ServiceResult
import com.torleno.islearn.feature_reviews_api.service.ServiceState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor flags isReviewFeatureEnabled and isApiSupportsReview must both be true, or no
 * review request is ever made.
 */
@Suppress("ComplexMethod", "TooManyFunctions")
class ReviewsViewModel(
    internal val courseInfo: ContentLaunchInfo,
    private val reviewsService: IReviewsService,
    internal val contentRepository: IContentRepository,
    private val isReviewFeatureEnabled: Boolean,
    private val isApiSupportsReview: Boolean,
    private val reviewDraftService: IReviewDraftService,
    private val reviewAppDialogFeatureToggle: IReviewAppDialogFeatureToggle,
    private val analyticsLogger: IAnalyticsLogger,
    private val reviewAppViewModel: IReviewAppViewModel,
    imageLoader: IImageLoader
) : ViewModel() {

    private var mCourseObservable: AssignedContentObservable? = null

    /**
     * Selects the invalidatedCache argument for fetchReviews: true until the first fetch finishes,
     * and true again after onDestroy.
     */
    private var mIsFirstOpenReviews: Boolean = true
    private var mIsForeground: Boolean = false
    private var mIsAppBarCollapsed: Boolean = false
    private var mIsRateCourseAvailable: Boolean = false
    internal var mIsCourseCompleted: Boolean = false
    /**
     * Set before the dialog delay starts, so repeated onForeground calls schedule at most one
     * completion dialog per ViewModel.
     */
    private var mIsCompletionDialogAlreadyShowed: Boolean = false
    private var mIsReviewCourseDialogAvailable: Boolean = false
    private var mIsReviewAppFeatureEnabled: Boolean = false
    internal var mInitialCourseTitle: String? = null

    var isDeletedTextDraft: Boolean = false
    var reviewDraft: ReviewDraft = ReviewDraft.empty()
    /**
     * A rating held apart from the draft; it overwrites the draft's rating whenever
     * fetchReviewDraft runs.
     */
    var cacheRating: Int = 0

    val saveReviewDraft = SingleLiveEvent<Unit>()
    val reviews = MutableLiveData<ReviewList?>(null)
    val refreshing = MutableLiveData(false)
    val isReviewEnable = MutableLiveData(true)
    val setRateCourseState = MutableLiveData<RateCourseViewState>(RateCourseViewState.NotAvailable)
    val userRating = MutableLiveData(0)
    val onBackPressed = SingleLiveEvent<Unit>()
    val showError = SingleLiveEvent(NO_ERROR)
    val editReview = SingleLiveEvent<ReviewEditViewState>()
    val showReviewCourseDialog = MutableLiveData<String?>()
    val selectDetailsTab = SingleLiveEvent<Unit>()
    val onMenuDeleteClicked = MutableLiveData<String?>()
    val onNavigationClicked = MutableLiveData<Unit>()
    val nullifyUIElements = SingleLiveEvent<Unit>()
    val showSavedReviewDraftToast = SingleLiveEvent<Unit>()
    val setReviewDraft = SingleLiveEvent<ReviewDraft>()

    /**
     * Delegates to the review-app ViewModel, so its dialog events reach this screen's observers.
     */
    val reviewAppEvents: LiveData<ReviewAppEvent>
        get() = reviewAppViewModel.reviewAppEvents

    val showReviewAppDialog: LiveData<IReviewAppDialog>
        get() = reviewAppViewModel.showReviewAppDialog

    /**
     * Call once. The observer feeds status changes into onCourseUpdated and is unsubscribed in
     * onCleared.
     */
    fun loadData() {
        mCourseObservable = AssignedContentObservable(
            contentRepository,
            courseInfo,
            ::onCourseUpdated
        )
        viewModelScope.launch {
            // The repository read runs on Dispatchers.Default, and the flags are then assigned
            // back on the main-bound viewModelScope.
            val course = withContext(Dispatchers.Default) {
                contentRepository.getContentItem(courseInfo.contentId, courseInfo.courseId)
            }
            // A null course or progress makes the status null, which counts as not completed.
            mIsCourseCompleted =
                ContentStatusGroups.LEARNING_PATH_COMPLETED_STATUS.contains(course?.progress?.status)
            mInitialCourseTitle = course?.title
        }
    }

    val reviewsAdapter = ReviewsAdapter(
        imageLoader = imageLoader,
        onMenuEditClicked = ::onMenuEditClicked,
        onMenuDeleteClicked = ::onMenuDeleteClicked
    )

    fun fetchReviews() {
        updateReviews(
            invalidatedCache = mIsFirstOpenReviews
        )
    }

    /**
     * When the feature is off, rating is hidden and refreshing is cleared without calling the
     * service, so a spinner cannot be left showing.
     */
    fun updateReviews(invalidatedCache: Boolean) {
        if (!isFeatureEnabled()) {
            isReviewEnable.value = false
            mIsRateCourseAvailable = false
            updateRateCourseState()
            refreshing.value = false
            return
        }

        viewModelScope.launch {
            refreshing.value = true
            updateUi(reviewsService.fetch(invalidatedCache))
            // Cleared only after the fetch completes, so later fetches in this lifecycle may use
            // cached data.
            mIsFirstOpenReviews = false
            refreshing.value = false
        }
    }

    fun sendReview(reviewDraft: ReviewDraft) {
        // Posted before the coroutine starts, so the UI clears its inputs before the send result
        // arrives.
        nullifyUIElements.postValue(Unit)
        viewModelScope.launch {
            refreshing.value = true
            // Checked before the send, while the stored draft still reflects what the user saved.
            val shouldLogSaveDraft = checkForUsedDraft(reviewDraft)
            analyticsLogger.log(newSendReviewEvent(shouldLogSaveDraft))
            updateUi(reviewsService.sendReview(reviewDraft))
            refreshing.value = false
            selectDetailsTab.call()
        }
    }

    fun logSendReviewFromDialogEvent() {
        analyticsLogger.log(newSendReviewFromDialogEvent())
    }

    fun logCloseReviewDialog() {
        analyticsLogger.log(newCloseReviewDialogEvent())
    }

    fun editReview(reviewId: String, reviewDraft: ReviewDraft) {
        analyticsLogger.log(newEditReviewEvent())
        viewModelScope.launch {
            refreshing.value = true
            updateUi(reviewsService.edit(reviewId, reviewDraft))
            refreshing.value = false
            selectDetailsTab.call()
        }
    }

    fun deleteReview(reviewId: String) {
        analyticsLogger.log(newDeleteReviewEvent())
        // The in-memory draft is cleared at once; the stored draft is deleted in the coroutine
        // before the delete request is sent.
        nullifyReviewDraftCache()
        viewModelScope.launch {
            deleteReviewDraft()
            refreshing.value = true
            updateUi(reviewsService.deleteReview(reviewId))
            refreshing.value = false
        }
    }

    fun nullifyDeleteEvent() {
        onMenuDeleteClicked.value = null
    }

    fun nullifyEndingCourseEvent() {
        showReviewCourseDialog.value = null
    }

    fun fetchReviewDraft() {
        // An empty in-memory draft (no text and rating 0) is taken to mean nothing is cached, so
        // the stored draft is loaded asynchronously. Otherwise the cache is emitted at once. In
        // both cases the rating is replaced by cacheRating.
        if (reviewDraft.text.isEmpty() && reviewDraft.rating == 0) {
            viewModelScope.launch {
                reviewDraft = updateWithNewRating(reviewDraftService.get())
                setReviewDraft.postValue(reviewDraft)
            }
        } else {
            reviewDraft = updateWithNewRating(reviewDraft)
            setReviewDraft.value = reviewDraft
        }
    }

    /**
     * A draft is stored only when its text is non-empty. A null draft, or one with only a rating,
     * deletes the stored draft instead of saving it.
     */
    fun saveReviewDraft(reviewDraft: ReviewDraft?) {
        viewModelScope.launch {
            if (reviewDraft != null && reviewDraft.text.isNotEmpty()) {
                reviewDraftService.save(reviewDraft)
                showSavedReviewDraftToast.postValue(Unit)
            } else {
                deleteReviewDraft()
            }
        }
    }

    /**
     * A null argument resets the cache to an empty draft, which makes the next fetchReviewDraft
     * read from the store.
     */
    fun cacheReviewDraft(reviewDraft: ReviewDraft?) {
        if (reviewDraft != null) {
            this.reviewDraft = reviewDraft
        } else {
            nullifyReviewDraftCache()
        }
    }

    /**
     * Only asks the UI to provide its current draft; the UI is expected to answer through
     * saveReviewDraft(ReviewDraft?).
     */
    fun saveReviewDraft() {
        saveReviewDraft.postValue(Unit)
    }

    fun onForeground() {
        mIsForeground = true
        tryShowDialogOnCourseCompletion()
    }

    fun onGoesBackground() {
        mIsForeground = false
    }

    /**
     * Makes the next fetchReviews request an invalidated cache.
     */
    fun onDestroy() {
        mIsFirstOpenReviews = true
    }

    fun onToolbarNavigateClicked() {
        onBackPressed.call()
    }

    fun onAppBarCollapsed(isAppBarCollapsed: Boolean) {
        mIsAppBarCollapsed = isAppBarCollapsed
        updateRateCourseState()
    }

    /**
     * Dismisses the review-app dialog and stops course status callbacks after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        reviewAppViewModel.dismiss()
        mCourseObservable?.unsubscribe()
    }

    /**
     * The review-app dialog takes priority over the course review dialog. Both availability flags
     * are set only in onCourseUpdated, so nothing is shown until a completed status has been
     * observed.
     */
    private fun tryShowDialogOnCourseCompletion() {
        if (mIsCompletionDialogAlreadyShowed) {
            return
        }

        if (mIsReviewAppFeatureEnabled) {
            mIsCompletionDialogAlreadyShowed = true
            viewModelScope.launch {
                // COMPLETION_COURSE_DIALOG_DELAY_MS is 2000 ms. Because the coroutine is in
                // viewModelScope, the dialog is not launched if the ViewModel is cleared before
                // the delay ends.
                delay(COMPLETION_COURSE_DIALOG_DELAY_MS)
                reviewAppViewModel.launch()
                mIsCompletionDialogAlreadyShowed = true
            }
        } else if (mIsReviewCourseDialogAvailable) {
            mIsCompletionDialogAlreadyShowed = true
            viewModelScope.launch {
                delay(COMPLETION_COURSE_DIALOG_DELAY_MS)
                showReviewCourseDialog.postValue(mInitialCourseTitle)
            }
        }
    }

    /**
     * Unlike the completion path, this does not set the already-shown flag, so it can show the
     * dialog any number of times.
     */
    fun tryShowReviewCourseDialog() {
        if (mIsReviewCourseDialogAvailable) {
            showReviewCourseDialog.postValue(mInitialCourseTitle)
        }
    }

    // True when the review being sent overlaps with a non-empty, still stored draft
    internal suspend fun checkForUsedDraft(reviewDraftForSend: ReviewDraft): Boolean {
        // Example: the stored text is "Great course" and the text being sent is "Great course,
        // thanks". One contains the other, so notEqualContentDraft is false. If the draft was not
        // deleted and is not empty, the result is true.
        val contentDraft = reviewDraftService.get().text
        val notEqualContentDraft = !reviewDraftForSend.text.contains(contentDraft) &&
                !contentDraft.contains(reviewDraftForSend.text)
        val emptyDraft = contentDraft.isEmpty()

        return !(notEqualContentDraft || isDeletedTextDraft || emptyDraft)
    }

    private fun onMenuEditClicked(reviewDraftEdit: ReviewEditViewState) {
        editReview.value = reviewDraftEdit
    }

    private fun onMenuDeleteClicked(reviewId: String) {
        onMenuDeleteClicked.value = reviewId
    }

    /**
     * Mutates the draft passed in, as well as returning it.
     */
    private fun updateWithNewRating(reviewDraft: ReviewDraft): ReviewDraft {
        reviewDraft.rating = cacheRating
        return reviewDraft
    }

    private fun nullifyReviewDraftCache() {
        reviewDraft = ReviewDraft.empty()
    }

    internal suspend fun deleteReviewDraft() {
        reviewDraftService.delete()
    }

    private fun updateUi(
        reviewsResponse: ServiceResult<ReviewList>
    ) {
        // A network success always makes rating available, then applies the course-completion and
        // app-bar checks.
        if (reviewsResponse is ServiceResult.Success) {
            reviews.value = reviewsResponse.data
            userRating.value = reviewsResponse.data.userRating
            mIsRateCourseAvailable = true
            updateRateCourseState()
        } else if (reviewsResponse is ServiceResult.SuccessFromDB) {
            reviews.value = reviewsResponse.data
            userRating.value = reviewsResponse.data.userRating
            handleServiceError(reviewsResponse.serviceState)
            if (reviewsResponse.data.userRating != 0) {
                mIsRateCourseAvailable = true
            }
        } else if (reviewsResponse is ServiceResult.Error) {
            // An error disables the reviews section and surfaces the error code, leaving the last
            // list in place.
            isReviewEnable.value = false
            handleServiceError(reviewsResponse.serviceState)
        } else if (reviewsResponse is ServiceResult.DisableReviews) {
            // Disabled reviews hide rating without showing an error.
            isReviewEnable.value = false
            mIsRateCourseAvailable = false
            updateRateCourseState()
        }
    }

    /**
     * Maps the state to a showError code. NoData shows no code but still hides rating; NoError
     * returns early and leaves rating unchanged.
     */
    private fun handleServiceError(serviceState: ServiceState) {
        @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
        when (serviceState) {
            is ServiceState.Unknown -> showError.value = UNKNOWN
            is ServiceState.ServerError -> showError.value = SERVER_ERROR
            is ServiceState.NoConnection -> showError.value = NO_CONNECTION
            ServiceState.NoData -> Unit
            is ServiceState.NoError -> return
        }.getExhaustive()

        mIsRateCourseAvailable = false
        updateRateCourseState()
    }

    /**
     * Rating appears only when the service allowed it and the course is completed. For example,
     * available and completed with a collapsed app bar gives Available(expanded = true).
     */
    private fun updateRateCourseState() {
        if (!mIsRateCourseAvailable) {
            setRateCourseState.value = RateCourseViewState.NotAvailable
            return
        }
        setRateCourseState.value = if (mIsCourseCompleted) {
            RateCourseViewState.Available(
                expanded = mIsAppBarCollapsed
            )
        } else {
            RateCourseViewState.NotAvailable
        }
    }

    private fun isFeatureEnabled(): Boolean {
        return isReviewFeatureEnabled && isApiSupportsReview
    }

    /**
     * Status callbacks are moved onto the main thread because the code below writes LiveData
     * values and reads reviews.value.
     */
    private fun onCourseUpdated(status: ContentStatus) {
        viewModelScope.launch(Dispatchers.Main) {

            mIsCourseCompleted = ContentStatusGroups.LEARNING_PATH_COMPLETED_STATUS.contains(status)

            // The toggle and the "not yet rated" check are captured only while the course is
            // complete and no dialog has been shown. If reviews has not loaded, userRating is
            // null, which is not 0, so the course dialog stays unavailable.
            if (mIsCourseCompleted && !mIsCompletionDialogAlreadyShowed) {
                mIsReviewAppFeatureEnabled = reviewAppDialogFeatureToggle.isEnabled()
                mIsReviewCourseDialogAvailable = reviews.value?.userRating == 0
            }

            if (mIsForeground) {
                tryShowDialogOnCourseCompletion()
            }

            updateRateCourseState()
        }
    }

    /**
     * NO_CONNECTION, SERVER_ERROR and UNKNOWN are the codes emitted through showError. NO_ERROR is
     * only its initial value.
     */
    companion object {
        const val NO_CONNECTION: Int = 2
        const val SERVER_ERROR: Int = 1
        const val UNKNOWN: Int = 3
        private const val NO_ERROR = 0
        private const val COMPLETION_COURSE_DIALOG_DELAY_MS = 2000L
    }
}
