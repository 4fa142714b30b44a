/*
 * Builds the legacy content list screen by hand. A FastAdapter list is rebuilt from each state,
 * two tab rows send the selected filter to LegacyContentListViewModel, the toolbar offers avatar,
 * search and downloads, and a child container hosts the events list. The view model is created
 * lazily from the list type in the arguments and the current orientation, so the fragment must be
 * made through newInstance. Observers are registered in onViewCreated and reach the views through
 * mBinding, which is cleared in onDestroyView; render returns early when it is null.
 */
package com.torleno.islearn.content_list_impl.ui.legacy

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.content_list_impl.di.legacy.getLegacyContentListViewModel
import com.torleno.islearn.content_list_impl.presentation.CatalogFilter
import com.torleno.islearn.content_list_impl.presentation.ContentListEvent
import com.torleno.islearn.content_list_impl.presentation.ContentListState
import com.torleno.islearn.content_list_impl.presentation.legacy.LegacyContentListState
import com.torleno.islearn.content_list_impl.presentation.legacy.LegacyContentListViewModel
import com.torleno.islearn.content_list_impl.presentation.legacy.UserAvatarViewModel
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.AbstractContentListItem
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.CatalogCategoryPhoneContentListItem
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.CourseTileContentListItem
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.LearningTracksListTabletItemDecoration
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.RecentContentListItem
import com.torleno.islearn.content_list_impl.ui.downloads.DownloadsIconAnimator
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_content_list_impl.databinding.FragmentLegacyContentListBinding
import com.torleno.islearn.feature_content_list_impl.ui.legacy.DeviceOrientation
import com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider
import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider
import javax.inject.Inject

/**
 * The content list for portals on the older content API: course tiles under a row of learning
 * tracks, catalog categories opening as folders within the list, the catalog's events tab below.
 */
class LegacyContentListFragment : BaseFragment(R.layout.fragment_legacy_content_list) {

    /**
     * Supplies the fragment placed in meetingsContainer once the meetings filter is selected.
     */
    @Inject
    lateinit var catalogEventListFragmentProvider: ICatalogEventListFragmentProvider

    @Inject
    lateinit var catalogEventListFilterFragmentProvider: ICatalogEventListFilterFragmentProvider

    /**
     * Passed to each learning tracks adapter built in items.
     */
    @Inject
    lateinit var learningTrackFeatureToggle: LearningTrackFeatureToggle

