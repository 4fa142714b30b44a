/*
 * Shows the tabbed department lists and their loading, empty and error views, all driven by the
 * activity's store. On first creation it asks the store either to show a given employee in the
 * gallery or to refresh. Tab choices become SelectTab actions, state updates rebuild the tab row
 * without being sent back, and each store event shows a toast.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_new_employees_impl.R
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesComponent
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesAction
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesEvent
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesStore
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState
import com.torleno.islearn.feature_new_employees_impl.ui.list.tabs.DepartmentsTabAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The new employees by department. The store is the activity's, which the gallery shares.
 */
class NewEmployeesFragment : BaseFragment(R.layout.fragment_new_employees) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    private val mStore: NewEmployeesStore by activityViewModels { INewEmployeesComponent.get().viewModelFactory }

    /**
     * The flag is read from the arguments each time. It decides whether Back is handled here and
     * whether the toolbar gets a back icon.
     */
    private val showNavigationIcon get() = requireArguments().getBoolean(SHOW_NAVIGATION_ICON_ARG)

    /**
     * Rebuilding the tabs selects and unselects them on the way; that is no choice of the user's.
     */
    private var mIsUpdatingTabs = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first, so the toggle is set before onViewCreated's state collector reads
        // it.
        INewEmployeesComponent.get().inject(this)
        if (showNavigationIcon) {
            setOnBackPressedListener { mStore.accept(NewEmployeesAction.Back) }
        }
        // Only on a fresh start: after recreation the shared store already holds its state, so the
        // action is not sent again.
        if (savedInstanceState == null) {
            val employeeId = requireArguments().getString(EMPLOYEE_ID_ARG)
            mStore.accept(
                if (employeeId != null) NewEmployeesAction.ShowEmployeeInGallery(EmployeeId(employeeId)) else NewEmployeesAction.Refresh
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showNavigationIcon) {
            view.findViewById<Toolbar>(CoreUiR.id.toolbar).apply {
                setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
                setNavigationOnClickListener { mStore.accept(NewEmployeesAction.Back) }
            }
        }
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        val refresher = view.findViewById<SwipeRefreshLayout>(R.id.contentRefresher)
        val errorLayout = view.findViewById<EmptyScreenView>(R.id.layError)
        val emptyView = view.findViewById<View>(android.R.id.empty)
        val adapter = DepartmentsTabAdapter(this)
        viewPager.adapter = adapter
        // Pages change only through the tabs, because swiping is off.
        viewPager.isUserInputEnabled = false
        refresher.setOnRefreshListener { mStore.accept(NewEmployeesAction.Refresh) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The page follows every selection, including those made during a rebuild, while
                // the guard below lets only the user's selections reach the store.
                viewPager.setCurrentItem(tab.position, false)
                if (!mIsUpdatingTabs) mStore.accept(NewEmployeesAction.SelectTab(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        mStore.state.map { it.tabs }.distinctUntilChanged().onEachWithViewLifecycle { tabs ->
            val isChanged = adapter.itemCount != tabs.size
            mIsUpdatingTabs = true
            adapter.update(tabs, tabLayout)
            // The flag is lowered right after update, so a tab the user taps later is sent to the
            // store.
            mIsUpdatingTabs = false
            // Only a change in the tab count triggers notifyDataSetChanged; when the count is the
            // same, the pages are left as they are.
            if (isChanged) adapter.notifyDataSetChanged()
            // Moves to the selected tab, or to the first one when none is selected: indexOfFirst
            // then gives -1, and coerceAtLeast lifts it to 0.
            viewPager.setCurrentItem(tabs.indexOfFirst { it.isSelected }.coerceAtLeast(0), false)
        }
        // Every state reaches this collector unfiltered, so all these views are reset on any
        // change.
        mStore.state.onEachWithViewLifecycle { state ->
            val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
            // The spinner shows only over content; the other screen types use their own views.
            refresher.isRefreshing = state.isRefreshing && state.screenType == NewEmployeesState.ScreenType.CONTENT
            refresher.isVisible = state.screenType == NewEmployeesState.ScreenType.CONTENT
            emptyView.isVisible = state.screenType == NewEmployeesState.ScreenType.EMPTY
            errorLayout.isVisible = state.screenType in ERROR_TYPES
            when (state.screenType) {
                NewEmployeesState.ScreenType.INIT -> errorLayout.setLoadingState()
                // In both error views, retry sends Refresh, the same action as pulling to refresh.
                NewEmployeesState.ScreenType.NO_CONNECTION ->
                    errorLayout.setNoInternetState(isImageEnabled) { mStore.accept(NewEmployeesAction.Refresh) }
                NewEmployeesState.ScreenType.SERVER_ERROR ->
                    errorLayout.setServerErrorState(isImageEnabled) { mStore.accept(NewEmployeesAction.Refresh) }
                else -> Unit
            }
        }
        // Each store event becomes a toast with the matching string.
        mStore.event.onEachWithViewLifecycle { event ->
            toast(
                getString(
                    when (event) {
                        NewEmployeesEvent.ShowNoInternet -> CoreResR.string.no_internet_connection
                        NewEmployeesEvent.ShowServerError -> CoreResR.string.server_error
                    }
                )
            )
        }
    }

    companion object {
        private const val SHOW_NAVIGATION_ICON_ARG = "SHOW_NAVIGATION_ICON_ARG"
        private const val EMPLOYEE_ID_ARG = "EMPLOYEE_ID_ARG"
        /**
         * INIT is included so that the error layout stays visible and shows loading while the
         * first load runs.
         */
        private val ERROR_TYPES = setOf(
            NewEmployeesState.ScreenType.INIT,
            NewEmployeesState.ScreenType.NO_CONNECTION,
            NewEmployeesState.ScreenType.SERVER_ERROR,
        )

        /**
         * employeeId defaults to null, so without it the fragment refreshes instead of opening the
         * gallery.
         */
        fun newInstance(showNavigationIcon: Boolean, employeeId: String? = null) = NewEmployeesFragment().apply {
            arguments = bundleOf(SHOW_NAVIGATION_ICON_ARG to showNavigationIcon, EMPLOYEE_ID_ARG to employeeId)
        }
    }
}
