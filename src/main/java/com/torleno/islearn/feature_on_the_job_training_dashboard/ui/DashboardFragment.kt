/*
 * Shows the on-the-job training dashboard as a thin view over DashboardStore. Every click and item
 * callback becomes an Action sent to the store. Each slice of the store's state is mapped,
 * deduplicated and rendered while the view exists: items, refresh flag, search, grouping, filter
 * count, screen type, filter dialog and sort dialog. The search and filter dialogs are child
 * fragments found by tag, shown only when the state opens them and none exists yet, and dismissed
 * when the state closes them. One-shot Events drive toasts, scrolling, keyboard hiding and the
 * messenger menu.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IDashboardAdapterFactory
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Action
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardStore
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Event
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IDashboardItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.filter.FilterFragment
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_ui.FloatingButtonsAnimator
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentBaseDashboardBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.initDashboardList
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreres.R as CoreResR

/**
 * The on-the-job training tab of "my team": the filter chips, the average result, who had no
 * session, and the team by departments or by employees with their sessions; an employee opens
 * their card, and an observer starts a session with them.
 */
class DashboardFragment : BaseFragment(R.layout.fragment_base_dashboard), IDashboardItemCallback {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    /**
     * Creates the list adapter with this fragment as the item callback. SearchFragment also uses
     * its own injected factory with this fragment as the callback, so search rows act like
     * dashboard rows.
     */
    @Inject
    internal lateinit var adapterFactory: IDashboardAdapterFactory

    private val mBinding by viewBindings(FragmentBaseDashboardBinding::bind)
    /**
     * This fragment owns the store, so nested fragments that resolve the store the same way, such
     * as SearchFragment, reach this same instance.
     */
    private val mStore by onTheJobTrainingDashboardStore()
    private val mFloatingButtonsAnimator = FloatingButtonsAnimator()
    /**
     * Holds a value only while the sort dialog is on screen. showSort checks it to avoid opening a
     * second dialog, and the dialog's dismiss listener clears it.
     */
    private var mSortDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any injected field is read; onViewCreated needs adapterFactory.
        IOnTheJobTrainingDashboardComponent.get().inject(this)
        // Refreshes only on a fresh start. When the fragment is recreated from saved state, the
        // view-model store has already survived the configuration change with its data.
        if (savedInstanceState == null) mStore.accept(Action.Refresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = adapterFactory.create(this)
        initDashboardList(mBinding.recyclerView, adapter)
        // Both swipe containers send the same refresh; renderType makes exactly one of them
        // visible.
        mBinding.refresher.setOnRefreshListener { mStore.accept(Action.Refresh) }
        mBinding.emptyRefresher.setOnRefreshListener { mStore.accept(Action.Refresh) }
        with(mBinding.floatingButtonsLayout) {
            groupTypeByDepartments.setOnClickListener { mStore.accept(Action.ChangeGroupType(GroupType.BY_DEPARTMENTS)) }
            groupTypeByLearners.setOnClickListener { mStore.accept(Action.ChangeGroupType(GroupType.BY_LEARNERS)) }
            filterCounter.setOnClickListener { mStore.accept(Action.Filter.Root.Open) }
        }
        // Must be set up before the group-state collector below calls animateTo.
        mFloatingButtonsAnimator.init(mBinding.floatingButtonsLayout)

        // Each state slice passes through distinctUntilChanged, so a view is touched only when its
        // own part of the state changes, not on every store update.
        mStore.state.map { it.items }.distinctUntilChanged().onEachWithViewLifecycle(adapter::submitList)
        // Both refreshers mirror the flag because either one may be the visible container.
        mStore.state.map { it.isRefreshing }.distinctUntilChanged().onEachWithViewLifecycle {
            mBinding.refresher.isRefreshing = it
            mBinding.emptyRefresher.isRefreshing = it
        }
        // Search is open exactly when searchState is set. Looking up the fragment by tag stops an
        // already shown or restored SearchFragment from being added twice.
        // dismissAllowingStateLoss lets the dialog close even after state has been saved.
        mStore.state.map { it.searchState != null }.distinctUntilChanged().onEachWithViewLifecycle { isOpen ->
            val search = childFragmentManager.findFragmentByTag(SearchFragment.TAG) as? SearchFragment
            if (!isOpen) search?.dismissAllowingStateLoss() else if (search == null) SearchFragment.newInstance().show(childFragmentManager, SearchFragment.TAG)
        }
        // The group buttons are hidden when grouping is disabled, and the animator moves to the
        // selected group type either way.
        mStore.state.map { it.groupState }.distinctUntilChanged().onEachWithViewLifecycle { groupState ->
            mBinding.floatingButtonsLayout.groupTypeByDepartments.isVisible = groupState.isGroupingEnabled
            mBinding.floatingButtonsLayout.groupTypeByLearners.isVisible = groupState.isGroupingEnabled
            mFloatingButtonsAnimator.animateTo(groupState.groupType)
        }
        // With 2 applied filters the label is the filters text followed by " 2". With 0 the plain
        // filters text is shown.
        mStore.state.map { it.filters.active.countOfApplied }.distinctUntilChanged().onEachWithViewLifecycle { count ->
            mBinding.floatingButtonsLayout.filterCounter.text =
                if (count > 0) "${getString(R.string.filters)} $count" else getString(R.string.filters)
        }
        mStore.state.map { it.type }.distinctUntilChanged().onEachWithViewLifecycle(::renderType)
        mStore.state.map { it.filterType }.distinctUntilChanged().onEachWithViewLifecycle(::renderFilters)
        // The sort dialog follows sortState.isOpen. showSort ignores a repeated open while a
        // dialog is already shown.
        mStore.state.map { it.sortState.isOpen }.distinctUntilChanged().onEachWithViewLifecycle { if (it) showSort() else mSortDialog?.dismiss() }
        // Events are not deduplicated, so every event emitted while the view exists is handled
        // once.
        mStore.event.onEachWithViewLifecycle(::onEvent)
    }