    /**
     * Read once. requireArguments throws without arguments, and a missing type fails on !!.
     */
    private val contentListType: ContentListType by lazy {
        ContentListType.from(requireArguments().getSerializable(ARG_TYPE)!!)
    }
    private val hasNavigationOnAccount: Boolean by lazy { requireArguments().getBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT) }

    /**
     * Any orientation other than landscape, including an undefined one, counts as portrait.
     */
    val viewModel: LegacyContentListViewModel by lazy {
        val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DeviceOrientation.LANDSCAPE
        } else {
            DeviceOrientation.PORTRAIT
        }
        getLegacyContentListViewModel(contentListType, orientation)
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, so render can skip a state that
     * arrives without a view.
     */
    private var mBinding: FragmentLegacyContentListBinding? = null
    /**
     * Created with the fragment and reused by each new view, so the old items remain until the
     * next render replaces them.
     */
    private val mAdapter = FastItemAdapter<AbstractContentListItem<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        IContentListComponent.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLegacyContentListBinding.bind(view)
        mBinding = binding
        val downloadsIcon = DownloadsIconAnimator(binding.downloads)
        binding.contentListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.contentListRecyclerView.adapter = mAdapter
        // Only content tiles and catalog categories yield a content item. Other items, such as the
        // learning tracks row, return false, so the click is not consumed. The layout manager's
        // saved state goes along, and render restores a list state from folderViewState.
        mAdapter.withOnClickListener { _, _, item, _ ->
            val contentItem = item.asContentTile()?.contentItem ?: item.asCatalogCategory()?.uiItem?.contentItem
            contentItem?.let {
                viewModel.onContentClick(it, binding.contentListRecyclerView.layoutManager?.onSaveInstanceState())
            }
            contentItem != null
        }
        binding.layout.setOnRefreshListener { viewModel.onRefresh() }
        binding.openCatalogButton.setOnClickListener { viewModel.onOpenCatalogCourses() }
        binding.userAvatar.setOnClickListener { viewModel.onAvatarClick() }
        binding.search.setOnClickListener { viewModel.onSearchClick() }
        binding.downloads.setOnClickListener { viewModel.onDownloadsClick() }
        // Without account navigation, the toolbar shows a back arrow that goes through the
        // activity's dispatcher and so reaches backCallback below.
        if (!hasNavigationOnAccount) {
            binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        // lateinit lets the callback's own lambda refer to the callback.
        lateinit var backCallback: OnBackPressedCallback
        backCallback = setOnBackPressedListener {
            // At the list's root the press goes on to whoever comes next.
            if (!viewModel.onBackPressed()) {
                // Disabling first keeps the re-dispatched press from coming back to this callback
                // in a loop. It is enabled again for the next press.
                backCallback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                backCallback.isEnabled = true
            }
        }
        // Tabs must exist before the observers run, because the tab titles are written by index
        // and getTabAt returns null for a missing tab.
        setUpTabs(binding)

        viewModel.title.viewObserveWith { binding.title.text = it }
        viewModel.avatarState.viewObserveWith { avatar ->
            binding.userAvatar.isVisible = hasNavigationOnAccount && avatar is UserAvatarViewModel.ViewState.ShowAvatar
            (avatar as? UserAvatarViewModel.ViewState.ShowAvatar)?.let { binding.userAvatar.update(it.avatar) }
        }
        viewModel.coursesTabsState.viewObserveWith { tabs ->
            binding.tabLayout.isVisible = tabs.isVisible
            // For example, 5 assigned courses show the assigned title followed by 5.
            binding.tabLayout.getTabAt(0)?.text = "${getString(CoreResR.string.title_assigned)} ${tabs.count.assigned}"
            binding.tabLayout.getTabAt(1)?.text = "${getString(CoreResR.string.title_completed)} ${tabs.count.completed}"
        }
        viewModel.catalogTabsState.viewObserveWith { tabs ->
            binding.catalogTabLayout.isVisible = tabs.isRoot && tabs.isMeetingsEnabled && tabs.isCatalogEnabled
            val showMeetings = tabs.selectedFilter == CatalogFilter.MEETINGS
            binding.meetingsContainer.isVisible = showMeetings
            // The events fragment is added once and then found by container id, so reselecting the
            // tab does not add another. Hiding the container keeps the fragment alive.
            if (showMeetings && childFragmentManager.findFragmentById(R.id.meetingsContainer) == null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.meetingsContainer, catalogEventListFragmentProvider.createFragment())
                    .commit()
            }
        }
        viewModel.state.viewObserveWith(::render)
        viewModel.event.viewObserveWith(::onEvent)
        // A new dialog is built and shown for each factory that arrives.
        viewModel.apiErrorDialog.dialogFactory.viewObserveWith { it.createAlertDialog(requireContext()).show() }
        viewModel.state.render({ it.downloadsState }) {
            // Any state other than ENABLE hides the icon.
            if (it == ContentListState.DownloadsButtonState.ENABLE) downloadsIcon.show() else downloadsIcon.hide()
        }
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Exactly two course tabs. onSelectFilter maps position 1 to COMPLETED and any other position
     * to ASSIGNED.
     */
    private fun setUpTabs(binding: FragmentLegacyContentListBinding) {
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.tabLayout.addOnTabSelectedListener(onTab { position ->
            viewModel.onSelectFilter(if (position == 1) CoursesFilter.COMPLETED else CoursesFilter.ASSIGNED)
        })
        // Tab titles and filters both come from LegacyCatalogTabsAdapter by position, so each tab
        // lines up with its filter.
        val catalogTabs = LegacyCatalogTabsAdapter(this)
        repeat(catalogTabs.count) { binding.catalogTabLayout.addTab(binding.catalogTabLayout.newTab().setText(catalogTabs.getPageTitle(it))) }
        binding.catalogTabLayout.addOnTabSelectedListener(onTab { position ->
            viewModel.onSelectFilter(LegacyCatalogTabsAdapter.getFilterAt(position))
        })
    }

    /**
     * Only selection triggers a filter change; reselecting the current tab does nothing.
     */
    private fun onTab(onSelected: (Int) -> Unit) = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    private fun render(state: LegacyContentListState) {
        // A state can arrive after the view is gone; nothing is drawn then.
        val binding = mBinding ?: return
        binding.layout.isRefreshing = state.isRefreshing
        // The central spinner stays hidden during pull-to-refresh.
        binding.progressBar.isVisible = state.screenType == LegacyContentListState.ScreenType.Loading && !state.isRefreshing
        val empty = state.screenType as? LegacyContentListState.ScreenType.Empty
        binding.emptyListLayout.isVisible = empty != null
        binding.emptyListImage.isVisible = viewModel.isEmptyListImageEnabled()
        val isCatalog = contentListType is ContentListType.Catalog
        // The button needs an empty assigned list outside the catalog. For example, an empty
        // completed list shows no button.
        binding.openCatalogButton.isVisible = !isCatalog && empty?.coursesFilter == CoursesFilter.ASSIGNED
        // Only COMPLETED gets its own text. Any other non-catalog case, including a screen that is
        // not empty, falls to the open-catalog text, which is hidden unless the list is empty.
        binding.emptyViewText.setText(
            when {
                isCatalog -> CoreResR.string.no_catalog
                empty?.coursesFilter == CoursesFilter.COMPLETED -> CoreResR.string.no_completed
                else -> CoreResR.string.no_courses_open_catalog
            }
        )
        // Without a list state, the adapter keeps its previous items.
        val listState = state.listState ?: return
        // Every state that has a list rebuilds all the items and sets them at once.
        mAdapter.set(items(listState))
        // Restored after the new items are set, so the saved scroll position applies to the new
        // content.
        listState.folderViewState?.listViewState?.let { binding.contentListRecyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    private fun items(listState: LegacyContentListViewState): List<AbstractContentListItem<*>> {
        // One drawable request builder is shared by all items of this pass.
        val glide = Glide.with(this).asDrawable()
        val items = mutableListOf<AbstractContentListItem<*>>()
        // When present, the learning tracks row is always the first item.
        if (listState.hasLearningTracks) {
            // A new adapter and decoration are made on each render; the earlier scroll position
            // comes in through positionBeforeRotate.
            items += LearningTracksListContentListItem(
                hasCourses = listState.courses.isNotEmpty(),
                learningTracks = listState.learningTracks,
                onChangePosition = { },
                positionBeforeRotate = listState.learningTracksRecyclerViewPosition,
                adapter = LearningTracksAdapter(requireContext(), requireActivity().windowManager.defaultDisplay, learningTrackFeatureToggle),
                decoration = LearningTracksListTabletItemDecoration(),
            )
        }
        // Categories take precedence; otherwise only the first course can become the big recent
        // card. For example, with isFirstTileBig and three courses: one RecentContentListItem,
        // then two CourseTileContentListItem.
        listState.courses.forEachIndexed { index, course ->
            items += when {
                listState.isCatalogCategories -> CatalogCategoryPhoneContentListItem(course.uiItem, glide)
                index == 0 && listState.isFirstTileBig -> RecentContentListItem(course, glide)
                else -> CourseTileContentListItem(course, glide, reducedTopPadding = false)
            }
        }
        return items
    }

    private fun onEvent(event: ContentListEvent) {
        // An error whose text is empty shows no toast.
        when (event) {
            is ContentListEvent.ShowError -> ErrorStrings(resources)[event.error].takeIf { it.isNotEmpty() }?.let { toast(it) }
            ContentListEvent.ShowUnsupportedApiDialog -> viewModel.apiErrorDialog.showDialog()
            // Loading events are ignored here; the progress bar follows the state instead.
            ContentListEvent.ShowLoading, ContentListEvent.HideLoading -> Unit
        }
    }

    companion object {
        private const val ARG_TYPE = "content_list_type"
        private const val ARG_HAS_NAVIGATION_ON_ACCOUNT = "has_navigation_on_account"

        /**
         * Sets the two arguments that the lazy properties above require.
         */
        fun newInstance(type: ContentListType, hasNavigationOnAccount: Boolean) = LegacyContentListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TYPE, type)
                putBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT, hasNavigationOnAccount)
            }
        }
    }
}
