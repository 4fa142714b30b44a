/*
 * Fills the generic FilterFragment for one user field, whose state, currentUserField, may be null,
 * so every member here accepts null. The field shown comes from the store rather than from an
 * argument: apply and back read its id from the store's current state at the moment they are asked
 * for. Values are keyed and selected by name, and the list diff adds a SELECTED_STATE payload when
 * the selection flips, so a holder can rebind just that.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.userField

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.databinding.ItemUserFieldFilterBinding
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.UserFieldItem
import com.torleno.islearn.feature_org_chart_impl.ui.filters.FilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.userField.adapter.UserFieldFilterDiff
import com.torleno.islearn.feature_org_chart_impl.ui.filters.userField.adapter.UserFieldItemViewHolder
import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper
import javax.inject.Inject

/**
 * The values of one user field (a city, an office) that the employee list can show.
 */
class UserFieldFilterFragment : FilterFragment<FilterState.UserFieldFilter?>() {

    /**
     * Set by injection in onCreate; title uses it to name the field.
     */
    @Inject
    lateinit var userFieldStringMapper: IUserFieldStringMapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOrgChartComponent.get().inject(this)
    }

    /**
     * Built on first use; tapping a value sends ChangeUserFieldSelectedState with its name, the
     * same key DiffCallback matches rows on.
     */
    private val mAdapter by lazy {
        object : ListAdapter<UserFieldItem, UserFieldItemViewHolder>(DiffCallback) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserFieldItemViewHolder(
                { name -> mStore.accept(ChartAction.ChangeUserFieldSelectedState(name)) },
                ItemUserFieldFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            override fun onBindViewHolder(holder: UserFieldItemViewHolder, position: Int) = holder.bind(getItem(position))

            override fun onBindViewHolder(holder: UserFieldItemViewHolder, position: Int, payloads: MutableList<Any>) =
                if (payloads.isEmpty()) holder.bind(getItem(position)) else holder.bind(getItem(position), payloads)
        }
    }

    /**
     * Exposes the lazy adapter under the base type, while the lambdas below keep the typed
     * ListAdapter for submitList.
     */
    override val adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*> get() = mAdapter
    /**
     * A null state or null values submit an empty list, which clears the rows.
     */
    override val onShowAll: (FilterState.UserFieldFilter?) -> Unit = { mAdapter.submitList(it?.values?.all.orEmpty()) }
    override val onShowSearch: (FilterState.UserFieldFilter?) -> Unit = { mAdapter.submitList(it?.values?.search.orEmpty()) }
    /**
     * Example: with no current user field, orEmpty gives an empty id, and both actions carry it.
     */
    override val onSelectAction: ChartAction
        get() = ChartAction.ApplyUserFieldFilter(mStore.currentState.employeeListState.filter.currentUserField?.id.orEmpty())
    override val onBackAction: ChartAction
        get() = ChartAction.ResetUserFieldFilter(mStore.currentState.employeeListState.filter.currentUserField?.id.orEmpty())
    override val hasSearch = true
    override val searchAction: (String) -> ChartAction get() = { ChartAction.SearchUserFieldFilter(it) }
    override val stateMapper: (ChartState) -> FilterState.UserFieldFilter? get() = { it.employeeListState.filter.currentUserField }
    override val titleRes: Int get() = R.string.org_chart_filters

    /**
     * Null when no field is current; otherwise the field's name as the mapper renders it from name
     * and id.
     */
    override fun title(state: FilterState.UserFieldFilter?) = state?.let { userFieldStringMapper.map(resources, it.name, it.id) }

    /**
     * A null state, null values or a null or empty search all count as empty.
     */
    override fun isSearchEmpty(state: FilterState.UserFieldFilter?) = state?.values?.search.isNullOrEmpty()

    private object DiffCallback : DiffUtil.ItemCallback<UserFieldItem>() {
        // Rows are matched by value name, so two values with one name are treated as one row.
        override fun areItemsTheSame(oldItem: UserFieldItem, newItem: UserFieldItem) = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: UserFieldItem, newItem: UserFieldItem) = oldItem == newItem

        // The list holds SELECTED_STATE when isSelected differs and is empty otherwise; it is
        // never null.
        override fun getChangePayload(oldItem: UserFieldItem, newItem: UserFieldItem): Any =
            listOfNotNull(UserFieldFilterDiff.SELECTED_STATE.takeIf { oldItem.isSelected != newItem.isSelected })
    }
}
