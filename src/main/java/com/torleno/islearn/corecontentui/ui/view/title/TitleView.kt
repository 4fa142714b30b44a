/*
 * Shows a title and a type label, switching between placeholders and real text through update. The
 * binding and one placeholder covering both text views are set up in onFinishInflate, and until
 * then every method does nothing. Each text view is hidden when its value is null.
 */
package com.torleno.islearn.corecontentui.ui.view.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleno.islearn.corecontentui.databinding.ViewInfoviewTitleBinding
import com.torleno.islearn.coreui.extensions.placeholderFor
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var binding: ViewInfoviewTitleBinding? = null
        private set

    private var mPlaceholders: EmptyPlaceholder? = null
    /**
     * Edges of the title text in parent coordinates; 0 before layout or inflation.
     */
    val leftGuideline: Int get() = binding?.titleText?.left ?: 0
    val rightGuideline: Int get() = binding?.titleText?.right ?: 0

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding =
            ViewInfoviewTitleBinding.inflate(LayoutInflater.from(context), this, true).also {
                mPlaceholders = context.placeholderFor(it.titleText, it.tvType)
            }
    }

    fun update(state: TitleViewState) {
        when (state) {
            is TitleViewState.ShowTitle -> {
                showPlaceholders(false)
                setTitle(state.title)
                setType(state.type)
            }
            // Keeps the previous title and type text and only passes true to the placeholder.
            TitleViewState.Waiting -> showPlaceholders(true)
        }
    }

    /**
     * Only ever makes the icon visible; nothing here hides it again.
     */
    fun showLearningTrackIcon() {
        binding?.let {
            it.learningTrackIcon?.visibility = VISIBLE
        }
    }

    private fun showPlaceholders(isShow: Boolean) {
        mPlaceholders?.startIfOrStop(isShow)
    }

    private fun setTitle(title: CharSequence?) = binding?.titleText?.let {
        it.text = title
        // An empty string still shows the view; only null hides it.
        it.visibility = if (title != null) View.VISIBLE else View.GONE
        it
    }

    private fun setType(type: CharSequence?) = binding?.tvType?.let {
        it.text = type
        it.visibility = if (type != null) View.VISIBLE else View.GONE
        it
    }
}