    override fun onDestroyView() {
        // The listener is removed first so that dismissing the dialog during teardown does not
        // send Sort.Close. The open sort state therefore survives, and the new view's collector
        // sees isOpen true and shows the dialog again.
        mSortDialog?.setOnDismissListener(null)
        mSortDialog?.dismiss()
        mSortDialog = null
        mFloatingButtonsAnimator.destroy()
        super.onDestroyView()
    }

    /**
     * Every type other than CONTENT shows the empty container. Its text is the server message for
     * SERVER_ERROR and the empty-team message for any other type.
     */
    private fun renderType(type: DashboardState.Type) {
        mBinding.refresher.isVisible = type == DashboardState.Type.CONTENT
        mBinding.emptyRefresher.isVisible = type != DashboardState.Type.CONTENT
        mBinding.emptyText.setText(
            if (type == DashboardState.Type.SERVER_ERROR) CoreResR.string.no_connection_to_server else R.string.empty_team
        )
    }

    /**
     * Every filter type other than CLOSED keeps exactly one FilterFragment shown. A CLOSED state
     * dismisses whichever one is found by tag.
     */
    private fun renderFilters(type: DashboardState.FilterType) {
        val filters = childFragmentManager.findFragmentByTag(FilterFragment.TAG) as? DialogFragment
        if (type == DashboardState.FilterType.CLOSED) {
            filters?.dismissAllowingStateLoss()
        } else if (filters == null) {
            FilterFragment.newInstance().show(childFragmentManager, FilterFragment.TAG)
        }
    }

