/*
 * Shows a content item's progress as an animated bar with a percent label, plus optional
 * date-restriction and locked notes, or a loading placeholder while waiting. The children are
 * inflated once the layout finishes inflating, and the placeholder is set up at the same moment.
 * update picks which private helpers run for each state. Each helper works through the binding, so
 * calls made before inflation do nothing. The bar redraws and animates only when its max or its
 * whole-number value changes.
 */
package com.torleno.islearn.corecontentui.ui.view.progress

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.databinding.ViewInfoviewProgressBinding
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState.Progress
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState.Style
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.placeholderFor
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.extensions.roundTo2AsString

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var mBinding: ViewInfoviewProgressBinding? = null
    private var mPlaceholders: EmptyPlaceholder? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        mBinding = ViewInfoviewProgressBinding.inflate(LayoutInflater.from(context), this, true).also {
            // The placeholder covers the bar, the percent label and the restrictions layout, and
            // showPlaceholder starts or stops it.
            mPlaceholders = context.placeholderFor(it.pbProgress, it.tvPercentCount, it.layRestrictions)
        }
    }

    fun update(state: ProgressViewState) {
        when (state) {
            is ProgressViewState.ShowRestrictionsOnly -> {
                this.visible()
                // showPlaceholder(false) makes the bar visible, so hideProgressBar must run after
                // it to hide the bar again.
                showPlaceholder(false)
                hideProgressBar()
                updateRestrictions(state.dateRestriction, state.locked)
            }
            is ProgressViewState.ShowProgress -> {
                this.visible()
                showPlaceholder(false)
                updateProgressBar(state.progress)
                updatePercentsCount(state.progress)
                updateRestrictions(state.dateRestriction, state.locked)
            }
            is ProgressViewState.Waiting -> {
                // Waiting leaves the percent label and the restriction texts as the last state set
                // them.
                this.visible()
                showPlaceholder(true)
            }
            is ProgressViewState.Hidden -> {
                this.gone()
            }
        }
    }

    private fun showPlaceholder(isShow: Boolean) {
        mPlaceholders?.startIfOrStop(isShow)
        // The bar is hidden while the placeholder runs and shown again when it stops.
        mBinding?.pbProgress?.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    private fun updateProgressBar(progress: Progress) {
        mBinding?.apply {
            // Both checks compare against the bar's current values, and the value is truncated
            // first. For example, a value of 40.7 with max 100 against a bar at 40 of 100 skips
            // the redraw. A change of style alone also keeps the current drawable.
            val isMaxChanged = pbProgress.max != progress.max

            val isProgressValueChanged = pbProgress.progress != progress.value?.toInt()
            if (isMaxChanged || isProgressValueChanged) {
                val progressDrawable: Int = when (progress.style) {
                    Style.NORMAL -> R.drawable.background_infoheader_progress_normal
                    Style.IN_PROGRESS -> R.drawable.background_infoheader_progress_in_progress
                    Style.FAILED -> R.drawable.background_infoheader_progress_failed
                }

                pbProgress.progressDrawable = context.drawable(progressDrawable)
                // A missing max falls back to 100, and a missing value falls back to 0.
                pbProgress.max = progress.max ?: PROGRESS_MAX

                animateProgressBarToValue(
                    (progress.value ?: PROGRESS_MIN).toInt()
                )
            }

            pbProgress.visible()
        }
    }

    private fun updatePercentsCount(progress: Progress) {
        mBinding?.apply {
            val completed: Number = progress.value?.toFloat() ?: PROGRESS_MIN
            val total = progress.max ?: PROGRESS_MAX
            tvPercentCount.text = resources.expandTemplate(R.string.infoview_progress_percents) {
                replaceTo(
                    "count",
                    ((completed.toDouble() / total * 100).takeIf { !it.isNaN() } ?: PROGRESS_MIN).roundTo2AsString()
                )
            }
            tvPercentCount.visible()
        }
    }

    private fun hideProgressBar() {
        mBinding?.apply {
            pbProgress.gone()
            tvPercentCount.gone()
        }
    }

    private fun updateRestrictions(dateRestriction: String?, locked: String?) {
        mBinding?.apply {
            // A non-null text shows its icon and text, even when the text is empty; null hides
            // both.
            if (dateRestriction != null) {
                restrictionIcon.visible()
                restrictionDescription.visible()
                restrictionDescription.text = dateRestriction
            } else {
                restrictionIcon.gone()
                restrictionDescription.gone()
            }

            if (locked != null) {
                lockIcon.visible()
                lockedText.visible()
                lockedText.text = locked
            } else {
                lockIcon.gone()
                lockedText.gone()
            }
            // The delimiter is shown only between two visible texts
            delimiter.isVisible = restrictionDescription.isVisible && lockedText.isVisible
        }
    }

    private fun animateProgressBarToValue(progress: Int) {
        // Animates the bar's progress property linearly from its current value to the target over
        // 500 ms.
        ObjectAnimator.ofInt(mBinding?.pbProgress, "progress", progress).run {
            duration = PROGRESS_ANIMATION_DURATION
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)

        mBinding?.apply {
            restrictionIcon.setImageDrawable(
                context.drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_restrictions_flag_white)
            )
            lockIcon.setImageDrawable(
                context.drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_content_status_locked)
            )
        }
    }

    companion object {

        private const val PROGRESS_ANIMATION_DURATION = 500L
        /**
         * This is the default max when the state gives none. PROGRESS_MIN is the default value and
         * the fallback percent, and it is kept as a Double.
         */
        private const val PROGRESS_MAX = 100
        private const val PROGRESS_MIN = 0.0
    }
}
