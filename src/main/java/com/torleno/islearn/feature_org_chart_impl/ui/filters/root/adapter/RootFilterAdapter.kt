/*
 * Builds the rows of the root filter screen, with one holder kind per filter and each wired to its
 * own callback. Every kind inflates the same ItemRootFilterBinding layout, so they differ only in
 * the holder class and the callback they receive. The view type number chooses which holder is
 * built. On bind, the separator under the row is hidden when the row is last in the list.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemRootFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.RootFilterItemState
import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper

class RootFilterAdapter(
  private val departmentFilterCallback: IDepartmentFilterCallback,
  private val supervisorFilterCallback: ISupervisorFilterCallback,
  private val coSupervisorFilterCallback: ISupervisorFilterCallback,
  private val userFieldFilterCallback: IUserFieldFilterCallback,
  private val birthdayFilterCallback: IBirthdayFilterCallback,
  private val leaveStatusFilterCallback: ILeaveStatusFilterCallback,
  private val userFieldStringMapper: IUserFieldStringMapper,
) : BaseAdapter<RootFilterItemState.Item, BaseDiff>(RootFilterItemDiffUtilCallback()) {

  override fun onCreateViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    viewType: Int,
  ): ViewHolder<RootFilterItemState.Item, BaseDiff> = when (viewType) {
    // View types 0 to 5 map in order to departments, supervisor, co-supervisor, user field,
    // birthday and leave status. Any other number throws WrongRecycleViewItemTypeException, so a
    // new filter kind needs both a number here and a holder.
    0 -> {
      val binding = ItemRootFilterBinding.inflate(inflater, parent, false)
      DepartmentsViewHolder(binding, departmentFilterCallback)
    }
    1 -> {
      val binding = ItemRootFilterBinding.inflate(inflater, parent, false)
      SupervisorViewHolder(binding, supervisorFilterCallback)
    }
    2 -> {
      val binding = ItemRootFilterBinding.inflate(inflater, parent, false)
      // The co-supervisor row uses the same ISupervisorFilterCallback type as the supervisor row
      // but gets its own instance, so the two rows report to separate handlers.
      CoSupervisorViewHolder(binding, coSupervisorFilterCallback)
    }
    3 -> {
      val binding = ItemRootFilterBinding.inflate(inflater, parent, false)
      UserFieldViewHolder(binding, userFieldFilterCallback, userFieldStringMapper)
    }
    4 -> {
      val binding = ItemRootFilterBinding.inflate(inflater, parent, false)
      BirthdayViewHolder(binding, birthdayFilterCallback)
    }
    5 -> {
      val binding = ItemRootFilterBinding.inflate(inflater, parent, false)
      LeaveStatusViewHolder(binding, leaveStatusFilterCallback)
    }
    else -> throw WrongRecycleViewItemTypeException()
  }

  override fun onBindViewHolder(holder: ViewHolder<RootFilterItemState.Item, BaseDiff>, position: Int) {
    super.onBindViewHolder(holder, position)
    val separatorView = holder.itemView.findViewById<View>(R.id.separator)
    // Only the last row hides its separator, and isInvisible keeps the view's space so all rows
    // keep the same height. For example, with itemCount 3, positions 0 and 1 show it and position
    // 2 hides it.
    separatorView.isInvisible = !(position + 1 < itemCount)
  }
}
