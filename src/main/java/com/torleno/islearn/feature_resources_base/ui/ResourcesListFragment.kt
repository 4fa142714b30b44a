/*
 * Shows the resource items of one directory in a fragment whose content comes entirely from a view
 * model's streams: directory, item list, refresh state, progress, load state, errors and avatar.
 * When the view is created, the adapter, both swipe refreshers and the avatar are set up first and
 * the observers are attached last, so every emission finds its views ready. Each directory
 * emission swaps in a new toolbar: a nested directory gets a plain toolbar with a back arrow and a
 * hidden avatar, while the root gets a collapsing toolbar whose elevation follows the list's
 * scroll offset. Resume and pause tell the view model whether the screen is open, and the view
 * model decides back presses.
 */
package com.torleno.islearn.feature_resources_base.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.torleno.islearn.coreui.extensions.animateActionBarElevation
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreui.ui.dialog.WaitPleaseDialog
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_resources_base.R
import com.torleno.islearn.feature_resources_base.di.getViewModel
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_resources_base.presentation.ResourcesListViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.android.synthetic.main.fragment_resources_list.*
import kotlinx.android.synthetic.main.lay_toolbar_directory.view.appCompatToolbar
import kotlinx.android.synthetic.main.lay_toolbar_root.view.appBarLayout
import kotlinx.android.synthetic.main.lay_toolbar_root.view.collapsingToolbar
import kotlinx.android.synthetic.main.lay_toolbar_root.view.toolbar

class ResourcesListFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_resources_list

    /**
     * The getter calls getViewModel() on every access rather than keeping the result in a field.
     */
    private val mViewModel: ResourcesListViewModel
        get() = getViewModel()

    private val mListAdapter by lazy { GroupAdapter<GroupieViewHolder>() }
    private var mWaitPleaseDialog: WaitPleaseDialog? = null
    /**
     * Held so the previous scroll listener can be removed before a new root toolbar registers its
     * own; without that, each root emission would add one more listener.
     */
    private var mRecyclerViewOnScrollChangeListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * The toolbar currently attached to rootView, removed when the next directory arrives so only
     * one toolbar is shown at a time.
     */
    private var mToolbarView: View? = null
    private var mAvatarBehavior: CollapsingToolbarAvatarBehavior? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dismisses any dialog left from an earlier attach before creating one bound to the new
        // context.
        mWaitPleaseDialog?.dismiss()
        mWaitPleaseDialog = WaitPleaseDialog(context)
        // initUserAvatar later overwrites this with whatever the avatar's layout params carry,
        // which is null when they are not CoordinatorLayout params or hold a different behavior
        // type.
        mAvatarBehavior = CollapsingToolbarAvatarBehavior(context).apply {
            offsetRight = MainGridHelper.getMargin(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initResourcesList()
        initRefresher()
        initUserAvatar()
        rootView.visible()

        subscribeToViewModel()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onUserOpenScreen(true)
    }

    override fun onPause() {
        super.onPause()
        mViewModel.onUserOpenScreen(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mWaitPleaseDialog?.dismiss()
    }

    override fun onBackPressed(): Boolean = mViewModel.onBackPressed()

    private fun initResourcesList() {
        recyclerView.adapter = mListAdapter
    }

    private fun initRefresher() {
        listOf(
            refresher,
            emptyRefresher
        ).forEach { refresherView ->
            refresherView.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
            refresherView.setOnRefreshListener { mViewModel.onRefresh() }
            refresherView.setScalable()
        }
    }

    private fun initUserAvatar() {
        mAvatarBehavior = (userAvatar.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? CollapsingToolbarAvatarBehavior?
        mAvatarBehavior?.offsetRight = MainGridHelper.getMargin(context ?: return)
        // Twice the toolbar elevation dimension, so a 4px dimension gives the avatar an elevation
        // of 8f.
        userAvatar.elevation =
            resources.getDimensionPixelSize(R.dimen.resources_list_toolbar_elevation) * 2f
        userAvatar.setOnClickListener {
            mViewModel.onOpenProfile()
        }
        context?.let {
            userAvatar.setImageLoader(GlideImageLoader.fromContext(it))
        }
    }

    private fun updateToolbar(directory: ResourcesItem.Directory) {
        // The exhaustive call makes the compiler require a branch for every DirectoryPath case.
        when (val directoryId = directory.id) {
            is DirectoryPath.WithId -> {
                val toolbarView = layoutInflater.inflate(
                    R.layout.lay_toolbar_directory,
                    rootView,
                    false
                )

                toolbarView.appCompatToolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
                toolbarView.appCompatToolbar.setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
                toolbarView.appCompatToolbar.title = directory.name

                // Removing the old toolbar before adding the new one keeps a single toolbar in
                // rootView.
                rootView.removeView(mToolbarView)
                rootView.addView(toolbarView)
                mToolbarView = toolbarView

                userAvatar.visibility = View.GONE
                // Clearing the behavior detaches the collapsing-toolbar movement from the hidden
                // avatar, and reassigning layoutParams makes the change take effect.
                userAvatar.layoutParams = userAvatar.layoutParams.apply {
                    (this as? CoordinatorLayout.LayoutParams)?.behavior = null
                }
            }
            DirectoryPath.Root -> {
                val toolbarView = layoutInflater.inflate(
                    R.layout.lay_toolbar_root,
                    rootView,
                    false
                )
                // Returns before the toolbar is added if the fragment has no context.
                val margin = MainGridHelper.getMargin(context ?: return)
                toolbarView.collapsingToolbar.expandedTitleMarginStart = margin
                mRecyclerViewOnScrollChangeListener?.let {
                    recyclerView.viewTreeObserver.removeOnScrollChangedListener(it)
                }
                mRecyclerViewOnScrollChangeListener =
                    ViewTreeObserver.OnScrollChangedListener {
                        // The null check skips scroll callbacks that arrive after the synthetic
                        // view reference is gone.
                        recyclerView?.let {
                            toolbarView.appBarLayout.animateActionBarElevation(
                                it.computeVerticalScrollOffset()
                            )
                        }
                    }
                recyclerView.viewTreeObserver.addOnScrollChangedListener(mRecyclerViewOnScrollChangeListener)

                rootView.removeView(mToolbarView)
                rootView.addView(toolbarView)
                mToolbarView = toolbarView
                // Missing arguments default to true, the same as the newInstance default.
                val showBackArrow = arguments?.getBoolean(ARG_HAS_NAVIGATION_ICON) ?: true

                if(showBackArrow) {
                    toolbarView.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
                    toolbarView.toolbar.setNavigationOnClickListener {
                        activity?.onBackPressed()
                    }
                } else {
                    // The avatar is made visible only when there is no back arrow; with a back
                    // arrow its visibility is left unchanged.
                    userAvatar.visibility = View.VISIBLE
                }

                // Restores the behavior that a nested directory removed, so the avatar follows the
                // collapsing toolbar again.
                userAvatar.layoutParams = userAvatar.layoutParams.apply {
                    (this as? CoordinatorLayout.LayoutParams)?.behavior = mAvatarBehavior
                }
            }
        }.exhaustive
    }

    private fun updateRefresher(isRefreshing: Boolean) {
        emptyRefresher.isRefreshing = isRefreshing
        refresher.isRefreshing = isRefreshing
    }

    private fun updateResources(resources: List<Group>) {
        val hasResources = resources.isNotEmpty()
        // Exactly one refresher is visible: an empty list shows emptyRefresher and
        // emptyListLayout, while a non-empty one shows refresher.
        refresher.visibility = if (hasResources) View.VISIBLE else View.GONE
        emptyRefresher.visibility = if (!hasResources) View.VISIBLE else View.GONE
        emptyListLayout.visibility = if (!hasResources) View.VISIBLE else View.GONE
        mListAdapter.update(resources)
        // The feature toggle is only checked when the list is empty.
        if (!hasResources) setEmptyListImage()
    }

    private fun setEmptyListImage() {
        val isFeatureEnabled = mViewModel.emptyListImageFeatureToggle.isEnabled()
        emptyListImage.visibility = if (isFeatureEnabled) View.VISIBLE else View.GONE
    }

    private fun subscribeToViewModel() {
        mViewModel.apply {
            directory.viewObserveWith(::updateToolbar)
            resources.viewObserveWith(::updateResources)
            isRefreshing.viewObserveWith(::updateRefresher)
            // The dialog's start is given the boolean progress value on each emission.
            isOpenInProgress.observeWith { mWaitPleaseDialog?.start(it) }
            isLoadDirectory.viewObserveWith {
                loadDirectoryView.visibility = if (it) View.VISIBLE else View.GONE
            }
            errorEvent.observeWith {
                // requireActivity throws if an error event arrives while the fragment is detached.
                Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
            }
            avatarViewState.viewObserveWith(userAvatar::update)
        }
    }

    companion object {
        private const val ARG_HAS_NAVIGATION_ICON = "has_navigation_icon"

        /**
         * The flag is read back in updateToolbar when the root directory arrives.
         */
        fun newInstance(hasNavigationIcon: Boolean = true): ResourcesListFragment {
            val fragment = ResourcesListFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_HAS_NAVIGATION_ICON, hasNavigationIcon)
            fragment.arguments = bundle
            return fragment
        }
    }
}
