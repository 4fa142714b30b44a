/*
 * Shows the options of one filter type as a checkable list inside FiltersFragment, which holds the
 * store. Beyond its type, this fragment keeps no state of its own. Each state emission replaces
 * the adapter's filter and redraws every row. A tap sends ToggleOption, and the new selection
 * comes back through the same state. Back pops the parent fragment manager.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.FragmentBaseFilterTemplateBinding
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemBaseFilterSelectableBinding
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.FilterType
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersAction
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState

/**
 * One filter's options, each chosen or dropped by a tap, in the filters screen's state.
 */
class FilterOptionsFragment : BaseFragment(R.layout.fragment_base_filter_template) {

    /**
     * The type is passed by enum name and restored with valueOf. A missing argument or a name that
     * is not a FilterType throws on first use.
     */
    private val mType by lazy { FilterType.valueOf(requireArguments().getString(ARG_TYPE)!!) }
    /**
     * Looked up on every access. This fragment must be a child of FiltersFragment, or the cast
     * throws.
     */
    private val store get() = (requireParentFragment() as FiltersFragment).store

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBaseFilterTemplateBinding.bind(view)
        val adapter = OptionsAdapter()
        binding.toolbar.setTitle(mType.titleRes)
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.recyclerView.adapter = adapter
        // A type absent from the state map shows as an empty filter, with no options and nothing
        // selected.
        store.state.onEachWithViewLifecycle { adapter.update(it.states[mType] ?: FilterState.Filter(emptyList(), emptyList())) }
    }

    private inner class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {
        private var mFilter = FilterState.Filter(emptyList(), emptyList())

        fun update(filter: FilterState.Filter) {
            mFilter = filter
            // The whole list is redrawn, because old and new filters are not compared.
            notifyDataSetChanged()
        }

        override fun getItemCount() = mFilter.options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemBaseFilterSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(mFilter.options[position])

        inner class ViewHolder(private val binding: ItemBaseFilterSelectableBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(option: FilterState.Option) = with(binding) {
                name.text = option.title
                // The check mark comes from membership in the current filter's selected list, so
                // it follows the store's state after each toggle.
                selectButton.isChecked = option in mFilter.selected
                // The tap sends the option with this fragment's type, and the store decides
                // whether it becomes selected or dropped.
                selectionClickableArea.setOnClickListener { store.accept(FiltersAction.ToggleOption(mType, option)) }
            }
        }
    }

    companion object {
        private const val ARG_TYPE = "filter_type"

        fun newInstance(type: FilterType) = FilterOptionsFragment().apply { arguments = bundleOf(ARG_TYPE to type.name) }
    }
}
