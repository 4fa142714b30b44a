/*
 * Shows the resources list and passes each user action to ResourcesListViewModel, which supplies
 * all the screen's data. onViewCreated wires the adapter, both swipe refresh layouts, the toolbar
 * and back handling, then observes the view model's directory, resources, refreshing, directory
 * loading and error streams. The directory sets the toolbar and whether system back is
 * intercepted, and the resource list decides which refresh layout is visible. onResume and onPause
 * tell the view model whether the screen is in front.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_knowledge_base_legacy.R
import com.torleno.islearn.feature_knowledge_base_legacy.di.getViewModel
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem
import com.torleno.islearn.feature_knowledge_base_legacy.presentation.ResourcesListViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The resources base: the root's resources, or a directory's, with pull to refresh; back goes up
 * a directory.
 */
class ResourcesListFragment : BaseFragment(R.layout.fragment_resources_list) {

    /**
     * Lazy, so the view model is first looked up inside onViewCreated or a lifecycle callback
     * rather than at construction.
     */
    private val mViewModel: ResourcesListViewModel by lazy { getViewModel() }
    /**
     * A single adapter for the fragment's life; updateResources hands it each new list of groups.
     */
    private val mListAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * True when the fragment has no arguments, so the root keeps its back icon unless
     * newInstance(false) created it.
     */
    private val hasBackButton: Boolean get() = arguments?.getBoolean(ARG_HAS_NAVIGATION_ICON) ?: true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = mListAdapter
        // One layout wraps the list and the other wraps the empty state; both start the same
        // refresh, and updateResources shows only one at a time.
        listOf(R.id.refresher, R.id.emptyRefresher).forEach {
            view.findViewById<SwipeRefreshLayout>(it).setOnRefreshListener { mViewModel.onRefresh() }
        }
        // The toolbar icon passes leaveScreen = true, while system back and onBackPressed call
        // without it.
        view.findViewById<Toolbar>(R.id.appCompatToolbar).setNavigationOnClickListener {
            mViewModel.onBackPressed(leaveScreen = true)
        }
        // Inside a directory the system back goes up one level.
        val upCallback = setOnBackPressedListener { mViewModel.onBackPressed() }
        with(mViewModel) {
            directory.viewObserveWith {
                // At the root the path is null and the callback is disabled, so system back is
                // left to other handlers.
                upCallback.isEnabled = it.path != null
                updateToolbar(it)
            }
            resources.viewObserveWith(::updateResources)
            // Both layouts get the same flag, so the spinner is right whichever one is visible.
            isRefreshing.viewObserveWith {
                listOf(R.id.refresher, R.id.emptyRefresher).forEach { id -> view.findViewById<SwipeRefreshLayout>(id).isRefreshing = it }
            }
            isLoadDirectory.viewObserveWith { view.findViewById<View>(R.id.loadDirectoryView).isVisible = it }
            errorEvent.viewObserveWith { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onUserOpenScreen(true)
    }

    override fun onPause() {
        super.onPause()
        mViewModel.onUserOpenScreen(false)
    }

    /**
     * The Boolean comes straight from the view model's own back handling.
     */
    override fun onBackPressed(): Boolean = mViewModel.onBackPressed()

    private fun updateToolbar(directory: ResourcesItem.Directory) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.appCompatToolbar)
        val isRoot = directory.path == null
        toolbar.title = if (isRoot) getString(R.string.title_resources_base) else directory.name
        // A directory always gets the back icon; the root gets it only if hasBackButton is true,
        // so newInstance(false) leaves the root with none.
        if (!isRoot || hasBackButton) toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark) else toolbar.navigationIcon = null
    }

    private fun updateResources(resources: List<Group>) {
        val view = requireView()
        val hasResources = resources.isNotEmpty()
        view.findViewById<View>(R.id.refresher).isVisible = hasResources
        view.findViewById<View>(R.id.emptyRefresher).isVisible = !hasResources
        // The image also needs the feature toggle, so an empty list can show just the empty
        // refresher with no picture.
        view.findViewById<ImageView>(R.id.emptyListImage).isVisible =
            !hasResources && mViewModel.emptyListImageFeatureToggle.isEnabled()
        mListAdapter.update(resources)
    }

    companion object {
        private const val ARG_HAS_NAVIGATION_ICON = "has_navigation_icon"

        /**
         * The only place shown that sets the argument; it matters only for the root toolbar.
         */
        fun newInstance(showNavigationIcon: Boolean = true) = ResourcesListFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_HAS_NAVIGATION_ICON, showNavigationIcon) }
        }
    }
}
