/*
 * Shows the employee list page by page, with a search field, pull to refresh and error screens,
 * all driven by ChartStore. User input becomes store actions: a row tap opens the employee,
 * reaching the end asks for the next page, a swipe refreshes and typing changes the query. One
 * state observer submits the loaded employees and the tail error, stops the refresh spinner, and
 * picks which of progress, no-matches or error to show.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.chart

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.corefeature.pager.setOnEndListListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.OpenEmployeeSource
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.employeeList.EmployeeListState
import com.torleno.islearn.feature_org_chart_impl.ui.common.PageErrorAdapter
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The company's employees as a list, page by page, narrowed by the filters and the query typed.
 */
class EmployeeListFragment : BaseFragment(R.layout.fragment_employee_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOrgChartComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = chartStore
        val refresher = view.findViewById<SwipeRefreshLayout>(R.id.listRefresher)
        val list = view.findViewById<RecyclerView>(R.id.recyclerViewContent)
        val noMatches = view.findViewById<View>(R.id.noMatchesInfo)
        val progress = view.findViewById<View>(R.id.progress)
        val error = view.findViewById<EmptyScreenView>(R.id.errorLayout)
        val query = view.findViewById<EditText>(R.id.searchView)
        // Row taps carry the department the adapter reports, with source TABLE.
        val adapter = IOrgChartComponent.get().employeeListAdapterFactory.create { employeeId, departmentId ->
            store.accept(ChartAction.OpenEmployee(employeeId.value, departmentId, OpenEmployeeSource.TABLE))
        }
        val pageError = PageErrorAdapter { store.accept(ChartAction.RetryGetEmployeeListNextPage) }
        // ConcatAdapter puts the page error row after the employees, at the end of the list.
        list.adapter = ConcatAdapter(adapter, pageError)
        list.setOnEndListListener { store.accept(ChartAction.GetEmployeeListNextPage) }
        refresher.setOnRefreshListener { store.accept(ChartAction.RefreshEmployeeList) }
        // The saved query is set before the listener below is attached, so restoring it does not
        // send ChangeEmployeeListQuery again.
        query.setText(store.currentState.employeeListState.query)
        query.doAfterTextChanged { store.accept(ChartAction.ChangeEmployeeListQuery(it?.toString().orEmpty())) }

        // Only a change of type or employees re-renders. The empty-image flag is read at that
        // moment and is not part of the key.
        store.state.map { it.employeeListState.type to it.employeeListState.employees }.distinctUntilChanged()
            .onEachWithViewLifecycle { (type, employees) ->
                val isImageEnabled = store.currentState.isEmptyImageEnabled
                // Items that are not Employee are dropped from the rows.
                adapter.submitList(employees.items.filterIsInstance<Employee>())
                // PageErrorAdapter shows an error row only when the tail failed after at least one
                // page loaded.
                pageError.submit(employees)
                // Any new list or type ends a running pull to refresh.
                refresher.isRefreshing = false
                progress.isVisible = type == EmployeeListState.Type.LOADING
                noMatches.isVisible = type == EmployeeListState.Type.NO_MATCHES
                error.isVisible = type == EmployeeListState.Type.NO_INTERNET || type == EmployeeListState.Type.SERVER_ERROR
                when (type) {
                    // Both error screens retry with a full refresh.
                    EmployeeListState.Type.NO_INTERNET -> error.setNoInternetState(isImageEnabled) { store.accept(ChartAction.RefreshEmployeeList) }
                    EmployeeListState.Type.SERVER_ERROR -> error.setServerErrorState(isImageEnabled) { store.accept(ChartAction.RefreshEmployeeList) }
                    else -> Unit
                }
            }
    }
}
