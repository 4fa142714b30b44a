/*
 * Turns the rating request's events from IReviewAppViewModel into feature events for the main
 * menu. From construction it collects the view model's events in the injected scope. When the
 * toggle is on, checkState emits Processing and asks the view model to check the conditions for
 * completed courses. The events that result arrive through that collection and are re-emitted here
 * as show, hide or disabled.
 */
package com.torleno.islearn.feature_review_app_impl

import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.corefeature.feature.IFeatureEventProvider
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_api.ReviewAppEvent
import com.torleno.islearn.feature_review_app_api.Source
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The redesigned rating request over the main menu: asked after the completed courses, shown and
 * hidden as its store tells.
 */
@FeatureScope
class ReviewAppFeatureEventProvider @Inject constructor(
    private val reviewAppViewModel: IReviewAppViewModel,
    private val featureToggle: FirebaseRedesignedReviewAppFeatureToggle,
    private val coroutineScope: CoroutineScope,
) : IFeatureEventProvider {

    /**
     * replay = 1 with an initial Disabled means a new subscriber always sees the latest state
     * first. With no subscribers yet, tryEmit cannot fail here.
     */
    private val mEvent = MutableSharedFlow<IFeatureEvent>(replay = 1).apply {
        tryEmit(IFeatureEvent.Disabled)
    }

    override val event: SharedFlow<IFeatureEvent>
        get() = mEvent.asSharedFlow()

    init {
        // Collection lasts as long as the injected scope, so events are mapped even between calls
        // to checkState.
        coroutineScope.launch { reviewAppViewModel.reviewAppEvents.collect(::onReviewAppEvent) }
    }

    override suspend fun checkState() {
        // With the toggle off, it only reports Disabled and asks the view model nothing.
        if (!featureToggle.isEnabled()) return mEvent.emit(IFeatureEvent.Disabled)
        // Launched in the scope, so checkState returns without waiting for checkConditions. Its
        // Boolean result is not used, because the outcome arrives as an event.
        coroutineScope.launch {
            mEvent.emit(IFeatureEvent.Processing)
            reviewAppViewModel.checkConditions(Source.Courses)
        }
    }

    override fun cancel() = Unit

    private suspend fun onReviewAppEvent(event: ReviewAppEvent) {
        when (event) {
            is ReviewAppEvent.ShowReviewApp -> mEvent.emit(ReviewAppFeatureEvent.ShowReviewApp(event.reviewAppFragmentsProvider))
            is ReviewAppEvent.ShowNegativeReviewFragment ->
                mEvent.emit(ReviewAppFeatureEvent.ShowNegativeReviewFragment(event.fragmentProvider))
            ReviewAppEvent.Closed -> mEvent.emit(ReviewAppFeatureEvent.HideReviewApp)
            // Both end states report the feature as disabled. The toast and legacy-dialog events
            // below are not shown over the menu.
            ReviewAppEvent.CloseFeature, ReviewAppEvent.CanNotShowReview -> mEvent.emit(IFeatureEvent.Disabled)
            is ReviewAppEvent.ShowToast, is ReviewAppEvent.ChangeLegacyReviewAppDialogOpenState -> Unit
        }
    }
}
