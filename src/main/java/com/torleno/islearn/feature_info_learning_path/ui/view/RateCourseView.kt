/*
 * Shows or hides a course rating widget and sets up its rating bar and label from a
 * CourseReviewState. It also passes ratings the user picks on to a callback the caller supplies.
 * Each update() call sets visibility, interactivity, rating and label text again, so the view
 * shows only the latest state.
 */
package com.torleno.islearn.feature_info_learning_path.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_course_reviews_api.CourseReviewState
import com.torleno.islearn.feature_info_learning_path.databinding.ViewRatingCourseBinding

class RateCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflates the layout with this view as parent and attaches it at once, so the child views
     * exist before the first update() call.
     */
    private val mBinding = ViewRatingCourseBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(state: CourseReviewState) {
        when (state) {
            CourseReviewState.Available -> {
                visible()
                mBinding.ratingBar.setInteractive(true)
                // Resets to 0 so a rating from an earlier AlreadyRated state does not carry over
                // into the Available state.
                mBinding.ratingBar.setRating(0)
                mBinding.ratingWidgetText.text = context.getString(R.string.rate_the_course)
            }
            CourseReviewState.Disabled -> {
                gone()
            }
            is CourseReviewState.AlreadyRated -> {
                visible()
                mBinding.ratingBar.setInteractive(false)
                // Shows the stored rating but locks the bar, so a course that is already rated
                // cannot be rated again from this view.
                mBinding.ratingBar.setRating(state.rating)
                mBinding.ratingWidgetText.text = context.getString(R.string.your_rating)
            }
        }
    }

    fun onRatingChangeByUser(action: (rating: Int) -> Unit) {
        // Changes not flagged fromUser are dropped, so action receives only ratings the user
        // picked.
        mBinding.ratingBar.onRatingChange { rating, fromUser ->
            if (fromUser) action(rating)
        }
    }
}
