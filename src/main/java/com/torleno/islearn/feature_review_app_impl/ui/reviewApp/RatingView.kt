/*
 * A five-star rating control that turns touches into a star count, repaints the stars and reports
 * each change to a listener. A touch is clamped to the view width, mapped onto the 1..5 range
 * (mirrored for right-to-left layouts), rounded and passed to setState. setState checks the value,
 * ignores repeats, repaints and then notifies the listener. Saved state packs the count with the
 * parent's state in a Bundle, so a restore repaints the stars without calling the listener.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreutils.extrapolate
import com.torleno.islearn.feature_review_app_impl.R
import com.torleno.islearn.feature_review_app_impl.databinding.LayRatingBarBinding
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Stays null until onFinishInflate runs, and render does nothing while it is null.
     */
    private var mBinding: LayRatingBarBinding? = null

    /**
     * Holds 0..5, where 0 means no star is selected; because it starts at 0, setState(0) returns
     * early and does not notify the listener.
     */
    private var mState: Int = 0

    private var mOnSelect: (Int) -> Unit = {  }

    // Save state key
    private val SUPER_STATE = "super_state"
    private val STATE = "state"

    // States
    private val NO_STAR_STATE = 0
    private val ONE_STAR_STATE = 1
    private val TWO_STAR_STATE = 2
    private val THREE_STAR_STATE = 3
    private val FOUR_STAR_STATE = 4
    private val FIVE_STAR_STATE = 5

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding = LayRatingBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches dragged past either edge are held at the edge, so they map to an end star.
        val x = event.x.coerceIn(0f, width.toFloat())

        // Map the touch position across the view width onto the 1..5 star range
        val state =
            if (resources.isRtl()) x.extrapolate(FIVE_STAR_STATE.toFloat(), ONE_STAR_STATE.toFloat(), 0f, width.toFloat())
            else x.extrapolate(ONE_STAR_STATE.toFloat(), FIVE_STAR_STATE.toFloat(), 0f, width.toFloat())

        // roundToInt picks the nearest star, so a mapped value of 2.4 gives 2 and 2.5 gives 3.
        setState(state.roundToInt())

        // Every event is consumed, including down, move and up, so the view keeps getting the
        // gesture and the stars follow a drag.
        return true
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        bundle.putInt(STATE, mState)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var innerState = state

        if (innerState is Bundle) {
            // Sets the count directly and calls render instead of setState, so a restore never
            // calls the listener; a state that is not a Bundle passes through unchanged.
            mState = innerState.getInt(STATE)
            innerState = innerState.getParcelable(SUPER_STATE)

            render()
        }

        super.onRestoreInstanceState(innerState)
    }

    fun setOnSelectListener(onSelect: (Int) -> Unit) {
        mOnSelect = onSelect
    }

    fun setState(state: Int) {
        // Accepts 0..5 inclusive and throws IllegalArgumentException otherwise.
        require(state in NO_STAR_STATE until FIVE_STAR_STATE + 1)

        if (mState == state) {
            // State hasn't been changed
            return
        }

        mState = state
        render()

        mOnSelect(mState)
    }

    private fun render() = mBinding?.run {
        // Star k is lit when the count is at least k+1, so a count of 3 lights star0 to star2 and
        // leaves star3 and star4 unlit.
        star0.setStarSelected(mState in ONE_STAR_STATE until FIVE_STAR_STATE + 1)
        star1.setStarSelected(mState in TWO_STAR_STATE until FIVE_STAR_STATE + 1)
        star2.setStarSelected(mState in THREE_STAR_STATE until FIVE_STAR_STATE + 1)
        star3.setStarSelected(mState in FOUR_STAR_STATE until FIVE_STAR_STATE + 1)
        star4.setStarSelected(mState == FIVE_STAR_STATE)
    }

    private fun ImageView.setStarSelected(isSelected: Boolean) {
        if (isSelected) setImageResource(R.drawable.ic_selected_star) else setImageResource(R.drawable.ic_unselected_star)
    }
}
