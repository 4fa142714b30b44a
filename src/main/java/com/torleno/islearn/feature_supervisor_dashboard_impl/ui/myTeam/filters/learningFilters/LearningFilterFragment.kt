/*
 * Shows the learning filter as a bottom sheet driven by the activity-scoped MyTeamStore, so it
 * works on the same state as the dashboard's other screens in that activity. Taps, search text and
 * the close, reset and apply buttons become MyTeamAction values. The store's learningFilterState
 * comes back through a flow and asItems flattens it into rows for LearningFiltersAdapter. The
 * draft target in that state decides which row is marked, and the store decides what apply, reset
 * and cancel do to it. Injection in onCreate must come before onViewCreated, which reads the
 * injected inset provider.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleno.islearn.corecontentui.ContentItemIconType
import com.torleno.islearn.corecontentui.ContentItemTypeMapper
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentLearningFilterBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamStore
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.adapter.LearningFiltersAdapter
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.adapter.UILearningFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Chooses what the dashboard counts: all learning, one course (or track) or one training, found by
 * a search or picked from their folding groups.
 */
class LearningFilterFragment : BottomSheetDialogFragment() {

    /**
     * Its bottom inset becomes the sheet root's bottom padding.
     */
    @Inject
    lateinit var insetProvider: IInsetsProvider

    /**
     * activityViewModels returns the store instance held by the activity, the same one other
     * fragments of that activity get with this factory.
     */
    private val mStore: MyTeamStore by activityViewModels { ISupervisorDashboardComponent.get().getViewModelFactory() }
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views after
     * they are destroyed.
     */
    private var mBinding: FragmentLearningFilterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because insetProvider is lateinit and is read there.
        ISupervisorDashboardComponent.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLearningFilterBinding.inflate(inflater, container, false).also { mBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there are no views to wire.
        val binding = mBinding ?: return
        val adapter = LearningFiltersAdapter(::onItemClick)
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        binding.contentList.adapter = adapter
        // The draft is cancelled before dismissing. dismissAllowingStateLoss still closes the
        // sheet if the host's state is already saved.
        binding.closeFilterButton.setOnClickListener {
            mStore.accept(MyTeamAction.CancelLearningFilter)
            dismissAllowingStateLoss()
        }
        // Reset and apply only send actions; this code does not dismiss the sheet after them.
        binding.reset.setOnClickListener { mStore.accept(MyTeamAction.DeleteLearningFilter) }
        binding.applyFilterButton.setOnClickListener { mStore.accept(MyTeamAction.ApplyLearningFilter) }
        binding.searchView.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            // Null text becomes "". Only a query that differs from the store's current one is
            // sent, so an unchanged value sends no duplicate search action.
            if (query != mStore.currentState.filters.learningFilterState.searchQuery) {
                mStore.accept(MyTeamAction.SearchLearningFilter(query))
            }
        }
        // Collection is tied to the view's lifecycle and stops when the view is destroyed.
        insetProvider.insets
            .onEach { binding.root.updatePadding(bottom = it.bottom) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The preloader shows only while filterState is LOADING. distinctUntilChanged keeps
        // unrelated state changes from touching it.
        mStore.state.map { it.filterState == MyTeamState.FilterType.LOADING }.distinctUntilChanged()
            .onEach { binding.preloader.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        mStore.state.map { it.filters.learningFilterState }.distinctUntilChanged()
            .onEach { state ->
                val items = state.asItems()
                adapter.submitList(items)
                // The All row always comes first, so a size of one or less means the search found
                // nothing. For example, the query "abc" with an empty foundContent gives [All] of
                // size 1, and the empty-search text shows. A blank query never shows it.
                binding.textViewEmptySearch.isVisible = state.searchQuery.isNotBlank() && items.size <= 1
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    /**
     * onCancel runs for back presses and taps outside the sheet, and sends the same cancel as the
     * close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mStore.accept(MyTeamAction.CancelLearningFilter)
    }

    private fun onItemClick(item: UILearningFilter) {
        // The state is read before the action is sent, so a header tap toggles the flag as it
        // stands now.
        val state = mStore.currentState.filters.learningFilterState
        // Header rows carry only their title, so the courses group is told apart by comparing with
        // the same string asItems put in. Any other header toggles the trainings group.
        when (item) {
            is UILearningFilter.All -> mStore.accept(MyTeamAction.SelectAll)
            is UILearningFilter.Course -> mStore.accept(MyTeamAction.SelectCourse(item.course))
            is UILearningFilter.Training -> mStore.accept(MyTeamAction.SelectTraining(item.training))
            is UILearningFilter.Header -> if (item.title == getString(R.string.learning_filter_courses_title)) {
                mStore.accept(MyTeamAction.UpdateLearningFilterCoursesExpandState(!state.isCoursesExpanded))
            } else {
                mStore.accept(MyTeamAction.UpdateLearningFilterTrainingsExpandState(!state.isTrainingsExpanded))
            }
        }
    }

    /**
     * Walks foundContent while the query is not blank, otherwise content, in order. Each header
     * sets isExpanded for the items after it until the next header, and takeIf with mapNotNull
     * drops items under a collapsed header. For example, [Header(Course), c1, Header(Training),
     * t1] with courses collapsed and trainings expanded gives [All, Header(courses),
     * Header(trainings), t1].
     */
    private fun LearningFilterState.asItems(): List<UILearningFilter> {
        val isSearch = searchQuery.isNotBlank()
        // Starts true so items that come before any header are kept.
        var isExpanded = true
        // A course row is also marked when the draft is a learning track whose id value equals the
        // course's id value. A training row is marked only by a Training draft with an equal id.
        val rows = (if (isSearch) foundContent else content).mapNotNull { item ->
            when (item) {
                is LearningFilterItem.Header -> {
                    val isCourses = item.type is LearningFilterItem.Header.Type.Course
                    // During a search, every group shows expanded whatever the stored flags say.
                    isExpanded = isSearch || if (isCourses) isCoursesExpanded else isTrainingsExpanded
                    UILearningFilter.Header(
                        title = getString(if (isCourses) R.string.learning_filter_courses_title else R.string.learning_filter_trainings_title),
                        isExpanded = isExpanded,
                    )
                }
                is LearningFilterItem.Course -> UILearningFilter.Course(
                    icon = ContentItemTypeMapper.map(item.type).drawableResId,
                    course = item,
                    isSelected = (draft as? LearningFilterState.Target.Course)?.id == item.id ||
                        (draft as? LearningFilterState.Target.LearningTrack)?.id?.value == item.id.value,
                ).takeIf { isExpanded }
                is LearningFilterItem.Training -> UILearningFilter.Training(
                    icon = ContentItemIconType.TRAINING.drawableResId,
                    training = item,
                    isSelected = (draft as? LearningFilterState.Target.Training)?.id == item.id,
                ).takeIf { isExpanded }
            }
        }
        // The All row is always prepended and is marked only when the draft equals Target.ALL.
        return listOf(UILearningFilter.All(getString(R.string.learning_filter_all_title), draft == LearningFilterState.Target.ALL)) + rows
    }

    companion object {
        const val TAG = "my_team_learning_filter"

        fun newInstance() = LearningFilterFragment()
    }
}
