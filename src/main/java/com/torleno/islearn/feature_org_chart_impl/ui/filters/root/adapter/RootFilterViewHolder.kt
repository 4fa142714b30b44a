/*
 * Base for root filter rows. It fills the row's selection list with SelectionAdapter chips laid
 * out by a CollapsingFlowLayoutManager and routes chip close presses to onCloseClicked. When the
 * layout manager reports a new count of undrawn chips together with the drawn line count, the
 * holder waits for the next global layout. Then it passes those numbers to updateMoreCount so the
 * "more" or "collapse" toggle matches what was laid out.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter

import android.view.ViewTreeObserver

import com.torleno.islearn.coreui.ui.recyclerView.CollapsingFlowLayoutManager
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemRootFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.RootFilterItemState
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.SelectionAdapter

abstract class RootFilterViewHolder<Key : Any>(
  binding: ItemRootFilterBinding,
  onCloseClicked: (Key) -> Unit,
) : BaseAdapter.ViewHolder<RootFilterItemState.Item, BaseDiff>(binding.root) {

  protected val mAdapter = SelectionAdapter(onCloseClicked)
  protected val mLayoutManager = CollapsingFlowLayoutManager()

  init {
    binding.run {
      selectionList.adapter = mAdapter
      // With the item animator removed, chip changes are shown without item animations.
      selectionList.itemAnimator = null
      selectionList.layoutManager = mLayoutManager

      mLayoutManager.setOnNotDrawnItemCountChangeListener { count, drawnLines ->
        // update the "more" label once after the next layout pass
        itemView.viewTreeObserver.addOnGlobalLayoutListener(
          object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
              // The listener removes itself before doing any work, so each reported change
              // triggers one update. Without this, every report would add another listener that
              // keeps firing on all later layouts.
              itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
              updateMoreCount(mLayoutManager, count, drawnLines)
            }
          },
        )
      }
    }
  }
}
