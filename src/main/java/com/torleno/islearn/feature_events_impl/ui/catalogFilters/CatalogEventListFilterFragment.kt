/*
 * Shows the catalog filter screen from CatalogEventListFilterViewModel's state. The type, category
 * and coach filters are each turned into FilterItem rows by their build functions and joined, in
 * that order, into one flat list. A single adapter picks a layout for each row kind and binds
 * titles, selectable entries and dividers. Toggles and select-all go straight to the view model;
 * the apply button calls onApplyFilter and then pops the back stack, while the toolbar's
 * navigation pops without calling it.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.FragmentCatalogTrainingFiltersBinding
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.CatalogEventListFilterViewModel
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.FilterItem
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.buildCategoryFilterItems
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.buildCoachFilterItems
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.buildTypeFilterItems

/**
 * The catalog events' filters: one choice of type, category and trainer each, applied to the
 * list when the user taps apply, which closes the screen.
 */
class CatalogEventListFilterFragment : BaseFragment(R.layout.fragment_catalog_training_filters) {

    private val mViewModel: CatalogEventListFilterViewModel by viewModels { IEventsComponent.get().viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCatalogTrainingFiltersBinding.bind(view)
        val adapter = FiltersAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.applyButton.onClick {
            mViewModel.onApplyFilter()
            parentFragmentManager.popBackStack()
        }
        mViewModel.state.viewObserveWith { state ->
            binding.progressBar.visibleIfOrGone(state.isLoading)
            val filters = state.filters
            // The whole list is rebuilt on every state; only the type items also take namingType.
            adapter.items = filters.typeFilter.buildTypeFilterItems(state.namingType, resources, mViewModel::onSelectAll, mViewModel::onToggleFilter) +
                filters.categoryFilter.buildCategoryFilterItems(resources, mViewModel::onSelectAll, mViewModel::onToggleFilter) +
                filters.coachesFilter.buildCoachFilterItems(resources, mViewModel::onSelectAll, mViewModel::onToggleFilter)
        }
    }

    private class FiltersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Setting items redraws everything with notifyDataSetChanged, because no diff is computed
         * between the old and new lists.
         */
        var items: List<FilterItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * The view type comes from each item's itemType, so onCreateViewHolder can pick the
         * layout: TITLE and ITEM get their own layouts, and any other value gets the divider
         * layout.
         */
        override fun getItemViewType(position: Int) = items[position].itemType

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = when (viewType) {
                FilterItem.TITLE -> R.layout.item_catalog_event_filter_title
                FilterItem.ITEM -> R.layout.item_catalog_event_filter
                else -> R.layout.item_catalog_event_filter_divider
            }
            // Holders keep no view references; binding looks its views up by id.
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val item = items[position]) {
                is FilterItem.Title -> view.findViewById<TextView>(R.id.title).setText(item.textRes)
                is FilterItem.Filter -> {
                    view.findViewById<TextView>(R.id.text).text = item.text
                    view.findViewById<CheckBox>(R.id.isSelectedCheckbox).isChecked = item.isSelected
                    // The last entry of a group hides its own bottom divider.
                    view.findViewById<View>(R.id.divider).visibleIfOrGone(!item.isLast)
                    view.isEnabled = item.isEnabled
                    // Rows are recycled, so the click target is set on every bind: takeIf passes
                    // onToggle for an enabled entry and null for a disabled one.
                    view.findViewById<View>(R.id.clickableArea).onClick(item.onToggle.takeIf { item.isEnabled })
                }
                // Divider rows carry no data; their layout is all there is to show.
                FilterItem.Divider -> Unit
            }
        }
    }

    companion object {
        fun newInstance() = CatalogEventListFilterFragment()
    }
}
