/*
 * Shows the learning tab of the team dashboard and turns taps, typed text and refresh gestures
 * into actions on a MyTeamStore scoped to the activity, so the filters sheet sees and changes the
 * same state. onCreate injects dependencies and asks for a first refresh only on a fresh start.
 * onViewCreated wires the list adapter and the controls, then subscribes to slices of the store's
 * state, each passed through distinctUntilChanged so a view is touched only when its own slice
 * changes. Which screen shows (content, no internet, server error, otherwise empty) comes from the
 * dashboard synchronizer, not from the store. One-shot store events go to onEvent, which opens
 * dialogs, sheets and toasts or scrolls.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_supervisor_dashboard_api.SynchronizedState
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamEvent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamStore
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course.CourseInfoBottomSheetDialog
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course.asCourseInfoState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.MyTeamAdapter
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter.chips.AttentionsTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.ext.initFloatingButtons
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.ext.isGroupButtonVisible
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.FilterFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.LearningFilterFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.trainings.TrainingInfoBottomSheetDialog
import com.torleno.islearn.feature_supervisor_dashboard_ui.FloatingButtonsAnimator
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentBaseDashboardBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.initDashboardList
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestFragmentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.threeten.bp.ZonedDateTime

/**
 * The learning tab of "my team": the filter chips, the progress diagram, who needs attention and
 * the team by departments or by learners. A learner opens their card; a course or a training opens
 * its sheet.
 */
class LearningDashboardFragment : BaseFragment(R.layout.fragment_base_dashboard) {

    /**
     * Filled by the feature component's inject call in onCreate, so it can't be read before
     * onCreate has run.
     */
    @Inject
    lateinit var supervisorRequestFragmentProvider: ISupervisorRequestFragmentProvider

    private val mBinding by viewBindings(FragmentBaseDashboardBinding::bind)
    /**
     * Activity-scoped, so FilterFragment, which obtains the store the same way, reads and changes
     * this same state.
     */
    private val mStore: MyTeamStore by activityViewModels { ISupervisorDashboardComponent.get().getViewModelFactory() }
    private val mFloatingButtonsAnimator = FloatingButtonsAnimator()
    /**
     * The sort dialog while it is shown, else null. showSort checks it so a repeated open state
     * does not stack a second dialog, and the dialog's dismiss listener clears it.
     */
    private var mSortDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISupervisorDashboardComponent.get().inject(this)
        // Sent only on a first creation. After a recreation the activity-scoped store still holds
        // its state, so no refresh is sent.
        if (savedInstanceState == null) mStore.accept(MyTeamAction.RefreshMyTeam)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Rows send their actions straight to the store through onAcceptIntent. The string mappers
        // are built on this fragment's context.
        val adapter = MyTeamAdapter(
            onAcceptIntent = mStore::accept,
            learningFilterStringMapper = LearningFilterStringMapper(context),
            periodFilterStringMapper = PeriodFilterStringMapper(context),
            enrollmentTypeFilterStringMapper = EnrollmentTypeFilterStringMapper(context),
            subordinationTypeFilterStringMapper = SubordinationTypeFilterStringMapper(context),
            attentionsTypeMapper = AttentionsTypeMapper(),
        )
        initDashboardList(mBinding.recyclerView, adapter)
        // Both pull-to-refresh containers send the same action, and renderScreenType shows only
        // one of them at a time.
        mBinding.refresher.setOnRefreshListener { mStore.accept(MyTeamAction.RefreshMyTeam) }
        mBinding.emptyRefresher.setOnRefreshListener { mStore.accept(MyTeamAction.RefreshMyTeam) }
        mBinding.search.doAfterTextChanged { text ->
            val search = mStore.currentState.searchState ?: return@doAfterTextChanged
            if (search.query != text?.toString().orEmpty()) {
                mStore.accept(MyTeamAction.ChangeQuery(text?.toString().orEmpty()))
            }
        }
        mBinding.cancel.setOnClickListener { mStore.accept(MyTeamAction.CancelSearch) }
        mBinding.floatingButtonsLayout.initFloatingButtons(
            recyclerView = mBinding.recyclerView,
            onChangeGrouping = { mStore.accept(MyTeamAction.ChangeGroupType(it)) },
            onOpenFilters = { mStore.accept(MyTeamAction.OpenFilters) },
        )
        mFloatingButtonsAnimator.init(mBinding.floatingButtonsLayout)

