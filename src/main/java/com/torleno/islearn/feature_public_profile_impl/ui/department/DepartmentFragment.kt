/*
 * Shows one department: a header row with the department, its selected tab and supervisor links,
 * then its employees loaded page by page, then a retry row when a later page fails. onCreate asks
 * DepartmentViewModel for the department. onViewCreated chains the three adapters in one
 * ConcatAdapter and passes the view model's states to render, which toggles the loading,
 * no-access, error and content views and feeds each adapter. Scrolling to the list's end and
 * render itself ask the view model for the next page, and the retry row asks it to retry. Taps on
 * employees and supervisors go to the parent PublicProfileFragment, which opens the employee page.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.department

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.corefeature.pager.asError
import com.torleno.islearn.corefeature.pager.setOnEndListListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.profile.PublicProfilePage
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_api.ui.BaseEmployeeListAdapter
import com.torleno.islearn.feature_public_profile_api.ui.IEmployeeListAdapterFactory
import com.torleno.islearn.feature_public_profile_impl.R
import com.torleno.islearn.feature_public_profile_impl.databinding.FragmentDepartmentBinding
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileComponent
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentHeaderItem
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentState
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentViewModel
import com.torleno.islearn.feature_public_profile_impl.presentation.department.IDepartmentHeaderItemCallback
import com.torleno.islearn.feature_public_profile_impl.ui.department.adapter.DepartmentAdapter
import com.torleno.islearn.feature_public_profile_impl.ui.department.adapter.EmployeesPageErrorAdapter
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import javax.inject.Inject

/**
 * A department's page of the public profile: its header (supervisors, counts, tabs) and its
 * employees, page by page, in the org chart's employee list.
 */
class DepartmentFragment : BaseFragment(R.layout.fragment_department), IDepartmentHeaderItemCallback {

    /**
     * Set by IPublicProfileComponent.inject in onCreate; it builds a new employee list adapter
     * each time the view is created.
     */
    @Inject
    lateinit var employeeListAdapterFactory: IEmployeeListAdapterFactory

    private val mBinding by viewBindings(FragmentDepartmentBinding::bind)
    /**
     * Scoped to this fragment through viewModels, so the same instance outlives the fragment's
     * views; its factory comes from the feature component.
     */
    private val mViewModel: DepartmentViewModel by viewModels { IPublicProfileComponent.get().getViewModelFactory() }

    /**
     * Read from the arguments on each access; requireArguments throws when the fragment was
     * created without arguments.
     */
    private val isFromOrgChart: Boolean get() = requireArguments().getBoolean(ARG_FROM_ORG_CHART)

    /**
     * The three adapters live only while a view exists: they are set in onViewCreated and cleared
     * in onDestroyView, and render skips any that is null.
     */
    private var mHeaderAdapter: DepartmentAdapter? = null
    private var mEmployeesAdapter: BaseEmployeeListAdapter? = null
    private var mPageErrorAdapter: EmployeesPageErrorAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before onViewCreated reads
        // employeeListAdapterFactory; reading the lateinit field while unset would throw.
        IPublicProfileComponent.get().inject(this)
        super.onCreate(savedInstanceState)
        // A missing id becomes an empty DepartmentId rather than an exception.
        mViewModel.getDepartment(DepartmentId(requireArguments().getString(ARG_DEPARTMENT_ID).orEmpty()), isFromOrgChart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header gets an image loader built from the context and this fragment as its
        // callback.
        val header = DepartmentAdapter(GlideImageLoader.fromContext(requireContext()), this)
        // The factory's callback also passes a second argument, which is ignored here; only the
        // employee id is used to open the page.
        val employees = employeeListAdapterFactory.create { employeeId, _ -> openEmployee(employeeId) }
        val pageError = EmployeesPageErrorAdapter(mViewModel::retryGetNextPage)
        mHeaderAdapter = header
        mEmployeesAdapter = employees
        mPageErrorAdapter = pageError
        mBinding.container.layoutManager = LinearLayoutManager(requireContext())
        // The order sets the layout: the header row first, the employees under it, and the
        // page-error row last.
        mBinding.container.adapter = ConcatAdapter(header, employees, pageError)
        // Reaching the end of the list asks the view model for another page.
        mBinding.container.setOnEndListListener { mViewModel.nextPage() }
        mViewModel.state.viewObserveWith(::render)
    }

