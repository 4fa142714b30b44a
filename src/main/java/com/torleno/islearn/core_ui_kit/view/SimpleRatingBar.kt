/*
 * Shows a five-star rating as star images driven by a slider running from 0 to 5. Each slider
 * change is rounded up to a whole rating and reported to the listener with its fromUser flag. It
 * is then drawn by switching each star between the filled and unfilled drawables. Star drawables
 * and size come from XML attributes with defaults, and setRating pushes a value into the slider
 * and redraws directly.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.google.android.material.slider.LabelFormatter
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ViewCustomRatingBarBinding
import kotlin.math.ceil

class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private const val MAX_RATING = 5.0f
        private const val MIN_RATING = 0.0f
    }

    /**
     * Default is a no-op until onRatingChange replaces it; only one listener is kept.
     */
    private var mRatingListener: (rating: Int, fromUser: Boolean) -> Unit = { _, _ -> }

    @DrawableRes
    private var mFilledStarDrawable: Int = R.drawable.ic_review_star_filled

    @DrawableRes
    private var mUnfilledStarDrawable: Int = R.drawable.ic_review_star_unfilled

    /**
     * Pixel size applied to both the width and height of every star.
     */
    private var mStarSize: Int =
        context.resources.getDimensionPixelSize(R.dimen.simple_rating_bar_default_star_size)

    private val mBinding: ViewCustomRatingBarBinding

    init {
        if (attrs != null) {
            // Each read falls back to the value set above, so a missing attribute keeps the
            // default drawable or size.
            val array = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar)
            mFilledStarDrawable = array.getResourceId(
                R.styleable.SimpleRatingBar_filled_star_drawable,
                mFilledStarDrawable
            )
            mUnfilledStarDrawable = array.getResourceId(
                R.styleable.SimpleRatingBar_unfilled_star_drawable,
                mUnfilledStarDrawable
            )
            mStarSize =
                array.getDimensionPixelSize(R.styleable.SimpleRatingBar_star_size, mStarSize)
            array.recycle()
        }

        mBinding =
            ViewCustomRatingBarBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.ratingBar.run {
            valueFrom = MIN_RATING
            valueTo = MAX_RATING
            // No halo and no value label, so only the star images show the value.
            haloRadius = 0
            labelBehavior = LabelFormatter.LABEL_GONE
            // The value is rounded up, so a slider value of 2.3 becomes rating 3 and 0.0 stays 0,
            // before the listener and the redraw see it.
            addOnChangeListener { _, value, fromUser ->
                val rating = ceil(value).toInt()
                mRatingListener.invoke(rating, fromUser)
                renderRating(rating)
            }
        }

        // Assigning layoutParams back, rather than only mutating them, goes through
        // setLayoutParams so the new size gets laid out.
        val sizeStar: (view: ImageView) -> Unit = { view ->
            view.layoutParams = view.layoutParams.apply {
                width = mStarSize
                height = mStarSize
            }
        }

        sizeStar(mBinding.star1)
        sizeStar(mBinding.star2)
        sizeStar(mBinding.star3)
        sizeStar(mBinding.star4)
        sizeStar(mBinding.star5)
    }

    fun setRating(rating: Int) {
        mBinding.ratingBar.setValues(rating.toFloat())
        renderRating(rating)
    }

    fun onRatingChange(action: (rating: Int, fromUser: Boolean) -> Unit) {
        mRatingListener = action
    }

    fun setInteractive(isInteractive: Boolean) {
        mBinding.ratingBar.isEnabled = isInteractive
    }

    /**
     * Star n is filled when the rating is greater than n minus one. Rating 3 fills stars one to
     * three and leaves four and five unfilled, while 0 or below leaves all of them unfilled.
     */
    private fun renderRating(rating: Int) {
        val renderStar: (view: ImageView, condition: () -> Boolean) -> Unit = { view, condition ->
            val drawable = if (condition()) mFilledStarDrawable else mUnfilledStarDrawable
            view.setImageResource(drawable)
        }
        renderStar(mBinding.star1) { rating > 0 }
        renderStar(mBinding.star2) { rating > 1 }
        renderStar(mBinding.star3) { rating > 2 }
        renderStar(mBinding.star4) { rating > 3 }
        renderStar(mBinding.star5) { rating > 4 }
    }
}
