/*
 * Custom layout that renders a TitleViewState: while waiting it runs placeholders over the title
 * and type texts, and once a title arrives it stops them and fills both texts. Children are looked
 * up by id on every access, so the layout holding titleText and tvType must already be inside this
 * view before update or the guideline getters run.
 */
package com.torleno.islearn.contentinfo.ui.view.title

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.extensions.placeholderFor
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder

internal class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Built on first use rather than at construction, so the child views exist when the first
     * update asks for placeholders.
     */
    private val mPlaceholders: EmptyPlaceholder by lazy {
        val titleViews = arrayOf(
            findViewById<TextView>(R.id.titleText),
            findViewById(R.id.tvType)
        )
        context.placeholderFor(*titleViews)
    }

    /**
     * These read the title's current edges, which hold real positions only after a layout pass.
     */
    val leftGuideline: Int
        get() = titleText.left

    val rightGuideline: Int
        get() = titleText.right

    fun update(state: TitleViewState) {
        when (state) {
            TitleViewState.Waiting -> showPlaceholders(true)
            is TitleViewState.ShowTitle -> {
                showPlaceholders(false)
                setTitle(state.title)
                setType(state.type)
            }
        }
    }

    private fun showPlaceholders(isShow: Boolean) {
        mPlaceholders.startIfOrStop(isShow)
    }

    private val titleText: TextView
        get() = findViewById(R.id.titleText)

    private fun setTitle(title: CharSequence?) {
        titleText.text = title
        titleText.visibleIfOrGone(title != null)
    }

    private val titleTextType: TextView
        get() = findViewById(R.id.tvType)

    private fun setType(type: CharSequence?) {
        titleTextType.text = type
        titleTextType.visibleIfOrGone(type != null)
    }
}
