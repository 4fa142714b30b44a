/*
 * A FrameLayout that shows one of several placeholder screens: a loading spinner, a no-internet or
 * server-error message with a retry button, or a custom screen built from image, title, subtitle
 * and button options. Its child views come from a binding inflated in onFinishInflate. setState
 * stores the state and updates the children only once that binding exists, so a state set earlier
 * is applied when inflation finishes. Each state handler sets the visibility of all five children,
 * so no view from the previous state stays on screen.
 */
package com.torleno.islearn.core_ui_kit.view.stubScreen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Dimension
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ViewStubScreenComponentBinding
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent
import com.torleno.islearn.core_ui_kit.designSystem.getDp
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible

class StubScreenComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Stays null until onFinishInflate runs, and every render path is skipped while it is null.
     */
    private var mBinding: ViewStubScreenComponentBinding? = null
    /**
     * Starts as Loading, so the spinner is what appears on inflation unless setState was called
     * before.
     */
    private var mState: StubScreenState = StubScreenState.Loading

    override fun onFinishInflate() {
        super.onFinishInflate()
        // ViewGroups skip their own onDraw by default, and this call turns that drawing back on.
        setWillNotDraw(false)
        mBinding = ViewStubScreenComponentBinding.inflate(LayoutInflater.from(context), this, true)
        // Replays whatever state was stored before the binding existed.
        setState(mState)
    }

    fun setState(state: StubScreenState) {
        mState = state
        // Before inflation this block is skipped and only mState changes.
        mBinding?.apply {
            when (state) {
                is StubScreenState.NoInternet -> setNoInternet(state)
                is StubScreenState.ServerError -> setServerError(state)
                is StubScreenState.Custom -> setCustom(state)
                StubScreenState.Loading -> setLoading()
            }
        }
    }

    private fun ViewStubScreenComponentBinding.setLoading() {
        image.gone()
        title.gone()
        subtitle.gone()
        actionButton.gone()
        progressBar.visible()
    }

    private fun ViewStubScreenComponentBinding.setNoInternet(
        state: StubScreenState.NoInternet
    ) {
        // Only the flag decides visibility, but the drawable and size are still set, so they are
        // ready if the image is shown.
        image.isVisible = state.isEmptyImageEnabled
        image.setImageResource(R.drawable.ic_empty_image_error_no_internet)
        image.updateLayoutParams<ViewGroup.LayoutParams> {
            // The error screens use a fixed square size of 200, while custom screens default to
            // DEFAULT_IMAGE_SIZE.
            width = 200.getDp()
            height = 200.getDp()
        }
        title.gone()
        subtitle.visible()
        subtitle.setText(com.torleno.islearn.coreres.R.string.no_internet_connection)
        actionButton.visible()
        actionButton.setLabel(com.torleno.islearn.coreres.R.string.try_again)
        actionButton.setStyle(ButtonComponent.Style.COMPLEMENTARY)
        actionButton.onClick {
            state.onRefresh.invoke()
        }
        progressBar.gone()
    }

    private fun ViewStubScreenComponentBinding.setServerError(
        state: StubScreenState.ServerError
    ) {
        // Matches setNoInternet except for the drawable and the message text.
        image.isVisible = state.isEmptyImageEnabled
        image.setImageResource(R.drawable.ic_empty_image_error_server_connection)
        image.updateLayoutParams<ViewGroup.LayoutParams> {
            width = 200.getDp()
            height = 200.getDp()
        }
        title.gone()
        subtitle.visible()
        subtitle.setText(com.torleno.islearn.coreres.R.string.server_error)
        actionButton.visible()
        actionButton.setLabel(com.torleno.islearn.coreres.R.string.try_again)
        actionButton.setStyle(ButtonComponent.Style.COMPLEMENTARY)
        actionButton.onClick {
            state.onRefresh.invoke()
        }
        progressBar.gone()
    }

    private fun ViewStubScreenComponentBinding.setCustom(state: StubScreenState.Custom) {
        when (state.image) {
            StubScreenState.Image.Gone -> image.gone()
            is StubScreenState.Image.Visible -> {
                image.visible()
                image.setImageResource(state.image.imageRes)
                image.updateLayoutParams<ViewGroup.LayoutParams> {
                    // For example, Size.Default gives DEFAULT_IMAGE_SIZE, and Size.Custom gives
                    // its own value. Both set width and height, so the image is always square.
                    val size = when (state.image.size) {
                        StubScreenState.Image.Size.Default -> DEFAULT_IMAGE_SIZE
                        is StubScreenState.Image.Size.Custom -> state.image.size.value
                    }
                    width = size
                    height = size
                }
            }
        }
        when (state.title) {
            StubScreenState.Title.Gone -> title.gone()
            is StubScreenState.Title.Visible -> {
                title.visible()
                // textRes wins over text. If both are null, the title is shown but keeps whatever
                // text it had before.
                if (state.title.textRes != null) {
                    title.setText(state.title.textRes)
                } else if (state.title.text != null) {
                    title.text = state.title.text
                }
            }
        }
        when (state.subtitle) {
            StubScreenState.Subtitle.Gone -> subtitle.gone()
            is StubScreenState.Subtitle.Visible -> {
                subtitle.visible()
                // Same rule as the title: textRes first, then text, otherwise the old text stays.
                if (state.subtitle.textRes != null) {
                    subtitle.setText(state.subtitle.textRes)
                } else if (state.subtitle.text != null) {
                    subtitle.text = state.subtitle.text
                }
            }
        }
        when (state.button) {
            StubScreenState.Button.Gone -> actionButton.gone()
            is StubScreenState.Button.Visible -> {
                actionButton.visible()
                // The button label can only come from a string resource, not from raw text.
                actionButton.setLabel(state.button.textRes)
                actionButton.setStyle(state.button.style)
                actionButton.onClick {
                    state.button.onClick.invoke()
                }
            }
        }
        // Custom screens never show the spinner.
        progressBar.gone()
    }

    companion object {

        /**
         * Computed once, when the companion object is first initialized.
         */
        @Dimension
        private val DEFAULT_IMAGE_SIZE = 160.getDp()
    }
}
