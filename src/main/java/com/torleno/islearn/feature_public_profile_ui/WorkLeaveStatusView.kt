/*
 * View-based version of the leave status badge. It inflates a chip layout into itself once XML
 * inflation finishes, and update() then fills the text, the icon, the background tint and the text
 * color from UserLeaveStatusUiData.
 */
package com.torleno.islearn.feature_public_profile_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.feature_public_profile_api.ui.UserLeaveStatusUiData
import com.torleno.islearn.feature_public_profile_ui.databinding.ViewWorkLeaveStatusChipBinding

class WorkLeaveStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mBinding: ViewWorkLeaveStatusChipBinding? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        setWillNotDraw(false)
        // The binding is created only here, so a view built in code without XML inflation keeps
        // mBinding null, and update() then changes only the visibility.
        mBinding = ViewWorkLeaveStatusChipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun update(data: UserLeaveStatusUiData) {
        // Visibility is set before the binding check, so the view still hides or shows even
        // without a binding.
        visibility = if (data.isVisible) VISIBLE else GONE
        val binding = mBinding ?: return

        binding.statusText.text = data.text
        binding.statusIcon.setImageResource(data.icon)
        // This tints the root's existing background drawable, so the chip layout needs to define a
        // background.
        binding.root.background.setTint(context.color(data.backgroundColor))
        binding.statusText.setTextColorRes(data.textColor)
    }
}
