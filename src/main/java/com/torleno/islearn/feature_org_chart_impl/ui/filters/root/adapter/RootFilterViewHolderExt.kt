/*
 * Extension helpers that fill and wire a root filter row's views: the more/collapse toggle, the
 * selected count badge, two click areas and the title. updateMoreCount chooses the toggle from the
 * undrawn chip count, the drawn line count and the layout manager's collapse state. The click
 * helpers only forward taps to the lambdas they are given.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter

import androidx.core.view.isVisible

import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.ui.recyclerView.CollapsingFlowLayoutManager
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemRootFilterBinding

internal fun ItemRootFilterBinding.updateMoreCount(
  layoutManager: CollapsingFlowLayoutManager,
  count: Int,
  drawnLines: Int,
) {
  val res = root.resources
  when {
    // everything fits, nothing to expand
    count == 0 && drawnLines <= layoutManager.collapseLineCount -> {
      rootMore.isVisible = false
      moreIcon.isVisible = false
    }
    else -> {
      rootMore.isVisible = true
      moreIcon.isVisible = true

      // While collapsing, the label puts the undrawn count into the "count" placeholder, so a
      // count of 4 becomes "4" with a down arrow. Otherwise the row offers to collapse, with an up
      // arrow.
      if (layoutManager.isCollapsing) {
        rootMore.text = res?.expandTemplate(R.string.org_chart_filter_more) {
          "count".replaceTo(count.toString())
        }
        moreIcon.setImageResource(CoreUiKitR.drawable.ic_arrow_down_3)
      } else {
        rootMore.setText(R.string.org_chart_filter_collapse)
        moreIcon.setImageResource(CoreUiKitR.drawable.ic_arrow_up_3)
      }
    }
  }
}

internal fun ItemRootFilterBinding.updateSelectionCount(count: Int) {
  // Zero selections shows the "all" text with no badge background. Any other count shows the
  // number on the filter count background, with the text colour switched to suit it.
  if (count == 0) {
    selectedCount.background = null
    selectedCount.setTextColorRes(CoreUiR.color.List_Section_Content)
    selectedCount.setText(R.string.org_chart_filter_all)
  } else {
    selectedCount.setTextColorRes(CoreUiR.color.Page_Background)
    selectedCount.setBackgroundResource(R.drawable.background_filter_count)
    selectedCount.text = count.toString()
  }
}

internal fun ItemRootFilterBinding.setChangeCollapseStateListener(changeCollapsedState: () -> Unit) {
  moreClickableArea.setOnClickListener {
    changeCollapsedState()
  }
}

internal fun ItemRootFilterBinding.setOpenFilterClickListener(openFilter: () -> Unit) {
  selectionClickableArea.setOnClickListener {
    openFilter()
  }
}

internal fun ItemRootFilterBinding.setTitle(text: String) {
  title.text = text
}
