/*
 * Turns an MVI store's labels and review-eligibility checks into one replayed stream of
 * ReviewAppEvent for the UI to collect. launch() collects the store's labels while the caller's
 * coroutine runs, and turns each label into events or a navigator call. onCourseCompleted and
 * checkConditions each ask an eligibility use case, then onPreferenceHandled weighs that answer
 * against two feature toggles. All events go through a single shared flow with a replay of one, so
 * a late subscriber gets only the newest event.
 */
package com.torleno.islearn.feature_review_app_impl

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_api.ReviewAppEvent
import com.torleno.islearn.feature_review_app_api.Source
import com.torleno.islearn.feature_review_app_impl.domain.certificate.CanShowAfterViewCertificatesUseCase
import com.torleno.islearn.feature_review_app_impl.domain.course.CanShowAfterCourseUseCase
import com.torleno.islearn.feature_review_app_impl.domain.rank.CanShowAfterViewRankUseCase
import com.torleno.islearn.feature_review_app_impl.navigation.IReviewAppNavigator
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppLabel
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.legacy.ReviewAppDialogHolder

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @param store - стор отвечающий за оценку приложения в legacy диалоге
 * @param navigator - навигатор для открытия playMarket
 * @param dialogHolder - хранитель состояния legacy диалога (открыт/не открыт)
 * @param coroutineContextProvider - провайдер контекстов для корутин
 * @param redesignFeatureToggle - тумблер для переключения legacy диалога на новый экран оценки
 */
@FeatureScope
internal class ReviewAppStore @Inject constructor(
    private val store: IReviewAppStore,
    private val navigator: IReviewAppNavigator,
    private val dialogHolder: ReviewAppDialogHolder,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val canShowAfterCourseReviewApp: CanShowAfterCourseUseCase,
    private val canShowAfterViewCertificates: CanShowAfterViewCertificatesUseCase,
    private val canShowAfterViewRankUseCase: CanShowAfterViewRankUseCase,
    private val redesignFeatureToggle: FirebaseRedesignedReviewAppFeatureToggle,
    private val enabledFeatureToggle: FirebaseReviewAppFeatureToggle,
) : IReviewAppViewModel {

    /**
     * With replay = 1, a collector that subscribes after an emission still receives the latest
     * event, and each new emission replaces it.
     */
    private val mReviewAppEvent: MutableSharedFlow<ReviewAppEvent> = MutableSharedFlow(replay = 1)
    /**
     * Each read returns a read-only view over the same mutable flow, so callers can collect but
     * not emit.
     */
    override val reviewAppEvents: SharedFlow<ReviewAppEvent>
        get() = mReviewAppEvent.asSharedFlow()

    /**
     * coroutineScope waits for the launched collection, so this call suspends until the caller's
     * coroutine is cancelled or the label flow completes.
     */
    override suspend fun launch() {
        coroutineScope {
            store.labels
                .onEach(::handleLabel)
                .launchIn(this)
        }
    }

    /**
     * метод, обрабатывающий лейблы
     * @param label - лейбл
     */
    private suspend fun handleLabel(label: ReviewAppLabel) {
        when (label) {
            ReviewAppLabel.ShowToast -> {
                mReviewAppEvent.emit(ReviewAppEvent.ShowToast(R.string.review_app_toast_text))
            }
            ReviewAppLabel.OpenPlayMarket -> navigator.openPlayMarket()
            ReviewAppLabel.CloseDialog -> {
                // The dialog state is reset with null before Closed is sent, so collectors see the
                // dialog dismissed first and the replay slot ends holding Closed.
                mReviewAppEvent.emit(ReviewAppEvent.ChangeLegacyReviewAppDialogOpenState(null))
                mReviewAppEvent.emit(ReviewAppEvent.Closed)
            }
            ReviewAppLabel.OpenNegativeReviewAppFragment -> {
                // Closed goes first, so the fragment event is the one kept for replay.
                mReviewAppEvent.emit(ReviewAppEvent.Closed)
                mReviewAppEvent.emit(
                    ReviewAppEvent.ShowNegativeReviewFragment(ReviewAppFragmentProvider())
                )
            }
            ReviewAppLabel.CloseNegativeReviewAppFragment -> {
                // Тут нам ничего делать не нужно
            }
            ReviewAppLabel.CloseFeature -> mReviewAppEvent.emit(ReviewAppEvent.CloseFeature)
        }
    }

    override suspend fun onCourseCompleted() {
        // When the redesign toggle is on, nothing is emitted here, not even CanNotShowReview.
        if (redesignFeatureToggle.isEnabled()) return
        val canShow = canShowAfterCourseReviewApp(true)
        onPreferenceHandled(canShow)
    }

    /**
     * Returns the use case's raw answer whatever the toggles say, so it may return true while
     * CanNotShowReview is emitted.
     */
    override suspend fun checkConditions(source: Source) : Boolean {
        val canShow = when (source) {
            Source.Courses -> canShowAfterCourseReviewApp()
            Source.Certificates -> canShowAfterViewCertificates()
            is Source.Profile -> canShowAfterViewRankUseCase(source.userRank)
        }
        onPreferenceHandled(canShow)
        return canShow
    }

    /**
     * Метод для обработки feature toggle
     * @param canShow - изначальное решение если разрешено то показываем
     */
    private suspend fun onPreferenceHandled(canShow: Boolean) {
        withContext(coroutineContextProvider.main) {
            // Example: enabled toggle on, canShow true and redesign off emits the legacy dialog
            // event carrying dialogHolder. If either the enabled toggle or canShow is false,
            // CanNotShowReview is emitted.
            if (enabledFeatureToggle.isEnabled() && canShow) {
                if (redesignFeatureToggle.isEnabled()) {
                    mReviewAppEvent.emit(ReviewAppEvent.ShowReviewApp(ReviewAppFragmentProvider()))
                } else {
                    mReviewAppEvent.emit(ReviewAppEvent.ChangeLegacyReviewAppDialogOpenState(dialogHolder))
                }
            } else {
                mReviewAppEvent.emit(ReviewAppEvent.CanNotShowReview)
            }
        }
    }
}