        // The list shows search results while a search state with a results list exists, otherwise
        // the dashboard's department items. For example, a search state whose searchItemsList is
        // null falls back to the departments.
        mStore.state.map { it.searchState?.searchItemsList ?: it.dashboardState.departments }
            .distinctUntilChanged()
            .onEachWithViewLifecycle { adapter.submitList(it) }
        mStore.state.map { it.dashboardState.isRefreshing }.distinctUntilChanged().onEachWithViewLifecycle {
            mBinding.refresher.isRefreshing = it
            mBinding.emptyRefresher.isRefreshing = it
        }
        // While a search is open, its container replaces the floating buttons. When it closes, a
        // non-empty field is cleared, and the watcher above sends nothing for that change unless a
        // search state with a different query still exists.
        mStore.state.map { it.isSearchOpen }.distinctUntilChanged().onEachWithViewLifecycle { isOpen ->
            mBinding.searchFragmentContainer.isVisible = isOpen
            mBinding.floatingButtonsLayout.root.isVisible = !isOpen
            if (!isOpen && mBinding.search.text.isNotEmpty()) mBinding.search.setText("")
        }
        mStore.state.map { it.groupState }.distinctUntilChanged().onEachWithViewLifecycle { groupState ->
            mBinding.floatingButtonsLayout.isGroupButtonVisible(groupState.isGroupingEnabled)
            mFloatingButtonsAnimator.animateTo(groupState.groupType)
        }
        // The label carries the count only when it is positive. For example, 2 gives the filters
        // string, a space and 2, while 0 gives the filters string alone.
        mStore.state.map { it.filters.active.countOfApplied }.distinctUntilChanged().onEachWithViewLifecycle { count ->
            mBinding.floatingButtonsLayout.filterCounter.text = if (count > 0) {
                "${getString(R.string.filters)} $count"
            } else {
                getString(R.string.filters)
            }
        }
        mStore.state.map { it.filterState }.distinctUntilChanged().onEachWithViewLifecycle(::renderFilters)
        // The store's isOpen flag drives the dialog: true opens it (at most once, see showSort),
        // and false dismisses any dialog that is shown.
        mStore.state.map { it.sortState.isOpen }.distinctUntilChanged().onEachWithViewLifecycle { isOpen ->
            if (isOpen) showSort() else mSortDialog?.dismiss()
        }
        ISupervisorDashboardComponent.get().getDashboardSynchronizer().state
            .map { it.screenType }
            .distinctUntilChanged()
            .onEachWithViewLifecycle(::renderScreenType)
        // Events reach onEvent one by one, alongside the state slices above.
        mStore.event.onEachWithViewLifecycle(::onEvent)
    }

    override fun onDestroyView() {
        // The listener is removed first, so this dismiss, caused by the view going away, does not
        // send CloseSort. The store keeps isOpen true, and the next view's collector opens the
        // dialog again.
        mSortDialog?.setOnDismissListener(null)
        mSortDialog?.dismiss()
        mSortDialog = null
        // Releases the animator bound to the floating buttons of this view.
        mFloatingButtonsAnimator.destroy()
        super.onDestroyView()
    }

    private fun renderScreenType(type: SynchronizedState.ScreenType) {
        // Only CONTENT shows the list's refresher. Every other type shows the empty refresher with
        // a message: the no-connection text for NO_INTERNET, the server text for SERVER_ERROR, and
        // otherwise the empty-team text.
        val isContent = type == SynchronizedState.ScreenType.CONTENT
        mBinding.refresher.isVisible = isContent
        mBinding.emptyRefresher.isVisible = !isContent
        mBinding.emptyText.setText(
            when (type) {
                SynchronizedState.ScreenType.NO_INTERNET -> com.torleno.islearn.coreres.R.string.no_internet_connection
                SynchronizedState.ScreenType.SERVER_ERROR -> com.torleno.islearn.coreres.R.string.no_connection_to_server
                else -> R.string.empty_team
            }
        )
    }

    /**
     * One sheet at a time: the filters (their root or their period page) or the learning chooser.
     */
    private fun renderFilters(type: MyTeamState.FilterType) {
        // Open sheets are looked up by tag, so a repeated emission or a recreated view reuses a
        // sheet that is already shown instead of adding another.
        val filters = childFragmentManager.findFragmentByTag(FilterFragment.TAG) as? DialogFragment
        val learning = childFragmentManager.findFragmentByTag(LearningFilterFragment.TAG) as? DialogFragment
        when (type) {
            MyTeamState.FilterType.CLOSED -> {
                // dismissAllowingStateLoss does not throw if the fragment state has already been
                // saved.
                filters?.dismissAllowingStateLoss()
                learning?.dismissAllowingStateLoss()
            }
            // The main and period pages are one FilterFragment that switches its own page from
            // filterState, so here only the sheet's presence is handled.
            MyTeamState.FilterType.MAIN_FILTER, MyTeamState.FilterType.PERIOD_FILTER -> {
                learning?.dismissAllowingStateLoss()
                if (filters == null) FilterFragment.newInstance().show(childFragmentManager, FilterFragment.TAG)
            }
            // LOADING is handled like LEARNING_FILTER, so the learning chooser is shown in that
            // state too.
            MyTeamState.FilterType.LOADING, MyTeamState.FilterType.LEARNING_FILTER -> {
                filters?.dismissAllowingStateLoss()
                if (learning == null) LearningFilterFragment.newInstance().show(childFragmentManager, LearningFilterFragment.TAG)
            }
        }
    }

    private fun showSort() {
        // Guards against a second dialog while one is shown.
        if (mSortDialog != null) return
        val items = mStore.currentState.sortState.sortTypeItems
        // Titles keep the order of items, so the index a click reports selects the matching
        // SortType.
        val titles = items.map { getString(it.value.titleRes()) }.toTypedArray()
        mSortDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sort_title)
            .setSingleChoiceItems(titles, items.indexOfFirst { it.isSelected }) { dialog, which ->
                mStore.accept(MyTeamAction.ApplySort(items[which].value))
                // Dismissing runs the dismiss listener below, so a pick also clears mSortDialog.
                dialog.dismiss()
            }
            .setOnDismissListener {
                mSortDialog = null
                // A pick, a back press or an outside tap all end here. CloseSort is sent only
                // while the store still has the sort open, so dialog and state cannot disagree.
                if (mStore.currentState.sortState.isOpen) mStore.accept(MyTeamAction.CloseSort)
            }
            .show()
    }

    private fun onEvent(event: MyTeamEvent) {
        // Messenger menu items map back to event.actions by click index. The course and training
        // sheets are given the learner and told to show it. The course sheet's state is built
        // against the current time at the moment it opens.
        when (event) {
            MyTeamEvent.HideKeyboard -> hideKeyboard()
            is MyTeamEvent.ScrollToPosition -> mBinding.recyclerView.scrollToPosition(event.position)
            is MyTeamEvent.ScrollToFilter ->
                (childFragmentManager.findFragmentByTag(FilterFragment.TAG) as? FilterFragment)?.scrollTo(event.index)
            is MyTeamEvent.ShowError -> toast(
                getString(
                    if (event.errorType == ApiResult.ErrorType.NoInternet) {
                        // Only NoInternet gets the no-connection text. Every other error type
                        // shows the server message.
                        com.torleno.islearn.coreres.R.string.no_internet_connection
                    } else {
                        com.torleno.islearn.coreres.R.string.no_connection_to_server
                    }
                )
            )
            is MyTeamEvent.ShowToast -> toast(event.text)
            is MyTeamEvent.OpenMessengerMenu -> AlertDialog.Builder(requireContext())
                .setItems(event.actions.map { getString(it.title) }.toTypedArray()) { _, which ->
                    mStore.accept(MyTeamAction.ExecuteMessengerAction(event.actions[which].action))
                }
                .show()
            is MyTeamEvent.OpenCourseDialog -> CourseInfoBottomSheetDialog.newInstance(
                event.course.asCourseInfoState(
                    learnerInfo = event.learner,
                    currentDate = ZonedDateTime.now(),
                    showLearnerInfo = true,
                )
            ).show(childFragmentManager, CourseInfoBottomSheetDialog.TAG)
            is MyTeamEvent.OpenTrainingDialog -> TrainingInfoBottomSheetDialog.newInstance(
                training = event.training,
                learner = event.learner,
                needShowLearner = true,
            ).show(childFragmentManager, TrainingInfoBottomSheetDialog.TAG)
            is MyTeamEvent.OpenSupervisorRequests -> supervisorRequestFragmentProvider.getSupervisorRequestFragment(
                isCoursesEnabled = event.coursesRequestsEnabled,
                isMeetingsEnabled = event.meetingsRequestsEnabled,
                isEnrollmentTypeV2Enabled = event.enrollmentTypeV2Enabled,
                preselectedLearnerIds = event.preselectedEmployees,
            ).show(childFragmentManager, SUPERVISOR_REQUESTS_TAG)
        }
    }

    /**
     * An exhaustive when, so a new SortType does not compile until it has a title here.
     */
    private fun SortType.titleRes(): Int = when (this) {
        SortType.INCREASE_LEARNING -> R.string.sort_type_increase_learning
        SortType.DECREASE_LEARNING -> R.string.sort_type_decrease_learning
        SortType.NEED_ATTENTION -> R.string.sort_type_need_attention
        SortType.INCREASE_LEARNERS_COUNT -> R.string.sort_type_increase_learners_count
        SortType.DECREASE_LEARNERS_COUNT -> R.string.sort_type_decrease_learners_count
    }

    companion object {
        /**
         * Child-fragment tag under which the supervisor requests sheet is shown.
         */
        private const val SUPERVISOR_REQUESTS_TAG = "supervisor_requests"

        fun newInstance() = LearningDashboardFragment()
    }
}