    private fun showSort() {
        if (mSortDialog != null) return
        // Items are read once, so the list and the checked row are a snapshot taken at opening. If
        // no item is selected, indexOfFirst returns -1 and no row is checked.
        val items = mStore.currentState.sortState.sortTypeItems
        mSortDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sort_title)
            .setSingleChoiceItems(items.map { getString(it.value.mapToStringRes()) }.toTypedArray(), items.indexOfFirst { it.isSelected }) { dialog, which ->
                mStore.accept(Action.Sort.Apply(items[which].value))
                dialog.dismiss()
            }
            .setOnDismissListener {
                // The field is cleared first so a later showSort can open a new dialog. Sort.Close
                // is sent only if the store still says open, e.g. after a back press or outside
                // tap. This keeps the state matching the screen without a redundant Close when the
                // store already closed the sort.
                mSortDialog = null
                if (mStore.currentState.sortState.isOpen) mStore.accept(Action.Sort.Close)
            }
            .show()
    }

    private fun onEvent(event: Event) {
        when (event) {
            Event.HideKeyboard -> hideKeyboard()
            Event.ShowNoInternetError -> toast(CoreResR.string.no_internet_connection)
            Event.ShowServerConnectionError -> toast(CoreResR.string.no_connection_to_server)
            is Event.ScrollToPosition -> mBinding.recyclerView.scrollToPosition(event.position)
            is Event.ScrollToFilter -> (childFragmentManager.findFragmentByTag(FilterFragment.TAG) as? FilterFragment)?.scrollTo(event.type)
            is Event.OpenMessengerMenu -> AlertDialog.Builder(requireContext())
                .setItems(event.actions.map { getString(it.title) }.toTypedArray()) { _, which ->
                    mStore.accept(Action.ExecuteMessengerAction(event.actions[which].action))
                }
                .show()
        }
    }

    /**
     * Each row callback only becomes a store action; the store decides what happens next.
     */
    override fun onOpenChecklistFilter() = mStore.accept(Action.Filter.Checklist.Open)
    override fun onOpenPeriodFilter() = mStore.accept(Action.Filter.Period.Open)
    override fun onOpenSubordinationFilter() = mStore.accept(Action.Filter.Root.OpenFilter(FiltersState.StandaloneFilterType.SUBORDINATION_TYPE))
    override fun onAttentionTypeSelected(type: AttentionType) = mStore.accept(Action.Filter.Root.ChangeAttentionSelection(type))
    override fun onOpenAttentionsFilter() = mStore.accept(Action.Filter.Root.OpenFilter(FiltersState.StandaloneFilterType.ATTENTIONS))
    override fun onOpenSort() = mStore.accept(Action.Sort.Open)
    override fun openChatCreationWithFilteredEmployees(employeeIds: List<EmployeeId>) =
        mStore.accept(Action.OpenChatCreationWithFilteredEmployees(employeeIds))
    override fun onOpenEmployee(employee: Employee, fromObservationLists: Boolean) = mStore.accept(Action.OpenEmployee(employee, fromObservationLists))
    override fun onOpenEmployeeConversation(employee: Employee) = mStore.accept(Action.OpenEmployeeMessengerMenu(employee))
    override fun onOpenSupervisorConversation(supervisor: Supervisor) = mStore.accept(Action.OpenMessagingWithSupervisor(supervisor))
    override fun onCreateSession(employee: Employee) = mStore.accept(Action.CreateSession(employee))
    /**
     * A department tapped in search results first cancels the search, which closes the search
     * dialog through the searchState collector. It then opens the department with its list
     * position.
     */
    override fun onOpenDepartment(departmentId: DepartmentId, title: String, isSearchResult: Boolean, position: Int) {
        if (isSearchResult) mStore.accept(Action.Search.Cancel)
        mStore.accept(Action.OpenDepartment(departmentId, title, position))
    }
    override fun onCreateNewGroupChat(department: Department<Employee>) = mStore.accept(Action.OpenChatCreationWithDepartmentEmployees(department))

    companion object {
        fun newInstance() = DashboardFragment()
    }
}

/** The dashboard's store, one for the screen that hosts the my-team tabs. */
internal fun Fragment.onTheJobTrainingDashboardStore() = viewModels<DashboardStore>(
    ownerProducer = { generateSequence(this) { it.parentFragment }.firstOrNull { it is DashboardFragment } ?: this },
    factoryProducer = { IOnTheJobTrainingDashboardComponent.get().viewModelFactory },
)
