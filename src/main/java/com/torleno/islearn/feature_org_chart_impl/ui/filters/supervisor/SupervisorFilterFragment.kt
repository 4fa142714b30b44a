/*
 * Fills the generic FilterFragment with what the supervisor filter needs, serving both supervisor
 * and co-supervisor from one class chosen by a boolean argument. Every action, title and slice of
 * state below branches on isCoSupervisor, which is read from the arguments at each use. The list
 * adapter turns a tap on a row into a select action sent to the store, and onShowAll and
 * onShowSearch submit the full or searched list of the state that stateMapper picks.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.supervisor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemSupervisorFilterBinding
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.SupervisorItem
import com.torleno.islearn.feature_org_chart_impl.ui.filters.FilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.supervisor.adapter.SupervisorFilterDiffUtil
import com.torleno.islearn.feature_org_chart_impl.ui.filters.supervisor.adapter.SupervisorItemViewHolder

/**
 * The line supervisors (or, for [isCoSupervisor], the functional ones) whose employees the list shows.
 */
internal class SupervisorFilterFragment : FilterFragment<FilterState.ListFilter<SupervisorItem>>() {

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment has no
     * arguments, and getBoolean gives false if the key is missing.
     */
    val isCoSupervisor get() = requireArguments().getBoolean(ARG_IS_CO_SUPERVISOR)

    /**
     * Built on first use, which needs requireContext for the image loader, so it must not be read
     * before the fragment is attached; all holders share that one loader.
     */
    override val adapter by lazy {
        val imageLoader = GlideImageLoader.fromContext(requireContext())
        object : ListAdapter<SupervisorItem, SupervisorItemViewHolder>(SupervisorFilterDiffUtil) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SupervisorItemViewHolder(
                { id -> mStore.accept(select(id)) },
                ItemSupervisorFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                imageLoader,
            )

            override fun onBindViewHolder(holder: SupervisorItemViewHolder, position: Int) = holder.bind(getItem(position))

            // An empty payload list gets a full bind; otherwise the holder is given the payloads
            // along with the item.
            override fun onBindViewHolder(holder: SupervisorItemViewHolder, position: Int, payloads: MutableList<Any>) =
                if (payloads.isEmpty()) holder.bind(getItem(position)) else holder.bind(getItem(position), payloads)
        }
    }

    /**
     * The co-supervisor screen sends ChangeCoSupervisorSelectedState and the other
     * ChangeSupervisorSelectedState, each with the raw id.value.
     */
    private fun select(id: EmployeeId): ChartAction =
        if (isCoSupervisor) ChartAction.ChangeCoSupervisorSelectedState(id.value) else ChartAction.ChangeSupervisorSelectedState(id.value)

    /**
     * Both submit to the same adapter, which diffs with SupervisorFilterDiffUtil, so switching
     * between all and search rebinds only the rows that differ.
     */
    override val onShowAll: (FilterState.ListFilter<SupervisorItem>) -> Unit = { adapter.submitList(it.all) }
    override val onShowSearch: (FilterState.ListFilter<SupervisorItem>) -> Unit = { adapter.submitList(it.search) }
    /**
     * These are getters rather than stored values, so isCoSupervisor is read only when a value is
     * asked for.
     */
    override val onSelectAction: ChartAction
        get() = if (isCoSupervisor) ChartAction.ApplyCoSupervisorFilter else ChartAction.ApplySupervisorFilter
    override val onBackAction: ChartAction
        get() = if (isCoSupervisor) ChartAction.ResetCoSupervisorFilter else ChartAction.ResetSupervisorFilter
    override val hasSearch = true
    override val searchAction: (String) -> ChartAction
        get() = { if (isCoSupervisor) ChartAction.SearchCoSupervisorFilter(it) else ChartAction.SearchSupervisorFilter(it) }
    override val stateMapper: (ChartState) -> FilterState.ListFilter<SupervisorItem>
        get() = { state ->
            state.employeeListState.filter.let { if (isCoSupervisor) it.coSupervisorFilterState else it.supervisorFilterState }
        }
    override val titleRes: Int
        get() = if (isCoSupervisor) CoreResR.string.cosupervisor else R.string.org_chart_supervisor

    /**
     * Looks only at the search results, not at the query text.
     */
    override fun isSearchEmpty(state: FilterState.ListFilter<SupervisorItem>) = state.search.isEmpty()

    companion object {
        private const val ARG_IS_CO_SUPERVISOR = "ARG_IS_CO_SUPERVISOR"

        // The choice goes into the arguments Bundle, which Android keeps when it recreates the
        // fragment.
        fun newInstance(isCoSupervisor: Boolean) = SupervisorFilterFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_CO_SUPERVISOR, isCoSupervisor) }
        }
    }
}
