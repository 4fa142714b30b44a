/*
 * Shows one of three states for a launch area: a launch button with its text, a warning text on
 * its background, or nothing at all. The children are inflated into this frame only after the
 * layout finishes inflating, so update and onClick do nothing before that.
 */
package com.torleno.islearn.corecontentui.ui.view.launchButtons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torleno.islearn.corecontentui.databinding.ViewInfoviewButtonsBinding
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible

class LaunchButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var mBinding: ViewInfoviewButtonsBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Attaches the children to this frame, so they exist only when this view comes from layout
        // inflation.
        mBinding = ViewInfoviewButtonsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns the binding it changed, or null when nothing is inflated yet; Hidden hides only the
     * frame and leaves the children as the last state set them.
     */
    fun update(viewState: LaunchButtonsViewState): ViewInfoviewButtonsBinding? =
        mBinding?.also { binding ->
            when (viewState) {
                is LaunchButtonsViewState.ShowButton -> {
                    this.visible()
                    binding.btnLaunch.visible()
                    binding.warningText.gone()
                    binding.warningBackground.gone()
                    binding.btnLaunch.setText(viewState.text)
                }
                is LaunchButtonsViewState.ShowWarning -> {
                    this.visible()
                    binding.btnLaunch.gone()
                    binding.warningText.visible()
                    binding.warningBackground.visible()
                    binding.warningText.setText(viewState.text)
                }
                is LaunchButtonsViewState.Hidden -> {
                    this.gone()
                }
            }
        }

    fun onClick(action: () -> Unit) {
        // Replaces any earlier listener on the button.
        mBinding?.btnLaunch?.setOnClickListener { action() }
    }
}
