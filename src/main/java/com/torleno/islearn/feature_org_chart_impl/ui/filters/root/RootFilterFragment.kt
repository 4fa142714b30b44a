/*
 * Shows the root filter screen of the employee list and turns each user action into a ChartAction
 * sent to the ChartStore. Injection in onCreate has to finish before onViewCreated builds the
 * adapter from the injected factory. The view then follows the store's state for as long as the
 * view exists: the filter's rootType chooses between a progress view, an error view with a retry,
 * and the rows that RootFilterItemStateMapper builds from the filter state. Taps on a row come
 * back through one of the callback objects below, and each of them only forwards to the store.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartStore
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.RootFilterItemStateMapper
import com.torleno.islearn.feature_org_chart_impl.ui.chart.chartStore
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter.IBirthdayFilterCallback
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter.IDepartmentFilterCallback
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter.ILeaveStatusFilterCallback
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter.ISupervisorFilterCallback
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter.IUserFieldFilterCallback
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter.RootFilterAdapterFactory
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import javax.inject.Inject
import org.threeten.bp.Month

/**
 * All the employee list's filters, each a row with its chosen values; a row opens its filter's
 * screen. Apply gives the list the filters chosen, back leaves them as they were.
 */
class RootFilterFragment : BaseFragment(R.layout.fragment_root_filter) {

    /**
     * Set by injection in onCreate and first read in onViewCreated; being lateinit, reading it
     * before injection throws.
     */
    @Inject
    lateinit var itemsMapper: RootFilterItemStateMapper

    /**
     * Also set in onCreate; it builds a fresh row adapter each time the view is created.
     */
    @Inject
    lateinit var rootFilterAdapterFactory: RootFilterAdapterFactory

    /**
     * Resolved from chartStore on first use and then kept for the fragment's life, so every
     * callback and the state collection talk to one store.
     */
    private val mStore: ChartStore by lazy { chartStore }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads both injected fields.
        IOrgChartComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back and the toolbar arrow send the same CancelFilters action, so both leave the
        // screen the same way.
        setOnBackPressedListener { mStore.accept(ChartAction.CancelFilters) }
        val toolbar = view.findViewById<MaterialToolbar>(CoreUiR.id.toolbar)
        toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        toolbar.setNavigationOnClickListener { mStore.accept(ChartAction.CancelFilters) }
        // The close button sends CloseFilter, an action separate from the back paths above.
        view.findViewById<View>(R.id.close).setOnClickListener { mStore.accept(ChartAction.CloseFilter) }
        view.findViewById<View>(R.id.selectButtonLayout).setOnClickListener { mStore.accept(ChartAction.ApplyFilters) }
        // supervisorCallback is called twice, false for the Supervisor row and true for the
        // CoSupervisor row, giving two separate objects; their order must match the factory's
        // parameters, since both have the same type.
        val adapter = rootFilterAdapterFactory.create(departmentCallback, supervisorCallback(false), supervisorCallback(true), userFieldCallback, birthdayCallback, leaveStatusCallback)
        view.findViewById<RecyclerView>(R.id.filterList).adapter = adapter
        val progress = view.findViewById<View>(R.id.progress)
        val error = view.findViewById<EmptyScreenView>(R.id.errorLayout)
        // Runs for each emitted state while the view exists. Example: rootType REFRESH shows only
        // the progress and empties the list; ERROR shows only the error view with its retry; only
        // CONTENT shows the mapped rows.
        mStore.state.onEachWithViewLifecycle { state ->
            val filter = state.employeeListState.filter
            progress.isVisible = filter.rootType == FilterState.RootType.REFRESH
            error.isVisible = filter.rootType == FilterState.RootType.ERROR
            if (filter.rootType == FilterState.RootType.ERROR) {
                // The retry sends RetryGetFilters; isEmptyImageEnabled is read from the whole
                // chart state, not from the filter.
                error.setServerErrorState(state.isEmptyImageEnabled) { mStore.accept(ChartAction.RetryGetFilters) }
            }
            // Submitting an empty list outside CONTENT clears old rows, so none stay visible
            // behind the progress or error view.
            adapter.submitList(if (filter.rootType == FilterState.RootType.CONTENT) itemsMapper.map(filter) else emptyList())
        }
    }

    private val departmentCallback = object : IDepartmentFilterCallback {
        override fun open() = mStore.accept(ChartAction.OpenFilterWithType(FilterState.Type.Department))
        override fun changeCollapsedState() = mStore.accept(ChartAction.ChangeDepartmentFilterCollapsingState)
        override fun unselect(id: DepartmentId) = mStore.accept(ChartAction.UnselectDepartment(id))
    }

    /**
     * isCo picks both the filter type to open and the actions to send, so one factory serves both
     * supervisor rows; unselect passes the raw id.value rather than the EmployeeId.
     */
    private fun supervisorCallback(isCo: Boolean) = object : ISupervisorFilterCallback {
        override fun open() =
            mStore.accept(ChartAction.OpenFilterWithType(if (isCo) FilterState.Type.CoSupervisor else FilterState.Type.Supervisor))
        override fun changeCollapsedState() = mStore.accept(
            if (isCo) ChartAction.ChangeCoSupervisorFilterCollapsingState else ChartAction.ChangeSupervisorFilterCollapsingState
        )
        override fun unselect(id: EmployeeId) =
            mStore.accept(if (isCo) ChartAction.UnselectCoSupervisor(id.value) else ChartAction.UnselectSupervisor(id.value))
    }

    private val userFieldCallback = object : IUserFieldFilterCallback {
        // One object serves every user field row, so each call carries the field's id to say which
        // filter is meant.
        override fun open(userFieldId: String) = mStore.accept(ChartAction.OpenFilterWithType(FilterState.Type.UserField(userFieldId)))
        override fun changeCollapsedState(userFieldId: String) = mStore.accept(ChartAction.ChangeUserFieldFilterCollapseState(userFieldId))
        // UnselectUserField takes the value name first and the field id second, the reverse of
        // this method's parameters.
        override fun unselect(userFieldId: String, name: String) = mStore.accept(ChartAction.UnselectUserField(name, userFieldId))
    }

    private val birthdayCallback = object : IBirthdayFilterCallback {
        override fun open() = mStore.accept(ChartAction.OpenFilterWithType(FilterState.Type.Birthday))
        override fun changeCollapsedState() = mStore.accept(ChartAction.ChangeBirthdayFilterCollapsingState)
        override fun unselect(month: Month) = mStore.accept(ChartAction.UnselectMonth(month))
    }

    private val leaveStatusCallback = object : ILeaveStatusFilterCallback {
        override fun open() = mStore.accept(ChartAction.OpenFilterWithType(FilterState.Type.LeaveStatus))
        override fun changeCollapsedState() = mStore.accept(ChartAction.ChangeLeaveStatusFilterCollapsingState)
        override fun unselect(type: UserLeaveStatusType) = mStore.accept(ChartAction.UnselectLeaveStatus(type))
    }
}
