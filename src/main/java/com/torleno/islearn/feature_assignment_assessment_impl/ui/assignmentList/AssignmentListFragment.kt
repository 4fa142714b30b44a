/*
 * Screen listing the attempts to grade, driven by an MVI store. Clicks, pulls and button taps
 * become store actions. Each state is drawn into the list, the two refresh containers, the sort
 * button label, the filter counter and a stub for empty or error screens. The sort AlertDialog is
 * shown or dismissed only when the store's sortState.isOpen changes, while a choice in it goes
 * through SortViewModel to the sort executor. One-off store events become toasts. The fragment
 * arguments decide whether a back icon shows and whether the other curators' section starts
 * collapsed.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_assignment_assessment_impl.R
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.FragmentAssignmentListBinding
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentComponent
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListAction
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListEvent
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListStore
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.IAssignmentListItemCallback
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.SortType
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.sort.SortViewModel
import com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.adapter.AssignmentListAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The attempts waiting for a grade: the user's own assignments' first, then other curators'; sorted,
 * filtered, pulled to refresh; an attempt opens the learner's attempts of its assignment.
 */
class AssignmentListFragment : BaseFragment(R.layout.fragment_assignment_list) {

    /**
     * Set by the component's inject call in onCreate; renderScreen reads it to decide whether stub
     * screens show an image.
     */
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    /**
     * Both view models come from the feature component's factory and belong to this fragment, so
     * they outlive a view or configuration recreation.
     */
    private val mStore: AssignmentListStore by viewModels { IAssignmentAssessmentComponent.get().getViewModelFactory() }
    private val mSort: SortViewModel by viewModels { IAssignmentAssessmentComponent.get().getViewModelFactory() }
    /**
     * The dialog shown now, kept so it can be dismissed before a new one opens and when the view
     * goes away.
     */
    private var mSortDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the toggle field is set before anything in this fragment can
        // read it.
        IAssignmentAssessmentComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // The store outlives a recreation, so Init and the collapse are sent only while it is
        // still at INIT and not refreshing; after a rotation its state has moved on and they are
        // not sent twice.
        if (mStore.currentState.screenType == AssignmentListState.ScreenType.INIT && !mStore.currentState.isRefreshing) {
            mStore.accept(AssignmentListAction.Init)
            // Opened for the user's own assignments: the other curators' attempts start collapsed.
            if (requireArguments().getBoolean(ARG_OWN_ITEMS)) {
                mStore.accept(AssignmentListAction.ToggleTitle(AssignmentListItem.Title.Item.Type.OTHER))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is already inflated from the layout given to BaseFragment, so it is only bound
        // here.
        val binding = FragmentAssignmentListBinding.bind(view)
        // A new adapter is made for each view; its callbacks only turn attempt, employee and title
        // clicks into store actions.
        val adapter = AssignmentListAdapter(
            imageLoader = GlideImageLoader.fromContext(requireContext()),
            callback = object : IAssignmentListItemCallback {
                override fun onAttemptClick(id: AttemptId) = mStore.accept(AssignmentListAction.OpenAttempts(id))
                override fun onEmployeeClick(id: EmployeeId) = mStore.accept(AssignmentListAction.OpenPublicProfile(id))
            },
            onTitleClick = { mStore.accept(AssignmentListAction.ToggleTitle(it)) },
        )
        with(binding) {
            collapsingToolbar.title = getString(R.string.AssignmentAssessment_Title)
            // The icon shows only when the argument asks for it, and a tap sends Back.
            collapsingToolbar.setNavigationIcon(requireArguments().getBoolean(ARG_SHOW_NAVIGATION_ICON)) {
                mStore.accept(AssignmentListAction.Back)
            }
            recyclerView.adapter = adapter
            // Both containers send the same Refresh; renderScreen keeps only one of them visible.
            refresher.setOnRefreshListener { mStore.accept(AssignmentListAction.Refresh) }
            emptyRefresher.setOnRefreshListener { mStore.accept(AssignmentListAction.Refresh) }
            sortButton.setOnClickListener { mStore.accept(AssignmentListAction.OpenSort) }
            filterButton.setLabel(CoreResR.string.Filter_Title)
            filterButton.setOnClickListener { mStore.accept(AssignmentListAction.OpenFilters) }
        }
        mStore.state.onEachWithViewLifecycle { state ->
            adapter.submitList(state.items)
            // The spinner goes to the container that matches the screen type: refreshing on
            // CONTENT spins refresher, and refreshing on NO_INTERNET spins emptyRefresher.
            binding.refresher.isRefreshing = state.isRefreshing && state.screenType == AssignmentListState.ScreenType.CONTENT
            binding.emptyRefresher.isRefreshing = state.isRefreshing && state.screenType != AssignmentListState.ScreenType.CONTENT
            binding.sortButton.text = getString(state.sortState.selectedSortType.titleRes())
            // The counter is hidden at zero filters and shows the count otherwise.
            binding.filtersCount.isVisible = state.getFiltersCount() > 0
            binding.filtersCount.setCounter(state.getFiltersCount().toString())
            renderScreen(binding, state.screenType)
        }
        // Mapping to isOpen and dropping repeats means the dialog is rebuilt only when it should
        // open or close, not on every state; otherwise each update would dismiss and reshow it.
        mStore.state.map { it.sortState.isOpen }.distinctUntilChanged().onEachWithViewLifecycle(::updateSortDialog)
        // Errors in one-off events go only to a toast; the stub screen is set from the state's
        // screen type.
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                AssignmentListEvent.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
                AssignmentListEvent.ShowServerError -> toast(CoreResR.string.unknown_error)
            }
        }
    }

    override fun onDestroyView() {
        // The dialog is tied to this view; if isOpen is still true, the next view's collection
        // shows it again.
        mSortDialog?.dismiss()
        mSortDialog = null
        super.onDestroyView()
    }

    private fun renderScreen(binding: FragmentAssignmentListBinding, type: AssignmentListState.ScreenType) {
        // INIT counts as a list, so the list container shows while loading; every other type shows
        // emptyRefresher.
        val isList = type == AssignmentListState.ScreenType.CONTENT || type == AssignmentListState.ScreenType.INIT
        binding.refresher.isVisible = isList
        binding.emptyRefresher.isVisible = !isList
        // The sort and filter bar hides only on EMPTY; EMPTY_BY_FILTER keeps it so the filters can
        // be changed.
        binding.sortFiltersLayout.isVisible = type != AssignmentListState.ScreenType.EMPTY
        val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
        // One retry action, shared by the no-internet and server-error stubs.
        val refresh = { mStore.accept(AssignmentListAction.Refresh) }
        // Every type not named here, EMPTY included, gets the thumbs-up stub with the
        // no-assignments title.
        binding.stubScreen.setState(
            when (type) {
                AssignmentListState.ScreenType.NO_INTERNET -> StubScreenState.NoInternet(isImageEnabled, refresh)
                AssignmentListState.ScreenType.SERVER_ERROR -> StubScreenState.ServerError(isImageEnabled, refresh)
                AssignmentListState.ScreenType.EMPTY_BY_FILTER -> StubScreenState.Custom(
                    image = image(R.drawable.ic_empty_image_not_found_by_filters, isImageEnabled),
                    title = StubScreenState.Title.Visible(R.string.AssignmentAssessment_NotFound_Title),
                    subtitle = StubScreenState.Subtitle.Visible(R.string.AssignmentAssessment_NotFound_Subtitle),
                )
                else -> StubScreenState.Custom(
                    image = image(R.drawable.ic_empty_image_thumbs_up, isImageEnabled),
                    title = StubScreenState.Title.Visible(R.string.AssignmentAssessment_NoAssinmentsToGrade),
                )
            }
        )
    }

    /**
     * With the toggle off, stubs show only text.
     */
    private fun image(res: Int, isEnabled: Boolean) =
        if (isEnabled) StubScreenState.Image.Visible(res) else StubScreenState.Image.Gone

    private fun updateSortDialog(isOpen: Boolean) {
        // The old dialog is always dismissed first, so at most one is open.
        mSortDialog?.dismiss()
        mSortDialog = null
        if (!isOpen) return
        val types = SortType.entries
        // The checked row is the current sort type's index in SortType.entries, which also sets
        // the row order. A choice only calls select; cancelling by back or an outside tap calls
        // close.
        mSortDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.AssignmentAssessment_Sort_Title)
            .setSingleChoiceItems(types.map { getString(it.titleRes()) }.toTypedArray(), types.indexOf(mSort.sortType.value)) { _, index ->
                mSort.select(types[index])
            }
            .setOnCancelListener { mSort.close() }
            .show()
    }

    /**
     * The when must list every SortType, so a new entry needs its title here.
     */
    private fun SortType.titleRes() = when (this) {
        SortType.NEWEST -> R.string.AssignmentAssessment_Sort_Newest
        SortType.OLDEST -> R.string.AssignmentAssessment_Sort_Oldest
        SortType.LESS_ATTEMPTS -> R.string.AssignmentAssessment_Sort_LessAttempts
        SortType.MORE_ATTEMPTS -> R.string.AssignmentAssessment_Sort_MoreAttempts
    }

    companion object {
        /**
         * Bundle keys read with requireArguments, which throws if the fragment was not made
         * through newInstance.
         */
        private const val ARG_SHOW_NAVIGATION_ICON = "show_navigation_icon"
        private const val ARG_OWN_ITEMS = "own_items"

        /**
         * By default the back icon shows and the other curators' section is not collapsed.
         */
        fun newInstance(showNavigationIcon: Boolean = true, ownItems: Boolean = false) = AssignmentListFragment().apply {
            arguments = bundleOf(ARG_SHOW_NAVIGATION_ICON to showNavigationIcon, ARG_OWN_ITEMS to ownItems)
        }
    }
}
