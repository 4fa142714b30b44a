/*
 * Shows the services list and turns the view model's state and events into views, a link launch or
 * a toast. It takes its view model from the services component, which must be initialized first,
 * and sends taps, swipes and back presses to it as actions. The newInstance flag decides whether
 * the screen shows a back arrow and handles the back press itself.
 */
package com.torleno.islearn.feature_services_impl.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_services_impl.R
import com.torleno.islearn.feature_services_impl.data.Result
import com.torleno.islearn.feature_services_impl.di.IServicesComponent
import com.torleno.islearn.feature_services_impl.presentation.ServiceListAction
import com.torleno.islearn.feature_services_impl.presentation.ServiceListEvent
import com.torleno.islearn.feature_services_impl.presentation.ServiceListState
import com.torleno.islearn.feature_services_impl.presentation.ServiceListViewModel

/**
 * The company's services: links with their descriptions, opened in the app when it has a screen for
 * them, otherwise in the browser.
 */
class ServiceListFragment : BaseFragment(R.layout.fragment_services_list) {

    /**
     * Created lazily on first use; the factory comes from the component, so get throws if init has
     * not run.
     */
    private val mViewModel: ServiceListViewModel by viewModels { IServicesComponent.get().viewModelFactory }

    /**
     * Read from the arguments each time; requireArguments throws for a fragment not built through
     * newInstance.
     */
    private val showNavigationIcon get() = requireArguments().getBoolean(SHOW_NAVIGATION_ICON_ARG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IServicesComponent.get().inject(this)
        if (showNavigationIcon) {
            // Back presses reach the view model only when the back arrow is shown.
            setOnBackPressedListener { mViewModel.accept(ServiceListAction.Back) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showNavigationIcon) {
            view.findViewById<Toolbar>(CoreUiR.id.toolbar).apply {
                setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
                setNavigationOnClickListener { mViewModel.accept(ServiceListAction.Back) }
            }
        }
        val refresher = view.findViewById<SwipeRefreshLayout>(R.id.refresher)
        val emptyRefresher = view.findViewById<SwipeRefreshLayout>(R.id.emptyRefresher)
        // Rows send their actions straight to the view model.
        val adapter = ServiceListAdapter(mViewModel::accept)
        view.findViewById<RecyclerView>(R.id.serviceList).adapter = adapter
        // Both swipe layouts request the same refresh, as only one of them is visible at a time.
        refresher.setOnRefreshListener { mViewModel.accept(ServiceListAction.RefreshList) }
        emptyRefresher.setOnRefreshListener { mViewModel.accept(ServiceListAction.RefreshList) }

        // For example, an empty screen that is refreshing shows emptyRefresher spinning and hides
        // refresher with its spinner off; a default screen swaps the two.
        mViewModel.state.onEachWithViewLifecycle { state ->
            val isEmpty = state.screenType == ServiceListState.Type.EMPTY
            refresher.isVisible = !isEmpty
            emptyRefresher.isVisible = isEmpty
            refresher.isRefreshing = state.isRefreshing && !isEmpty
            emptyRefresher.isRefreshing = state.isRefreshing && isEmpty
            // The list is submitted in every state, so an empty list also clears the rows behind
            // the hidden layout.
            adapter.submitList(state.services)
        }
        // OpenLink hands the url to whatever app handles viewing it; ShowError picks a message for
        // each error kind.
        mViewModel.event.onEachWithViewLifecycle { event ->
            when (event) {
                is ServiceListEvent.OpenLink -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is ServiceListEvent.ShowError -> toast(
                    getString(
                        when (event.error) {
                            Result.ErrorType.NO_CONNECTION -> CoreResR.string.no_internet_connection
                            Result.ErrorType.SERVER_ERROR -> CoreResR.string.server_error
                            Result.ErrorType.UNKNOWN -> CoreResR.string.unknown_error
                        }
                    )
                )
            }
        }
    }

    companion object {
        private const val SHOW_NAVIGATION_ICON_ARG = "SHOW_NAVIGATION_ICON_ARG"

        /**
         * Stores the flag in the arguments, which showNavigationIcon reads back.
         */
        fun newInstance(showNavigationIcon: Boolean) = ServiceListFragment().apply {
            arguments = Bundle().apply { putBoolean(SHOW_NAVIGATION_ICON_ARG, showNavigationIcon) }
        }
    }
}
