/*
 * Department filter screen built on FilterFragment. It shows the department tree from the
 * department filter state, or the search results while a query is typed. One ListAdapter serves
 * both, and mIsSearchPreview, set just before each submit, chooses between tree rows and search
 * preview rows. Tapping a preview row clears the search and selects that department in the tree.
 * Select applies the filter and back resets it.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.department

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemDepartmentFilterBinding
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department.DepartmentsNode
import com.torleno.islearn.feature_org_chart_impl.ui.filters.FilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.adapter.DepartmentFilterDiff
import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.adapter.DepartmentItemViewHolder
import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.mapper.DepartmentItemMapper
import javax.inject.Inject

/**
 * The departments' tree, whose branches open and close; a department found by the search is chosen
 * in the tree.
 */
class DepartmentFilterFragment : FilterFragment<FilterState.ListFilter<DepartmentsNode>>() {

    @Inject
    lateinit var mItemMapper: DepartmentItemMapper

    /**
     * True while the search results are shown. getItemViewType reads it, so it must change before
     * submitList.
     */
    private var mIsSearchPreview = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected in onCreate so mItemMapper is ready when the first state reaches onShowAll.
        IOrgChartComponent.get().inject(this)
    }

    private val mAdapter by lazy {
        object : ListAdapter<DepartmentsNode, DepartmentItemViewHolder>(DiffCallback) {
            /**
             * All rows share one view type, 1 in search preview and 0 in the tree, so holders made
             * for one mode are not reused for the other.
             */
            override fun getItemViewType(position: Int) = if (mIsSearchPreview) 1 else 0

            /**
             * A preview tap clears the field first, which sends an empty search and makes the next
             * state show the tree; then the department is selected.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DepartmentItemViewHolder(
                onSelect = { mStore.accept(ChartAction.ChangeDepartmentSelectedState(it)) },
                onExpand = { mStore.accept(ChartAction.ChangeDepartmentExpandedState(it)) },
                onSelectInSearchPreview = {
                    requireView().findViewById<android.widget.EditText>(R.id.searchView).text.clear()
                    mStore.accept(ChartAction.SelectDepartmentInSearch(it))
                },
                binding = ItemDepartmentFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                isSearchPreview = viewType == 1,
            )

            override fun onBindViewHolder(holder: DepartmentItemViewHolder, position: Int) = holder.bind(getItem(position))

            /**
             * With no payloads the row is bound in full; otherwise the payloads are passed to the
             * holder.
             */
            override fun onBindViewHolder(holder: DepartmentItemViewHolder, position: Int, payloads: MutableList<Any>) =
                if (payloads.isEmpty()) holder.bind(getItem(position)) else holder.bind(getItem(position), payloads)
        }
    }

    override val adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*> get() = mAdapter
    /**
     * Tree rows go through mItemMapper, while search results are submitted as they are.
     */
    override val onShowAll: (FilterState.ListFilter<DepartmentsNode>) -> Unit = {
        mIsSearchPreview = false
        mAdapter.submitList(mItemMapper.map(it.all))
    }
    override val onShowSearch: (FilterState.ListFilter<DepartmentsNode>) -> Unit = {
        mIsSearchPreview = true
        mAdapter.submitList(it.search)
    }
    override val onSelectAction: ChartAction get() = ChartAction.ApplyDepartmentFilter
    override val onBackAction: ChartAction get() = ChartAction.ResetDepartmentFilter
    override val hasSearch = true
    override val searchAction: (String) -> ChartAction get() = { ChartAction.SearchDepartmentFilter(it) }
    /**
     * State is read from the employee list's department filter.
     */
    override val stateMapper: (ChartState) -> FilterState.ListFilter<DepartmentsNode>
        get() = { it.employeeListState.filter.departmentFilterState }
    override val titleRes: Int get() = R.string.org_chart_department

    override fun isSearchEmpty(state: FilterState.ListFilter<DepartmentsNode>) = state.search.isEmpty()

    private object DiffCallback : DiffUtil.ItemCallback<DepartmentsNode>() {
        override fun areItemsTheSame(oldItem: DepartmentsNode, newItem: DepartmentsNode) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: DepartmentsNode, newItem: DepartmentsNode) = oldItem == newItem

        // DiffUtil asks for this only when the id matches and the contents changed. The payload
        // lists which of name, selection, expansion and level differ, so toggling only a branch
        // gives EXPANDED_STATE.
        override fun getChangePayload(oldItem: DepartmentsNode, newItem: DepartmentsNode): Any = listOfNotNull(
            DepartmentFilterDiff.NAME.takeIf { oldItem.name != newItem.name },
            DepartmentFilterDiff.SELECTED_STATE.takeIf { oldItem.isSelected != newItem.isSelected },
            DepartmentFilterDiff.EXPANDED_STATE.takeIf { oldItem.isExpanded != newItem.isExpanded },
            DepartmentFilterDiff.LEVEL.takeIf { oldItem.level != newItem.level },
        )
    }
}
