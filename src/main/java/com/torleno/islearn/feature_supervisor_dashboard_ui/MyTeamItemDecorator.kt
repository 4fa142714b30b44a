/*
 * Gives each list item margins based on its kind and on whether the context uses the phone layout.
 * The kind comes from itemViewTypeProvider for the item's adapter position. Offsets are worked out
 * as left and right for left-to-right text and swapped when the resources are right-to-left.
 * itemCountProvider is used only to find the last item.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreutils.extensions.dp

class MyTeamItemDecorator(
    private val itemViewTypeProvider: (position: Int) -> Item,
    private val itemCountProvider: () -> Int,
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The item view is passed twice: once as the source of resources and context, and once to
        // look up its position.
        getItemOffsets(view, outRect, view, parent)
    }

    private fun getItemOffsets(v: View, outRect: Rect, itemView: View, parent: RecyclerView) {
        var l = 0
        var r = 0
        var top = 0
        var bottom = 0
        val pos = parent.getChildAdapterPosition(itemView)
        // A view with no adapter position, such as one being removed, gets zero offsets on every
        // side.
        if (pos != RecyclerView.NO_POSITION) {
            when (itemViewTypeProvider.invoke(pos)) {
                Item.DIAGRAM -> {
                    l = v.resources.getDimensionPixelSize(R.dimen.my_team_main_grid_margin)
                    r = if (v.context.isPhoneLayout()) l else 0
                }

                Item.ATTENTION -> {
                    r = v.resources.getDimensionPixelSize(R.dimen.my_team_main_grid_margin)
                    l = if (v.context.isPhoneLayout()) r else v.resources.getDimensionPixelSize(R.dimen.diagram_and_attention_spacing)
                    top = if (v.context.isPhoneLayout()) v.resources.getDimensionPixelSize(R.dimen.diagram_and_attention_spacing) else 0
                }

                Item.EMPLOYEE_OR_DEPARTMENT -> {
                    r = if (v.context.isPhoneLayout()) 0 else v.resources.getDimensionPixelSize(R.dimen.my_team_main_grid_margin)
                    l = r
                    // Every employee or department item except the last gets an 8 dp gap below it;
                    // with 5 items, position 4 gets 0.
                    bottom = if ((itemCountProvider() - 1) == pos) 0 else 8.dp
                }

                Item.OTHER -> r = 0
            }
        }
        if (v.resources.isRtl()) {
            outRect.left = r
            outRect.right = l
        } else {
            outRect.left = l
            outRect.right = r
        }
        outRect.top = top
        outRect.bottom = bottom
    }

    enum class Item { DIAGRAM, ATTENTION, EMPLOYEE_OR_DEPARTMENT, OTHER }
}
