/*
 * Shows the rating request and wires it to the injected store: star picks and button clicks become
 * intents, and each state re-renders the button and subtitle.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_review_app_impl.R
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppIntent
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The rating request: the stars, then Continue to the store's page or the feedback form.
 */
class ReviewAppFragment : BaseFragment(R.layout.fragment_review_app) {

    @Inject
    lateinit var store: IReviewAppStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first: the accept below and onViewCreated both use the lateinit store.
        IReviewAppComponent.get().inject(this)
        // Skipped on recreation, so a restored fragment does not record the open date again.
        if (savedInstanceState == null) store.accept(ReviewAppIntent.SaveOpenReviewAppDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RatingView>(R.id.ratingView).setOnSelectListener {
            store.accept(ReviewAppIntent.ChangeSelectedStarsCount(it))
        }
        view.findViewById<View>(R.id.rating).setOnClickListener { store.accept(ReviewAppIntent.Submit) }
        // Collected in the view's lifecycle scope, so it stops when the view is destroyed and
        // starts again with each new view.
        store.states.onEach { render(view, it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(view: View, state: ReviewAppState) {
        // Disabled while NEUTRAL, so a click can only send Submit with a positive or negative
        // rating.
        view.findViewById<View>(R.id.rating).isEnabled = state.ratingState != ReviewAppState.RatingState.NEUTRAL
        view.findViewById<TextView>(R.id.subtitle).setText(
            when (state.ratingState) {
                // The subtitle follows the rating state and changes as stars are picked.
                ReviewAppState.RatingState.POSITIVE -> R.string.review_app_subtitle1
                ReviewAppState.RatingState.NEGATIVE -> R.string.review_app_subtitle2
                ReviewAppState.RatingState.NEUTRAL -> R.string.review_app_text1
            }
        )
    }
}