    override fun onDestroyView() {
        // Clearing the references lets the old view's adapters go with the view while the fragment
        // itself stays alive.
        mHeaderAdapter = null
        mEmployeesAdapter = null
        mPageErrorAdapter = null
        super.onDestroyView()
    }

    /**
     * Header callbacks forward to the view model, along with whether this page came from the org
     * chart.
     */
    override fun onOpenEmployeeList() = mViewModel.onOpenEmployeeListClick(isFromOrgChart)

    override fun onOpenOrgChart() = mViewModel.onOpenOrgChartClick(isFromOrgChart)

    override fun onSelectTab(tab: DepartmentState.Tab) = mViewModel.onSelectTab(tab)

    override fun onOpenSupervisor(supervisorId: EmployeeId) = openEmployee(supervisorId)

    /**
     * Precondition: the parent fragment is a PublicProfileFragment; otherwise
     * requireParentFragment or the cast throws.
     */
    private fun openEmployee(employeeId: EmployeeId) =
        (requireParentFragment() as PublicProfileFragment).openPage(employeeId.value, PublicProfilePage.EMPLOYEE)

    private fun render(state: DepartmentState) = with(mBinding) {
        // At most one of progress, no-access, error group and list is visible for a state type; a
        // type matched by none of these checks hides all four.
        progressBar.isVisible = state.type == DepartmentState.Type.LOADING
        noAccessLayout.root.isVisible = state.type == DepartmentState.Type.NO_ACCESS
        errorGroup.isVisible = state.type == DepartmentState.Type.NO_CONNECTION || state.type == DepartmentState.Type.SERVER_ERROR
        when (state.type) {
            // Both error states turn the empty image off and retry through the same onRefresh.
            DepartmentState.Type.NO_CONNECTION -> errorGroup.setNoInternetState(isEmptyImageEnabled = false, mViewModel::onRefresh)
            DepartmentState.Type.SERVER_ERROR -> errorGroup.setServerErrorState(isEmptyImageEnabled = false, mViewModel::onRefresh)
            else -> Unit
        }
        container.isVisible = state.type == DepartmentState.Type.CONTENT
        // The header list holds one item once the department is loaded and none before, so no
        // header row is drawn while it is null.
        mHeaderAdapter?.submitList(listOfNotNull(state.department?.let { DepartmentHeaderItem(it, state.selectedTab) }))
        val employees = state.getEmployees()
        // Only Employee items reach the adapter; any other kind of item in the pages is dropped.
        mEmployeesAdapter?.submitList(employees.items.filterIsInstance<Employee>())
        // The retry row gets an error only when the tail is a failure carrying a Result.ErrorType
        // and at least one page is already loaded. For example, a failed first page leaves pages
        // empty, so the error stays null.
        mPageErrorAdapter?.error = (employees.tail?.asError?.throwable as? Result.ErrorType)?.takeIf { employees.pages.isNotEmpty() }
        // The list's first page is asked for once the department is known.
        if (state.type == DepartmentState.Type.CONTENT && employees.pages.isEmpty() && employees.tail == null) mViewModel.nextPage()
    }

    companion object {
        /**
         * Argument keys, read back by isFromOrgChart and onCreate.
         */
        private const val ARG_DEPARTMENT_ID = "ARG_DEPARTMENT_ID"
        private const val ARG_FROM_ORG_CHART = "ARG_FROM_ORG_CHART"

        /**
         * The id is stored as its string value and wrapped in DepartmentId again in onCreate.
         */
        fun newInstance(departmentId: DepartmentId, isFromOrgChart: Boolean) = DepartmentFragment().apply {
            arguments = bundleOf(ARG_DEPARTMENT_ID to departmentId.value, ARG_FROM_ORG_CHART to isFromOrgChart)
        }
    }
}
