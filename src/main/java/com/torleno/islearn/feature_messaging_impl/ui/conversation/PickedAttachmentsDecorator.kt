/*
 * Sets the spacing around each RecyclerView item: every item gets the same top, end and bottom
 * offsets read from dimension resources. Only the item at adapter position 0 also gets a start
 * offset.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_messaging_impl.R

class PickedAttachmentsDecorator(private val resources: Resources) : RecyclerView.ItemDecoration() {

    /**
     * Lazy, so each dimension is read from resources once, on the first getItemOffsets call rather
     * than at construction.
     */
    private val mFirstItemLeftOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.picked_attachment_margin_start_first)
    }

    private val mTopOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.picked_attachment_margin_top)
    }

    private val mRightOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.picked_attachment_margin_end)
    }

    private val mBottomOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.picked_attachment_margin_bottom)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so that view
        // also gets a start offset of 0.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) {
            mFirstItemLeftOffset
        } else {
            0
        }
        outRect.top = mTopOffset
        outRect.right = mRightOffset
        outRect.bottom = mBottomOffset
    }
}
