package com.torleno.islearn.coreui.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.torleno.islearn.coreui.R

/**
 * A text collapsed to a few lines that expands to its full height and back, animating the height.
 */
class SimpleExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    interface IOnExpandListener {
        fun onExpandStart(view: SimpleExpandTextView)
        fun onCollapseStart(view: SimpleExpandTextView)
    }

    interface IOnCanExpandListener {
        /**
         * [canExpand]: collapsed with more text than shows; [canCollapse]: expanded beyond the
         * collapsed lines.
         */
        fun update(canExpand: Boolean, canCollapse: Boolean)
    }

    private val mDuration: Long
    private val mCollapsedLines: Int
    private val mOnExpandListeners = mutableListOf<IOnExpandListener>()
    private var mOnCanExpandListener: IOnCanExpandListener? = null
    private var mAnimator: ValueAnimator? = null

    var isExpanded = false
        private set

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SimpleExpandTextView)
        mDuration = array.getInt(R.styleable.SimpleExpandTextView_animation_duration, DEFAULT_DURATION).toLong()
        array.recycle()
        mCollapsedLines = if (maxLines in 1 until Int.MAX_VALUE) maxLines else COLLAPSED_LINES
        maxLines = mCollapsedLines
    }

    fun addOnExpandListener(listener: IOnExpandListener) {
        if (listener !in mOnExpandListeners) mOnExpandListeners += listener
    }

    fun removeOnExpandListener(listener: IOnExpandListener) {
        mOnExpandListeners -= listener
    }

    fun setOnCanExpandListener(listener: IOnCanExpandListener) {
        mOnCanExpandListener = listener
        post(::notifyCanExpand)
    }

    fun removeOnCanExpandListener() {
        mOnCanExpandListener = null
    }

    fun setExpandedInstantly(isExpanded: Boolean) {
        mAnimator?.cancel()
        this.isExpanded = isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else mCollapsedLines
        layoutParams?.let { layoutParams = it.also { params -> params.height = ViewGroup.LayoutParams.WRAP_CONTENT } }
        post(::notifyCanExpand)
    }

    fun toggle() {
        if (mAnimator?.isRunning == true) return
        mOnExpandListeners.toList().forEach {
            if (isExpanded) it.onCollapseStart(this) else it.onExpandStart(this)
        }
        val startHeight = height
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else mCollapsedLines
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val endHeight = measuredHeight
        mAnimator = ValueAnimator.ofInt(startHeight, endHeight).setDuration(mDuration).apply {
            addUpdateListener { animator ->
                layoutParams = layoutParams.also { it.height = animator.animatedValue as Int }
            }
            start()
        }
        post(::notifyCanExpand)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) notifyCanExpand()
    }

    private fun notifyCanExpand() {
        val textLayout = layout ?: return
        val hasMore = textLayout.lineCount > mCollapsedLines ||
            (textLayout.lineCount > 0 && textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0)
        mOnCanExpandListener?.update(canExpand = !isExpanded && hasMore, canCollapse = isExpanded && hasMore)
    }

    private companion object {
        const val DEFAULT_DURATION = 200
        const val COLLAPSED_LINES = 3
    }
}
