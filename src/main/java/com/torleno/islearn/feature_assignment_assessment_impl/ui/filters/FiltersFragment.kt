/*
 * Shows one row per filter type, each naming the filter and listing the titles of its chosen
 * options, or an "all" label when nothing is chosen. The toolbar's back button and the reset and
 * apply buttons send Close, Reset and Apply to the store, which owns the selection. The store's
 * states flow back into the row adapter, which keeps the latest one and redraws every row. Tapping
 * a row stacks the fragment that the injected factory builds for that type over this list, in the
 * rootContent container. The factory is injected in onCreate, so it is ready before any row can be
 * tapped.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.FragmentBaseRootFilterBinding
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemBaseRootFilterBinding
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentComponent
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.FilterType
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersAction
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.FiltersStore
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState
import javax.inject.Inject

/**
 * The assignment list's filters: by assignment, curator and learner, each showing what is chosen;
 * a filter opens its options over this list. Applying hands the choice to the list.
 */
class FiltersFragment : BaseFragment(R.layout.fragment_base_root_filter) {

    @Inject
    lateinit var filterFragmentFactory: FilterFragmentFactory

    /**
     * viewModels scopes the store to this fragment and builds it with the component's factory on
     * first access, so the same store outlives view recreation and keeps the selection.
     */
    internal val store: FiltersStore by viewModels { IAssignmentAssessmentComponent.get().getViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the lateinit factory is assigned before any later
        // lifecycle step; reading it before assignment would throw
        // UninitializedPropertyAccessException.
        IAssignmentAssessmentComponent.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBaseRootFilterBinding.bind(view)
        val adapter = RootAdapter()
        with(binding) {
            toolbar.setTitle(CoreResR.string.Filter_Title)
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { store.accept(FiltersAction.Close) }
            filterList.adapter = adapter
            resetButton.setLabel(CoreResR.string.Filter_Reset)
            resetButton.setOnClickListener { store.accept(FiltersAction.Reset) }
            applyButton.setLabel(CoreResR.string.Filter_Apply)
            applyButton.setOnClickListener { store.accept(FiltersAction.Apply) }
        }
        // Every state the store emits goes to adapter.update; until the first one arrives, rows
        // bind against FilterState.default().
        store.state.onEachWithViewLifecycle(adapter::update)
    }

    private fun openFilter(type: FilterType) {
        // add rather than replace keeps this list under the filter screen, and the back stack
        // entry named after the type lets back pop just that screen.
        childFragmentManager.beginTransaction()
            .add(R.id.rootContent, filterFragmentFactory.create(type))
            .addToBackStack(type.name)
            .commit()
    }

    private inner class RootAdapter : RecyclerView.Adapter<RootAdapter.ViewHolder>() {
        private var mState = FilterState.default()

        fun update(state: FilterState) {
            mState = state
            // Any filter's selection may have changed, so all rows rebind.
            notifyDataSetChanged()
        }

        /**
         * The row count follows the FilterType entries, not the state, so position i always shows
         * FilterType.entries[i], even when the state has no entry for that type.
         */
        override fun getItemCount() = FilterType.entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemBaseRootFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(FilterType.entries[position])

        inner class ViewHolder(private val binding: ItemBaseRootFilterBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(type: FilterType) = with(binding) {
                selectionTitle.setText(type.titleRes)
                // A type absent from states, or one whose selected is null, counts as empty and
                // shows the "all" label. For example, two chosen options titled A and B show as
                // "A, B", joinToString's default separator.
                val selected = mState.states[type]?.selected.orEmpty()
                subtitle.text = if (selected.isEmpty()) getString(CoreResR.string.Filter_Selection_All) else selected.joinToString { it.title }
                selectionClickableArea.setOnClickListener { openFilter(type) }
            }
        }
    }
}
