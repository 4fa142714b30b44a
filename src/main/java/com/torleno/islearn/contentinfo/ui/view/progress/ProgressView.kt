/*
 * Renders a content item's progress: a progress bar with a percent label, optional date and lock
 * restriction texts, and a placeholder shown while waiting. Callers push a ProgressViewState into
 * update, which picks the sub-views to show and hands off to private helpers. The helpers look up
 * child views by id on each call, and the lazily built placeholder set is the only view state held
 * in a field. Changes to the bar's value are animated from the value it already shows.
 */
package com.torleno.islearn.contentinfo.ui.view.progress

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.goneIfOrVisible
import com.torleno.islearn.coreui.extensions.placeholderFor
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

class ProgressView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Built on first access, so the progress bar, percent text and restriction layout must already
    // be inflated children when update first runs; showPlaceholder is the only place it is used.
    private val mPlaceholders by lazy {
        context.placeholderFor(
            findViewById<ProgressBar>(R.id.pbProgress),
            findViewById<TextView>(R.id.tvPercentCount),
            findViewById<ConstraintLayout>(R.id.layRestrictions)
        )
    }

    // Every state except Hidden makes this view visible first. Waiting only toggles the
    // placeholder and leaves the restriction and percent views as they were.
    fun update(state: ProgressViewState) {
        when (state) {
            is ProgressViewState.ShowProgress -> {
                visible()
                showPlaceholder(false)
                updateProgressBar(state.progress)
                updatePercentsCount(state.progress)
                updateRestrictions(state.dateRestriction, state.locked)
            }

            is ProgressViewState.ShowRestrictionsOnly -> {
                visible()
                showPlaceholder(false)
                // Hides both the bar and the percent text, whereas the placeholder hides only the
                // bar.
                hideProgressBar()
                updateRestrictions(state.dateRestriction, state.locked)
            }

            ProgressViewState.Hidden -> {
                gone()
            }

            ProgressViewState.Waiting -> {
                visible()
                showPlaceholder(true)
            }
        }
    }

    // While the placeholder runs, the progress bar is gone. On false the bar is made visible
    // again.
    private fun showPlaceholder(isShow: Boolean) {
        mPlaceholders.startIfOrStop(isShow)

        val progressBar: ProgressBar = findViewById(R.id.pbProgress)
        progressBar.goneIfOrVisible(isShow)
    }

    private fun updateProgressBar(progress: PassingProgressViewState.Progress) {
        val progressBar: ProgressBar = findViewById(R.id.pbProgress)
        // Style, max and animation are applied only when max or value differs from what the bar
        // already holds. An unchanged pair leaves the current drawable in place.
        val isNeedResetStyle = progressBar.max != progress.max
        val isNeedAnimate = progressBar.progress != progress.value

        if (isNeedResetStyle || isNeedAnimate) {
            val resId = when(progress.style) {
                PassingProgressViewState.Style.NORMAL -> R.drawable.background_infoheader_progress_normal
                PassingProgressViewState.Style.IN_PROGRESS -> R.drawable.background_infoheader_progress_in_progress
                PassingProgressViewState.Style.FAILED -> R.drawable.background_infoheader_progress_failed
            }
            progressBar.progressDrawable = ContextCompat.getDrawable(context, resId)
            // Max is set before the animation starts, so the target is measured against the new
            // range. A null max falls back to 100 and a null value to 0.
            progressBar.max = progress.max ?: PROGRESS_MAX.toInt()
            animateProgressBarToValue(progress.value ?: 0)
        }

        progressBar.visible()
    }

    private fun updatePercentsCount(progress: PassingProgressViewState.Progress) {
        val progressValue = progress.value ?: 0
        val maxValue = progress.max ?: PROGRESS_MAX.toInt()
        // Float division keeps the fraction before truncation. For example, value 30 of max 60
        // gives 0.5 * 100 = 50, and 1 of 3 gives 33.
        val percents = ((progressValue.toFloat() / maxValue) * 100).toInt()
        findViewById<TextView>(R.id.tvPercentCount).apply {
            text = resources.expandTemplate(R.string.infoview_progress_percents) {
                replaceToNumber("count", percents)
            }
            visible()
        }
    }

    private fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.pbProgress).gone()
        findViewById<TextView>(R.id.tvPercentCount).gone()
    }

    private fun updateRestrictions(dateRestriction: String?, locked: String?) {
        val flagIcon = findViewById<ImageView>(R.id.restrictionIcon)
        val dateRestrictionText = findViewById<TextView>(R.id.restrictionDescription)
        if (dateRestriction != null) {
            flagIcon.visible()
            dateRestrictionText.text = dateRestriction
            dateRestrictionText.visible()
        } else {
            flagIcon.gone()
            dateRestrictionText.gone()
        }

        val lockIcon = findViewById<ImageView>(R.id.lockIcon)
        val lockedText = findViewById<TextView>(R.id.lockedText)
        if (locked != null) {
            lockIcon.visible()
            lockedText.text = locked
            lockedText.visible()
        } else {
            lockIcon.gone()
            lockedText.gone()
        }

        // The delimiter is only shown between two visible restriction texts
        val delimiter = findViewById<TextView>(R.id.delimiter)
        // Reads the visibility set by the two branches above, so it must run after them.
        val showDelimiter = dateRestrictionText.visibility == View.VISIBLE
                            && lockedText.visibility == View.VISIBLE
        delimiter.visibleIfOrGone(showDelimiter)
    }

    // With a single target value, the animator starts from the bar's current progress and moves
    // linearly to the target over 500 ms.
    private fun animateProgressBarToValue(progress: Int) {
        val animation = ObjectAnimator.ofInt(
            findViewById<ProgressBar>(R.id.pbProgress),
            "progress",
            progress
        )
        animation.duration = PROGRESS_ANIMATION_DURATION
        animation.interpolator = LinearInterpolator()
        animation.start()
    }

    // After the superclass restores state, both restriction icons get their drawables set again
    // from resources.
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)

        findViewById<ImageView>(R.id.restrictionIcon).setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_flag_white)
        )

        findViewById<ImageView>(R.id.lockIcon).setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_content_status_locked)
        )
    }

    companion object {
        private const val PROGRESS_MAX = 100f
        private const val PROGRESS_MIN = 0f
        private const val PROGRESS_ANIMATION_DURATION = 500L
    }

}
