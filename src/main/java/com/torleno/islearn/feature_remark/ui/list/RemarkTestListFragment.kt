/*
 * Shows the remark test list screen and forwards the user's actions to RemarkTestsListViewModel,
 * which comes from the feature component's view model factory. onCreate injects the fragment and,
 * only when the arguments ask for a navigation icon, sends back presses to the view model.
 * onViewCreated binds the toolbar, the swipe refresher, the list and the empty screen. It then
 * renders three fields of the view model's state and turns the view model's one-off events into
 * toasts. The only setting the fragment holds is its argument Bundle, so instances should come
 * from newInstance.
 */
package com.torleno.islearn.feature_remark.ui.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_remark.R
import com.torleno.islearn.feature_remark.di.IRemarkComponent
import com.torleno.islearn.feature_remark.presentation.list.RemarkEvent
import com.torleno.islearn.feature_remark.presentation.list.RemarkTestsListViewModel
import com.torleno.islearn.feature_remark.presentation.list.TestListState
import com.torleno.islearn.feature_remark.ui.list.adapter.TestsListAdapter
import javax.inject.Inject

/**
 * The user's remark tests, active ones first; a test opens in the player.
 */
class RemarkTestListFragment : BaseFragment(R.layout.fragment_remark_test_list) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    private val mViewModel: RemarkTestsListViewModel by viewModels { IRemarkComponent.get().viewModelFactory }

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment has no
     * arguments, and a missing key reads as false.
     */
    private val showNavigationIcon get() = requireArguments().getBoolean(SHOW_NAVIGATION_ICON_ARG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before onViewCreated, which reads emptyListImageFeatureToggle when
        // it renders the screen type.
        IRemarkComponent.get().inject(this)
        // Without the icon, this fragment installs no back-press listener.
        if (showNavigationIcon) {
            setOnBackPressedListener(mViewModel::back)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(CoreUiR.id.toolbar)
        if (showNavigationIcon) {
            toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { mViewModel.back() }
        }
        val refresher = view.findViewById<SwipeRefreshLayout>(R.id.refresher)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val emptyScreenView = view.findViewById<EmptyScreenView>(R.id.emptyScreenView)
        val adapter = TestsListAdapter(mViewModel::open)
        recyclerView.adapter = adapter
        // A swipe asks the view model to refresh. After that, the spinner follows isRefreshing
        // from the state.
        refresher.setOnRefreshListener(mViewModel::refresh)

        mViewModel.state.render(TestListState::items) { adapter.submitList(it) }
        mViewModel.state.render(TestListState::isRefreshing) { refresher.isRefreshing = it }
        mViewModel.state.render(TestListState::screenType) { type ->
            val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
            // EMPTY counts as a list, so the refresher stays visible and an empty list can still
            // be pulled to refresh. LOADING and the two error types hide the refresher and show
            // emptyScreenView in its place.
            val isList = type == TestListState.ScreenType.CONTENT || type == TestListState.ScreenType.EMPTY
            refresher.isVisible = isList
            emptyScreenView.isVisible = !isList
            when (type) {
                TestListState.ScreenType.LOADING -> emptyScreenView.setLoadingState()
                // Both error screens retry through the same refresh that the swipe uses.
                TestListState.ScreenType.NO_INTERNET -> emptyScreenView.setNoInternetState(isImageEnabled, mViewModel::refresh)
                TestListState.ScreenType.SERVER_ERROR -> emptyScreenView.setServerErrorState(isImageEnabled, mViewModel::refresh)
                // The visibility switch above already shows the list for these types, so nothing
                // else is needed.
                TestListState.ScreenType.CONTENT,
                TestListState.ScreenType.EMPTY -> Unit
            }
        }
        // Each event becomes a toast with the matching core string. The when is used as an
        // expression, so it must cover every RemarkEvent subclass, and a new subclass won't
        // compile until it is mapped here.
        mViewModel.event.viewObserveWith { event ->
            toast(
                getString(
                    when (event) {
                        RemarkEvent.ShowServerError -> CoreResR.string.server_error
                        RemarkEvent.ShowNoInternetError -> CoreResR.string.no_internet_connection
                        RemarkEvent.ShowUnknownError -> CoreResR.string.unknown_error
                    }
                )
            )
        }
    }

    companion object {
        private const val SHOW_NAVIGATION_ICON_ARG = "SHOW_NAVIGATION_ICON_ARG"

        /**
         * The flag is kept in the arguments so that it survives re-creation of the fragment.
         */
        fun newInstance(showNavigationIcon: Boolean) = RemarkTestListFragment().apply {
            arguments = Bundle().apply { putBoolean(SHOW_NAVIGATION_ICON_ARG, showNavigationIcon) }
        }
    }
}
