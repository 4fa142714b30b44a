/*
 * Builds the view holders for a dashboard list of filters, a diagram, attentions, a sort bar, and
 * employee and department rows, each chosen by an integer view type. The callback is passed per
 * adapter through assisted injection, while the mappers are injected. Each holder gets its binding
 * inflated without attaching to the parent, plus the mappers it needs and the callback narrowed to
 * its own interface. Diffs go through DashboardDiffUtil with ItemDiff payloads, and getItemType
 * sorts rows into MyTeamItemDecorator's Item groups.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.feature_on_the_job_training_dashboard.databinding.ItemOnTheJobTrainingDiagramBinding
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IAttentionsItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IDashboardItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IDepartmentItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IEmployeeItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IFiltersItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.ISortItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.AttentionsTypeMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ChecklistFilterStringMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder.AttentionViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder.DepartmentViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder.DiagramViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder.EmployeeViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder.FiltersViewHolder
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder.SortViewHolder
import com.torleno.islearn.feature_supervisor_dashboard_ui.IDashboardAdapter
import com.torleno.islearn.feature_supervisor_dashboard_ui.MyTeamItemDecorator.Item
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardAttentionBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardDepartmentBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardEmployeeBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardFiltersBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardSortBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * One callback object serves every row kind, so it must implement each item callback interface
 * cast to below.
 */
internal class DashboardAdapter @AssistedInject constructor(
    @Assisted private val itemCallback: IDashboardItemCallback,
    private val checklistFilterStringMapper: ChecklistFilterStringMapper,
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val subordinationTypeFilterStringMapper: SubordinationTypeFilterStringMapper,
    private val attentionsTypeMapper: AttentionsTypeMapper,
) :
    BaseAdapter<DashboardItem, ItemDiff>(DashboardDiffUtil()),
    IDashboardAdapter<DashboardItem> {

    // Shared by the nested lists of employee and department items
    private val mViewPool = RecyclerView.RecycledViewPool()

    /**
     * Maps a view type number to a holder. Numbers 0 to 5 are the only accepted values.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<DashboardItem, ItemDiff> {
        // For example, viewType 4 gives an EmployeeViewHolder with the callback cast to
        // IEmployeeItemCallback. A viewType of 7 throws WrongRecycleViewItemTypeException.
        return when (viewType) {
            // The filters row needs all three filter string mappers to build its labels. The cast
            // fails with ClassCastException if the callback lacks IFiltersItemCallback.
            0 -> FiltersViewHolder(
                binding = ItemDashboardFiltersBinding.inflate(inflater, parent, false),
                checklistFilterStringMapper = checklistFilterStringMapper,
                periodFilterStringMapper = periodFilterStringMapper,
                subordinationTypeFilterStringMapper = subordinationTypeFilterStringMapper,
                itemCallback = itemCallback as IFiltersItemCallback,
            )
            // The diagram holder takes only its binding, with no callback or mapper.
            1 -> DiagramViewHolder(
                binding = ItemOnTheJobTrainingDiagramBinding.inflate(inflater, parent, false),
            )
            // The attention row uses attentionsTypeMapper and the attentions part of the callback.
            2 -> AttentionViewHolder(
                binding = ItemDashboardAttentionBinding.inflate(inflater, parent, false),
                attentionsTypeMapper = attentionsTypeMapper,
                itemCallback = itemCallback as IAttentionsItemCallback,
            )
            // The sort row gets only the sort callback.
            3 -> SortViewHolder(
                binding = ItemDashboardSortBinding.inflate(inflater, parent, false),
                itemCallback = itemCallback as ISortItemCallback,
            )
            // The employee row shares attentionsTypeMapper and the adapter-wide view pool with the
            // department row.
            4 -> EmployeeViewHolder(
                binding = ItemDashboardEmployeeBinding.inflate(inflater, parent, false),
                itemCallback = itemCallback as IEmployeeItemCallback,
                mapper = attentionsTypeMapper,
                viewPool = mViewPool,
            )
            // The department row is built like the employee row but with its own binding and
            // IDepartmentItemCallback.
            5 -> DepartmentViewHolder(
                binding = ItemDashboardDepartmentBinding.inflate(inflater, parent, false),
                itemCallback = itemCallback as IDepartmentItemCallback,
                mapper = attentionsTypeMapper,
                viewPool = mViewPool,
            )
            else -> throw WrongRecycleViewItemTypeException()
        }
    }

    /**
     * Reads the row's type field using the numbers onCreateViewHolder switches on and reduces it
     * to a decorator group.
     */
    override fun getItemType(position: Int): Item {
        return when (getItem(position).type) {
            1 -> Item.DIAGRAM
            2 -> Item.ATTENTION
            // Employee (4) and department (5) rows fall in one group. Types 0 and 3 and any other
            // value become OTHER.
            4,
            5 -> Item.EMPLOYEE_OR_DEPARTMENT
            else -> Item.OTHER
        }
    }
}
