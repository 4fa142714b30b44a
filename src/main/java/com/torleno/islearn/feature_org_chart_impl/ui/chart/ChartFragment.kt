/*
 * Hosts the chart. It turns user input into ChartAction calls on one ChartStore and renders slices
 * of that store's state. Three flows drive the view: the diagram flag swaps the diagram or
 * employee list fragment and the toolbar menu, and the filter type shows or removes the filter
 * screen. Search state fills one combined results list. One-off events hide the filter or clear
 * the search text, and the rest are queued until a DiagramFragment with a view can take them.
 * Nested fragments reach the store through the chartStore extension, which walks up to the nearest
 * ChartFragment and throws if there is none.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.chart

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.corefeature.pager.setOnEndListListener
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartEvent
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartStore
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.ui.chart.search.DepartmentAdapter
import com.torleno.islearn.feature_org_chart_impl.ui.common.PageErrorAdapter
import com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday.BirthdayFilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.DepartmentFilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.leaveStatus.LeaveStatusFilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.RootFilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.supervisor.SupervisorFilterFragment
import com.torleno.islearn.feature_org_chart_impl.ui.filters.userField.UserFieldFilterFragment
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The org chart: the company's diagram or its employee list (with their filters), and the search
 * over departments and employees. The screens inside share its store.
 */
class ChartFragment : BaseFragment(R.layout.fragment_chart) {

    /**
     * The store belongs to this fragment's view model scope, so it outlives view recreation and is
     * shared with the child screens.
     */
    internal val store: ChartStore by viewModels { IOrgChartComponent.get().viewModelFactory }

