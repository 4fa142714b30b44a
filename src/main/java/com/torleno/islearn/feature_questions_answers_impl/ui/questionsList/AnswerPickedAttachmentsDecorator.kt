/*
 * Adds spacing around each picked attachment tile. Every item gets fixed top, right and bottom
 * offsets, and only the first item also gets a left offset. The dimensions are read lazily, once,
 * the first time they are needed.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_questions_answers_impl.R

internal class AnswerPickedAttachmentsDecorator(
    private val resources: Resources
) : RecyclerView.ItemDecoration() {

    private val mFirstItemLeftOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.answer_picked_attachment_margin_start_first)
    }

    private val mTopOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.answer_picked_attachment_margin_top)
    }

    private val mRightOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.answer_picked_attachment_margin_end)
    }

    private val mBottomOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.answer_picked_attachment_margin_bottom)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view gets no left offset.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) mFirstItemLeftOffset else 0
        outRect.top = mTopOffset
        outRect.right = mRightOffset
        outRect.bottom = mBottomOffset
    }
}
