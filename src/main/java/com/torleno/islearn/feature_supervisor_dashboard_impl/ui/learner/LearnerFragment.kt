/*
 * Draws a learner's card from LearnerViewModel's state and turns its events into dialogs, toasts
 * and intents. The view model is started once from the arguments; after that, the fragment
 * forwards clicks, back presses and tab changes and redraws on each state. Tabs move both ways: a
 * tab tap moves the pager and informs the view model, while state and SelectTab events bring the
 * TabLayout and pager back into line. Injection in onCreate must come before onViewCreated, which
 * uses the adapter factory.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.R
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentLearnerBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerEvent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerTab
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SupervisorRequestsFeatureFlagsProvider
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestFragmentProvider
import javax.inject.Inject

/**
 * A learner's card as their supervisor sees it: who they are, then their info, learning, on-the-job
 * training, competencies, achievements and awards as tabs. The toolbar writes to the learner and,
 * where allowed, recommends them learning.
 */
class LearnerFragment : BaseFragment(R.layout.fragment_learner) {

    @Inject
    lateinit var learnerTabsAdapterFactory: ILearnerTabsAdapterFactory

    @Inject
    lateinit var userLeaveStatusUiMapper: IUserLeaveStatusUiMapper

    @Inject
    lateinit var supervisorRequestsFeatureFlagsProvider: SupervisorRequestsFeatureFlagsProvider

    @Inject
    lateinit var supervisorRequestFragmentProvider: ISupervisorRequestFragmentProvider

