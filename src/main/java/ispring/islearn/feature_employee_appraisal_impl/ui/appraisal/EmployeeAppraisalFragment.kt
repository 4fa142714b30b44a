/*
 * Lists the user's appraisal sessions and their reviews from EmployeeAppraisalViewModel, drawing
 * each new state and showing errors as toasts while items are on screen. Items call back into the
 * view model to open a review or a conversation with a manager. The list is fetched again on each
 * resume, on a swipe and from the empty view's button. newInstance sets the one argument, which
 * decides whether the toolbar shows a back icon.
 */
package ispring.islearn.feature_employee_appraisal_impl.ui.appraisal

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import ispring.islearn.feature_employee_appraisal_impl.R
import ispring.islearn.feature_employee_appraisal_impl.di.IEmployeeAppraisalComponent
import ispring.islearn.feature_employee_appraisal_impl.domain.result.ErrorType
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.EmployeeAppraisalViewModel
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalEvent
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalState
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalAdapter

/**
 * The appraisal sessions in which the user reviews employees, each with its reviews; a review
 * opens its form, and the session's manager can be written to. Read again each time it shows.
 */
class EmployeeAppraisalFragment : BaseFragment(R.layout.fragment_employee_appraisal) {

    /**
     * The factory comes from the feature component the first time the view model is used, so
     * IEmployeeAppraisalComponent.init must have run by then or get throws.
     */
    private val mViewModel: EmployeeAppraisalViewModel by viewModels { IEmployeeAppraisalComponent.get().viewModelFactory }

    /**
     * Created on first use and kept for the fragment's life. A review item passes its id object,
     * and openReview receives the id's value string.
     */
    private val mAdapter by lazy {
        EmployeeAppraisalAdapter(openConversation = mViewModel::openConversationWith, openReview = { mViewModel.openReview(it.value) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(CoreUiR.id.toolbar).apply {
            // The back icon is set only when newInstance was given true; requireArguments throws
            // for a fragment built without arguments.
            if (requireArguments().getBoolean(ARG_SHOW_NAVIGATION_ICON)) {
                setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
                setNavigationOnClickListener { mViewModel.back() }
            }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // A swipe fetches with the view model's default for showRefresher; the empty view's button
        // and onResume pass false.
        view.findViewById<SwipeRefreshLayout>(R.id.refresher).setOnRefreshListener { mViewModel.fetch() }
        view.findViewById<Button>(R.id.emptyRefresher).setOnClickListener { mViewModel.fetch(showRefresher = false) }
        mViewModel.state.onEachWithViewLifecycle(::render)
        // An error shows a toast only while the list has items; with an empty list no toast is
        // shown.
        mViewModel.event.onEachWithViewLifecycle { event ->
            if (event is EmployeeAppraisalEvent.Error && mViewModel.state.value.items.isNotEmpty()) toast(event.type.message())
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.fetch(showRefresher = false)
    }

    private fun render(state: EmployeeAppraisalState) {
        val view = requireView()
        // The swipe spinner turns only when the state is refreshing and showRefresher is set.
        view.findViewById<SwipeRefreshLayout>(R.id.refresher).isRefreshing = state.isRefreshing && state.showRefresher
        mAdapter.submitList(state.items)
        view.findViewById<View>(R.id.progressBar).isVisible = state.screenType == EmployeeAppraisalState.ScreenType.LOADING
        // Every screen type except DEFAULT and LOADING shows the empty group. For
        // NO_INTERNET_CONNECTION the group and the retry button show, with the
        // no_internet_connection text. For EMPTY_LIST the group shows, the button is hidden and
        // the empty list text appears.
        val isEmpty = state.screenType !in setOf(EmployeeAppraisalState.ScreenType.DEFAULT, EmployeeAppraisalState.ScreenType.LOADING)
        view.findViewById<View>(R.id.emptyListGroup).isVisible = isEmpty
        // The image's visibility follows the toggle flag alone.
        view.findViewById<View>(R.id.emptyListImage).isVisible = state.isEmptyListImageEnabled
        view.findViewById<View>(R.id.emptyRefresher).isVisible = state.screenType != EmployeeAppraisalState.ScreenType.EMPTY_LIST
        view.findViewById<TextView>(R.id.emptyViewText).setText(
            when (state.screenType) {
                EmployeeAppraisalState.ScreenType.NO_INTERNET_CONNECTION -> CoreResR.string.no_internet_connection
                EmployeeAppraisalState.ScreenType.SERVER_CONNECTION_ERROR -> CoreResR.string.server_error
                else -> R.string.employee_appraisal_empty_list_text
            }
        )
    }

    /**
     * Any error other than NoInternetConnection, such as ServerDomainError(403) or Unknown, gets
     * the server error text.
     */
    private fun ErrorType.message() = if (this == ErrorType.NoInternetConnection) CoreResR.string.no_internet_connection else CoreResR.string.server_error

    companion object {
        private const val ARG_SHOW_NAVIGATION_ICON = "ARG_SHOW_NAVIGATION_ICON"

        /**
         * The flag goes into the arguments, so it survives when the fragment is recreated from
         * them.
         */
        fun newInstance(showNavigationIcon: Boolean) = EmployeeAppraisalFragment().apply {
            arguments = bundleOf(ARG_SHOW_NAVIGATION_ICON to showNavigationIcon)
        }
    }
}
