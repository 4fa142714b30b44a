/*
 * Shows an integer rating as five star images, drawing each star either filled or unselected from
 * the shared UI kit drawables.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torleno.islearn.feature_course_reviews_impl.R
import com.torleno.islearn.feature_course_reviews_impl.databinding.ViewReviewRatingBinding

class ReviewRatingView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

	private val binding: ViewReviewRatingBinding

	init {
		// Because attachToRoot is true, the layout's children are added to this view, and the
		// binding is then made on this view itself.
		LayoutInflater.from(context).inflate(R.layout.view_review_rating, this, true)
		binding = ViewReviewRatingBinding.bind(this)
	}

	fun setRating(rating: Int) {
		with(binding) {
			// Star at index i is filled when rating > i. For example, rating 3 fills stars 1 to 3
			// and leaves 4 and 5 unselected; 0 or a negative rating fills none, and any value
			// above 5 fills all five.
			arrayOf(star1, star2, star3, star4, star5).forEachIndexed { index, starImageView ->
				starImageView.setImageResource(
					if (rating > index) {
						com.torleno.islearn.core_ui_kit.R.drawable.ic_review_star_filled
					} else {
						com.torleno.islearn.core_ui_kit.R.drawable.ic_review_star_filled_unselected
					}
				)
			}
		}
	}

}