    private val mBinding by viewBindings(FragmentLearnerBinding::bind)
    private val mViewModel: LearnerViewModel by viewModels { ISupervisorDashboardComponent.get().getViewModelFactory() }
    private var mAdapter: LearnerTabsAdapter? = null
    /**
     * The tabs last drawn into the TabLayout; render compares new state against this list to
     * decide whether to rebuild.
     */
    private var mShownTabs: List<TabItem<LearnerTab>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISupervisorDashboardComponent.get().inject(this)
        setOnBackPressedListener { mViewModel.back() }
        // A view model kept across a configuration change already has an id, so init runs only the
        // first time. An empty id means it has not been set up yet.
        if (mViewModel.CurrentState.id.value.isEmpty()) {
            mViewModel.init(
                info = requireArguments().getSerializable(INFO_KEY) as EmployeeInfo,
                fromObservationChecklists = requireArguments().getBoolean(FROM_OBSERVATION_KEY),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = learnerTabsAdapterFactory.get(this)
        mAdapter = adapter
        // Reset for each new view, so the first render rebuilds the tabs into the fresh TabLayout
        // instead of seeing no change.
        mShownTabs = emptyList()
        with(mBinding) {
            learnerSummary.avatar.setImageLoader(GlideImageLoader.fromContext(requireContext()))
            toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { mViewModel.back() }
            toolbar.inflateMenu(R.menu.menu_learner)
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.open_messenger -> mViewModel.onOpenMessenger()
                    R.id.open_recommendation -> mViewModel.onOpenSupervisorRequests()
                }
                // The click is always reported as handled, including for ids not listed.
                true
            }
            viewPager.adapter = adapter
            // Swipes are off, so pages change only through the tabs and render.
            viewPager.isUserInputEnabled = false
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The new state builds the tabs again at once, this one with them: it is used first.
                    viewPager.setCurrentItem(tab.position, false)
                    mViewModel.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
            tryAgainButton.setOnClickListener { mViewModel.onRefresh() }
        }
        mViewModel.state.viewObserveWith(::render)
        mViewModel.event.viewObserveWith(::onEvent)
    }

    override fun onDestroyView() {
        // The adapter belongs to this view and is dropped with it; render's mAdapter?. calls do
        // nothing until a new view builds another.
        mAdapter = null
        super.onDestroyView()
    }

    private fun render(state: LearnerState) = with(mBinding) {
        val info = state.info
        learnerSummary.avatar.update(AvatarView.State(url = info.avatarUrl, name = info.name))
        // Loaded details take priority; until they arrive, the name and job title come from
        // state.info.
        learnerSummary.learnerName.text = state.details.fullName.ifBlank { info.name }
        val jobTitle = state.details.jobTitle.ifBlank { info.jobTitle.orEmpty() }
        // When both parts are present, the template is used; otherwise whichever part is
        // non-blank. Job "Engineer" with no department gives "Engineer", and both blank give empty
        // text.
        learnerSummary.learnerJobTitleAndDepartment.text = when {
            jobTitle.isNotBlank() && state.details.departmentName.isNotBlank() ->
                requireContext().expandTemplateToString(R.string.learner_job_title_and_department_template) {
                    replaceTo("job_title", jobTitle)
                    replaceTo("department", state.details.departmentName)
                }
            else -> jobTitle.ifBlank { state.details.departmentName }
        }
        val leaveStatus = userLeaveStatusUiMapper.map(state.details.leaveStatus)
        // Shown only when the mapper returns a status marked visible; a null result hides the view
        // and clears its text.
        learnerSummary.leaveStatusView.isVisible = leaveStatus?.isVisible == true
        learnerSummary.leaveStatusView.text = leaveStatus?.text

        val error = state.detailsError
        preloader.isVisible = !state.isFirstLoadComplete
        // The error screen needs a finished first load, an error, and no loaded full name, so a
        // failed refresh over loaded details keeps the content.
        errorLayout.isVisible = state.isFirstLoadComplete && error != null && state.details.fullName.isBlank()
        // Content stays visible whenever the error screen is hidden, including under the
        // preloader.
        contentLayout.isVisible = !errorLayout.isVisible
        errorText.setText(
            if (error == ApiResult.ErrorType.NoInternet) com.torleno.islearn.coreres.R.string.no_internet_connection
            else com.torleno.islearn.coreres.R.string.no_connection_to_server
        )

        toolbar.menu.findItem(R.id.open_messenger)?.isVisible = state.isMessageEnabled
        // The request entry needs both the view model's permission and at least one of the courses
        // or meetings request flags.
        toolbar.menu.findItem(R.id.open_recommendation)?.isVisible = mViewModel.isSupervisorCanCreateRequest() &&
            (supervisorRequestsFeatureFlagsProvider.isCoursesRequestEnabled || supervisorRequestsFeatureFlagsProvider.isMeetingsRequestEnabled)

        // The tabs are built again when they or the chosen one change, so that it is drawn selected; the pages only for new types.
        if (state.tabs != mShownTabs) {
            // Moving the selection from the first tab to the second keeps the type lists equal, so
            // only update runs. Adding, removing or reordering a type also resets the pager's
            // pages.
            val isNewTypes = state.tabs.map { it.type } != mShownTabs.map { it.type }
            mShownTabs = state.tabs
            mAdapter?.update(state.tabs, tabLayout)
            if (isNewTypes) mAdapter?.notifyDataSetChanged()
        }
        // With no tab marked selected, indexOfFirst gives -1 and the pager falls back to page 0.
        val selected = state.tabs.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        // Set without animation and only when the page differs, so a page the tap listener already
        // moved to is not set again.
        if (viewPager.currentItem != selected) viewPager.setCurrentItem(selected, false)
    }

    private fun onEvent(event: LearnerEvent) {
        // SelectTab goes through the TabLayout, so its listener moves the pager and reports the
        // position back, as a tap would. Email opens a compose screen, and phone opens the dialer
        // without placing a call.
        when (event) {
            LearnerEvent.ErrorNoConnection -> toast(getString(com.torleno.islearn.coreres.R.string.no_internet_connection))
            LearnerEvent.ErrorOnServer -> toast(getString(com.torleno.islearn.coreres.R.string.no_connection_to_server))
            is LearnerEvent.OpenSupervisorRequestsForLearner -> supervisorRequestFragmentProvider.getSupervisorRequestFragment(
                isCoursesEnabled = supervisorRequestsFeatureFlagsProvider.isCoursesRequestEnabled,
                isMeetingsEnabled = supervisorRequestsFeatureFlagsProvider.isMeetingsRequestEnabled,
                isEnrollmentTypeV2Enabled = supervisorRequestsFeatureFlagsProvider.isEnrollmentTypeV2Enabled,
                preselectedLearnerIds = setOf(event.learnerId.value),
            ).show(childFragmentManager, SUPERVISOR_REQUESTS_TAG)
            is LearnerEvent.SelectTab -> mBinding.tabLayout.getTabAt(event.position)?.select()
            is LearnerEvent.OpenEmail -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${event.email}")))
            is LearnerEvent.OpenPhone -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.phone}")))
        }
    }

    companion object {
        /**
         * Argument keys written in newInstance and read back in onCreate.
         */
        private const val INFO_KEY = "learner_info"
        private const val FROM_OBSERVATION_KEY = "from_observation_checklists"
        private const val SUPERVISOR_REQUESTS_TAG = "supervisor_requests"

        /**
         * EmployeeInfo goes into the bundle as a Serializable, which is how onCreate reads it
         * back.
         */
        fun newInstance(employeeInfo: EmployeeInfo, fromObservationLists: Boolean) = LearnerFragment().apply {
            arguments = bundleOf(INFO_KEY to employeeInfo, FROM_OBSERVATION_KEY to fromObservationLists)
        }
    }
}