    /**
     * What the diagram is to do once it shows: events that came while the employee list showed.
     */
    private val mDiagramEvents = mutableListOf<ChartEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init is sent only on a fresh start. When there is saved state, no Init is sent, so the
        // store's existing state is not reset.
        if (savedInstanceState == null) {
            // Missing arguments fall back as follows: no department id gives null, no child id
            // list gives an empty list, and absent booleans read as false.
            val arguments = requireArguments()
            store.accept(
                ChartAction.Init(
                    departmentId = arguments.getString(ARG_DEPARTMENT_ID)?.let(::DepartmentId),
                    childDepartmentIds = arguments.getStringArrayList(ARG_CHILD_DEPARTMENT_IDS).orEmpty().map(::DepartmentId),
                    isDiagram = arguments.getBoolean(ARG_IS_DIAGRAM),
                    includeChildDepartments = arguments.getBoolean(ARG_INCLUDE_CHILD_DEPARTMENTS),
                    showDepartmentCard = arguments.getBoolean(ARG_SHOW_DEPARTMENT_CARD),
                )
            )
        }
        // Back is handed to the store instead of popping directly, so it can first close search or
        // a filter.
        setOnBackPressedListener { store.accept(ChartAction.Back) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<MaterialToolbar>(CoreUiR.id.toolbar)
        // The navigation icon shows only when the host asks for it, and it sends the same Back
        // action as a system back press.
        if (requireArguments().getBoolean(ARG_SHOW_NAVIGATION_ICON)) {
            toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { store.accept(ChartAction.Back) }
        }
        // Every item click is reported as handled, even an id not in this list.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.search -> store.accept(ChartAction.ToggleSearchState)
                R.id.employeeList -> store.accept(ChartAction.OpenEmployeeList)
                R.id.diagram -> store.accept(ChartAction.OpenDiagram)
                R.id.filter -> store.accept(ChartAction.OpenFilter)
            }
            true
        }
        initSearch(view)
        // distinctUntilChanged means the menu and the child fragment change only when the mode
        // flips, not on every state emission.
        store.state.map { it.isDiagram }.distinctUntilChanged().onEachWithViewLifecycle { isDiagram ->
            toolbar.menu.clear()
            // The menu is cleared first, so items from the other mode do not stay next to the new
            // ones.
            toolbar.inflateMenu(if (isDiagram) R.menu.menu_diagram else R.menu.menu_employee_list)
            val tag = if (isDiagram) TAG_DIAGRAM else TAG_EMPLOYEE_LIST
            // After recreation the fragment manager has already restored the child under this tag,
            // so replacing it again is skipped and the restored one is kept.
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                // commitNow runs the transaction at once, so the lookup by tag in
                // flushDiagramEvents can find the new DiagramFragment.
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, if (isDiagram) DiagramFragment() else EmployeeListFragment(), tag)
                    .commitNow()
            }
            // Events queued while the employee list showed reach the diagram once it is back.
            if (isDiagram) flushDiagramEvents()
        }
        // Only a change of filter type rebuilds the filter screen. Edits inside one filter leave
        // the fragment in place.
        store.state.map { it.employeeListState.filter.type }.distinctUntilChanged().onEachWithViewLifecycle(::showFilter)
        store.event.onEachWithViewLifecycle { event ->
            when (event) {
                // These events hide the filter screen directly instead of waiting for a state
                // change.
                ChartEvent.DismissFilter, ChartEvent.CancelFilter -> showFilter(FilterState.Type.None)
                // Clearing the text fires doAfterTextChanged, which sends an empty
                // ChangeSearchQuery to the store.
                ChartEvent.ClearSearch -> view.findViewById<View>(R.id.searchLayout).findViewById<EditText>(R.id.searchView).text.clear()
                else -> {
                    // Every other event is queued for the diagram. It is delivered at once if the
                    // diagram is ready; otherwise it waits for the next flush.
                    mDiagramEvents += event
                    flushDiagramEvents()
                }
            }
        }
    }

    /**
     * Hands the events the diagram shows on to it, once it is there.
     */
    internal fun flushDiagramEvents() {
        // Without an attached DiagramFragment, the events stay in the queue.
        val diagram = childFragmentManager.findFragmentByTag(TAG_DIAGRAM) as? DiagramFragment ?: return
        // The fragment can exist without a view, for example while it is being set up, so the
        // events wait for later.
        if (diagram.view == null) return
        // The queue is copied and cleared before dispatch. A handler that queues or flushes again
        // then neither gets these events twice nor changes the list being iterated.
        val events = mDiagramEvents.toList()
        mDiagramEvents.clear()
        events.forEach(diagram::onEvent)
    }

    private fun initSearch(view: View) {
        val searchLayout = view.findViewById<View>(R.id.searchLayout)
        val searchView = searchLayout.findViewById<EditText>(R.id.searchView)
        val emptySearch = view.findViewById<View>(R.id.textViewEmptySearch)
        // Tapping a found department opens it and closes search in one action.
        val departments = DepartmentAdapter { store.accept(ChartAction.OpenDepartmentWithCloseSearch(it)) }
        // The employee click hands the raw id value and the department id to one action that also
        // closes search.
        val employees = IOrgChartComponent.get().employeeListAdapterFactory.create { employeeId, departmentId ->
            store.accept(ChartAction.OpenEmployeeWithCloseSearch(employeeId.value, departmentId))
        }
        val list = view.findViewById<RecyclerView>(R.id.recyclerViewSearch)
        val pageError = PageErrorAdapter { store.accept(ChartAction.RetrySearchListNextPage) }
        // Departments come first, then employees, and the page error row sits last, after all
        // loaded results.
        list.adapter = ConcatAdapter(departments, employees, pageError)
        // Reaching the end of the list asks for the next page of employees.
        list.setOnEndListListener { store.accept(ChartAction.GetSearchNextPage) }
        view.findViewById<View>(R.id.close).setOnClickListener { store.accept(ChartAction.CloseSearch) }
        // Each text change is sent as the new query. A null Editable becomes an empty string.
        searchView.doAfterTextChanged { store.accept(ChartAction.ChangeSearchQuery(it?.toString().orEmpty())) }

        // The whole search state is rendered together, but only when it differs from the last one.
        store.state.map { it.searchState }.distinctUntilChanged().onEachWithViewLifecycle { search ->
            searchLayout.isVisible = search.isOpen
            // A closed search with leftover text is cleared. This in turn sends an empty query;
            // the emptiness check stops a clear when there is nothing to remove.
            if (!search.isOpen && searchView.text.isNotEmpty()) searchView.text.clear()
            departments.submitList(search.departments)
            // Only Employee entries of the pager are listed. The pager's tail is shown by the page
            // error adapter.
            employees.submitList(search.employees.items.filterIsInstance<Employee>())
            pageError.submit(search.employees)
            // The empty label needs a non-blank query, no departments, no employees, and a tail of
            // End. With query "x" and no results while more pages may come, it stays hidden.
            emptySearch.isVisible = search.query.isNotBlank() && search.departments.isEmpty() &&
                search.employees.items.isEmpty() && search.employees.tail == PagerData.Tail.End
        }
    }

    private fun showFilter(type: FilterState.Type) {
        val container = requireView().findViewById<View>(R.id.filter)
        // The container is hidden for None and shown for every other type.
        container.isVisible = type != FilterState.Type.None
        val current = childFragmentManager.findFragmentById(R.id.filter)
        // A fragment already of the right kind is reused, so its own state survives. For a user
        // field, the current UserFieldFilterFragment is kept whatever field id the type carries.
        val fragment: Fragment? = when (type) {
            FilterState.Type.None -> null
            FilterState.Type.Root -> current as? RootFilterFragment ?: RootFilterFragment()
            FilterState.Type.Department -> current as? DepartmentFilterFragment ?: DepartmentFilterFragment()
            // Supervisor and co-supervisor share one class, told apart by isCoSupervisor. A new
            // instance is built, then dropped in favour of `current` when current already has the
            // same flag.
            FilterState.Type.Supervisor -> SupervisorFilterFragment.newInstance(isCoSupervisor = false)
                .takeUnless { (current as? SupervisorFilterFragment)?.isCoSupervisor == false } ?: current
            FilterState.Type.CoSupervisor -> SupervisorFilterFragment.newInstance(isCoSupervisor = true)
                .takeUnless { (current as? SupervisorFilterFragment)?.isCoSupervisor == true } ?: current
            is FilterState.Type.UserField -> current as? UserFieldFilterFragment ?: UserFieldFilterFragment()
            FilterState.Type.LeaveStatus -> current as? LeaveStatusFilterFragment ?: LeaveStatusFilterFragment.newInstance()
            FilterState.Type.Birthday -> current as? BirthdayFilterFragment ?: BirthdayFilterFragment.newInstance()
        }
        // Reusing the shown fragment needs no transaction.
        if (fragment === current) return
        childFragmentManager.beginTransaction().apply {
            // For None, the shown fragment is removed, if any; otherwise the new one replaces it.
            // Committing now and allowing state loss lets this run even after the state has been
            // saved, at the risk of the change being lost on restore.
            if (fragment == null) current?.let(::remove) else replace(R.id.filter, fragment)
        }.commitNowAllowingStateLoss()
    }

    /**
     * A snapshot of the store's current state for code in this module.
     */
    internal val currentState: ChartState get() = store.currentState

    companion object {
        /**
         * Argument keys written by newInstance and read in onCreate and onViewCreated.
         */
        private const val ARG_SHOW_NAVIGATION_ICON = "ARG_SHOW_NAVIGATION_ICON"
        private const val ARG_DEPARTMENT_ID = "ARG_DEPARTMENT_ID"
        private const val ARG_CHILD_DEPARTMENT_IDS = "ARG_CHILD_DEPARTMENT_IDS"
        private const val ARG_IS_DIAGRAM = "ARG_IS_DIAGRAM"
        private const val ARG_INCLUDE_CHILD_DEPARTMENTS = "ARG_INCLUDE_CHILD_DEPARTMENTS"
        private const val ARG_SHOW_DEPARTMENT_CARD = "ARG_SHOW_DEPARTMENT_CARD"
        /**
         * Tags used to find the shown mode's child fragment and, for event delivery, the diagram.
         */
        private const val TAG_DIAGRAM = "diagram"
        private const val TAG_EMPLOYEE_LIST = "employeeList"

        /**
         * By default it opens in diagram mode, with no department, no child ids, child departments
         * excluded and no department card.
         */
        fun newInstance(
            showNavigationIcon: Boolean,
            departmentId: String? = null,
            childDepartmentIds: List<String> = listOf(),
            isDiagram: Boolean = true,
            includeChildDepartments: Boolean = false,
            showDepartmentCard: Boolean = false,
        ) = ChartFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_NAVIGATION_ICON, showNavigationIcon)
                // A null department id is stored as null, which onCreate reads back as no
                // DepartmentId.
                putString(ARG_DEPARTMENT_ID, departmentId)
                // Bundle takes an ArrayList, so the list is copied into one.
                putStringArrayList(ARG_CHILD_DEPARTMENT_IDS, ArrayList(childDepartmentIds))
                putBoolean(ARG_IS_DIAGRAM, isDiagram)
                putBoolean(ARG_INCLUDE_CHILD_DEPARTMENTS, includeChildDepartments)
                putBoolean(ARG_SHOW_DEPARTMENT_CARD, showDepartmentCard)
            }
        }
    }
}

/**
 * The org chart's store, from the chart screen that holds this one.
 */
internal val Fragment.chartStore: ChartStore
    get() = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<ChartFragment>().first().store
