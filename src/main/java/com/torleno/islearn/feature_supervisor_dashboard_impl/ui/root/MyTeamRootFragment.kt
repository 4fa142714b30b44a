/*
 * Hosts the team screen's tabs in a pager whose pages come from MyTeamTabRootAdapter. The
 * screen-scoped RootStore supplies the tabs, the toolbar type and the close event, while search
 * and sort feed the activity-scoped MyTeamStore. Taps in the app bar's tab row and in the sticky
 * header's row go through one listener into RootAction.SelectTab, and the pager only follows the
 * state that comes back. Back goes to the store. When the store answers with Close, the callback
 * is turned off and back is dispatched again so the activity handles it.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.SynchronizedState
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamStore
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootAction
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootEvent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootStore
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.view.ToolbarController
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentMyTeamRootBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The supervisor's "my team" screen: the learning dashboard and, where the portal has on-the-job
 * training, its dashboard as a second tab. Back leaves the open department before the screen.
 */
class MyTeamRootFragment : BaseFragment(R.layout.fragment_my_team_root) {

    @Inject
    lateinit var onTheJobTrainingFragmentProvider: IOnTheJobTrainingDashboardFragmentProvider

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    private val mBinding by viewBindings(FragmentMyTeamRootBinding::bind)
    /**
     * Scoped to this fragment, unlike mTeamStore, which is the activity's instance shared with the
     * dashboard's filter sheets.
     */
    private val mStore: RootStore by viewModels { ISupervisorDashboardComponent.get().getViewModelFactory() }
    private val mTeamStore: MyTeamStore by activityViewModels { ISupervisorDashboardComponent.get().getViewModelFactory() }
    private val mToolbarController = ToolbarController()
    private var mAdapter: MyTeamTabRootAdapter? = null
    /**
     * Kept so the Close event can turn it off before re-dispatching back.
     */
    private var mBackCallback: OnBackPressedCallback? = null
    /**
     * Tab types in their shown order, used to map a tab position back to its type.
     */
    private var mShownTabs: List<SynchronizedState.Tab> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISupervisorDashboardComponent.get().inject(this)
        mBackCallback = setOnBackPressedListener { mStore.accept(RootAction.Back) }
        // Init is sent only on a fresh start, not when state is restored. On-the-job training is
        // always requested as visible from here.
        if (savedInstanceState == null) mStore.accept(RootAction.Init(isOnTheJobTrainingVisible = true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MyTeamTabRootAdapter(this, onTheJobTrainingFragmentProvider)
        mAdapter = adapter
        // Reset for the new adapter, so the first tabs emission counts as new types and triggers
        // notifyDataSetChanged.
        mShownTabs = emptyList()
        mBinding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through setCurrentItem driven by state.
        mBinding.viewPager.isUserInputEnabled = false
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // getOrNull ignores positions with no known tab, for example a selection made
                // while mShownTabs is still empty.
                mShownTabs.getOrNull(tab.position)?.let { mStore.accept(RootAction.SelectTab(it)) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
        mBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        mBinding.menuSearch.setOnClickListener { mTeamStore.accept(MyTeamAction.OpenSearch) }
        mBinding.menuSort.setOnClickListener { mTeamStore.accept(MyTeamAction.OpenSort) }
        mToolbarController.initToolbar(
            binding = mBinding,
            recyclerViewProvider = ::visibleLists,
            onBack = { mStore.accept(RootAction.Back) },
        )
        // The pager reaches below the screen by the header's range left to collapse and by its shift: its pages end at the
        // screen's bottom, where their floating buttons lie.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, offset ->
            mBinding.viewPager.updatePadding(bottom = bar.totalScrollRange + offset + mBinding.viewPager.translationY.toInt())
        })

        // The sticky header's row, which stands for the app bar's inside a department and while collapsed, holds the same tabs.
        val stickyTabLayout = mBinding.stickyToolbar.tabLayoutRoot.getChildAt(0) as TabLayout
        // The same listener is shared, so selecting in either row goes through the store.
        stickyTabLayout.addOnTabSelectedListener(tabSelectedListener)
        mStore.state.map { it.tabs }.distinctUntilChanged().onEachWithViewLifecycle { tabs ->
            // The tabs are built again from each state, so that the chosen one is drawn selected; the pages only for new types.
            val types = tabs.map { it.type }
            // Only the types are compared. A state where just the selected tab changed keeps the
            // types equal and does not reset the pages.
            val isNewTypes = types != mShownTabs
            mShownTabs = types
            adapter.update(tabs, mBinding.tabLayout)
            adapter.update(tabs, stickyTabLayout)
            if (isNewTypes) adapter.notifyDataSetChanged()
            // A single tab hides the tab row.
            mBinding.tabLayoutRoot.isVisible = tabs.size > 1
            // With no selected tab, indexOfFirst returns -1, which becomes 0. An empty list also
            // gives page 0.
            val selected = tabs.indexOfFirst { it.isSelected }.coerceAtLeast(0)
            // Set only when it differs, and without animation, so repeated states do not move the
            // pager.
            if (mBinding.viewPager.currentItem != selected) mBinding.viewPager.setCurrentItem(selected, false)
            // Search and sort show only on the learning tab; with no tab at the index, both hide.
            mBinding.menuSearch.isVisible = tabs.getOrNull(selected)?.type == SynchronizedState.Tab.LEARNING
            mBinding.menuSort.isVisible = mBinding.menuSearch.isVisible
        }
        mStore.state.map { it.toolbarType }.distinctUntilChanged().onEachWithViewLifecycle {
            mToolbarController.update(it)
        }
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                RootEvent.Close -> {
                    // Turning the callback off first keeps the dispatcher from routing this back
                    // press into the store again.
                    mBackCallback?.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The controller is torn down with the view and the adapter reference dropped, since both
        // belong to the destroyed view.
        mToolbarController.destroy()
        mAdapter = null
        super.onDestroyView()
    }

    /**
     * Collects the list with id recyclerView from each child fragment that currently has a view;
     * fragments without a view or without that list add nothing.
     */
    private fun visibleLists(): List<RecyclerView> = childFragmentManager.fragments.mapNotNull {
        it.view?.findViewById(R.id.recyclerView)
    }

    companion object {
        fun newInstance() = MyTeamRootFragment()
    }
}
