/*
 * Shows a single status line with an icon, driven by StatusViewState through update. The layout
 * binding and the placeholder over its status text are created together in onFinishInflate, so
 * update does nothing and returns null until that has run. Every state except Hidden passes a flag
 * to the placeholder, and only SyncWaiting and ShowStatus replace the icon and text.
 */
package com.torleno.islearn.corecontentui.ui.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleno.islearn.corecontentui.databinding.ViewInfoviewStatusBinding
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.placeholderFor
import com.torleno.islearn.coreui.extensions.setCompoundDrawable
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Null until onFinishInflate runs; Android calls that only when this view is inflated from
     * XML, so a view built in code keeps it null.
     */
    private var mBinding: ViewInfoviewStatusBinding? = null
    private var mPlaceholders: EmptyPlaceholder? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        mBinding =
            ViewInfoviewStatusBinding.inflate(LayoutInflater.from(context), this, true).also {
                mPlaceholders = context.placeholderFor(it.statusText)
            }
    }

    /**
     * Returns the binding it updated, or null without changing anything when the view is not
     * inflated yet.
     */
    fun update(state: StatusViewState): ViewInfoviewStatusBinding? = mBinding?.also { binding ->
        when (state) {
            StatusViewState.Waiting -> {
                visibility = View.VISIBLE
                mPlaceholders?.startIfOrStop(true)
            }
            // Leaves the placeholder, text and icon as they were, so the next visible state
            // decides them.
            StatusViewState.Hidden -> {
                visibility = View.GONE
            }
            StatusViewState.SyncWaiting -> {
                mPlaceholders?.startIfOrStop(false)

                updateIcon(StatusViewState.StatusIcon.WAITING)
                binding.statusText.text = context.getString(R.string.waiting_sync)

                visibility = View.VISIBLE
            }
            is StatusViewState.ShowStatus -> {
                visibility = View.VISIBLE
                mPlaceholders?.startIfOrStop(false)

                updateIcon(state.icon)
                binding.statusText.text = state.text
            }
        }
    }

    /**
     * Maps the enum to a UI kit drawable; the when is exhaustive, so a new StatusIcon value will
     * not compile until it is mapped here.
     */
    private fun updateIcon(icon: StatusViewState.StatusIcon) {
        mBinding?.let { binding ->
            binding.statusText?.let {
                val iconRes = when (icon) {
                    StatusViewState.StatusIcon.WAITING -> com.torleno.islearn.core_ui_kit.R.drawable.ic_content_status_waiting
                    StatusViewState.StatusIcon.SUCCESS -> com.torleno.islearn.core_ui_kit.R.drawable.ic_content_status_complete
                    StatusViewState.StatusIcon.FAIL -> com.torleno.islearn.core_ui_kit.R.drawable.ic_content_status_failed
                }
                it.setCompoundDrawable(iconRes)
            }
        }
    }
}
