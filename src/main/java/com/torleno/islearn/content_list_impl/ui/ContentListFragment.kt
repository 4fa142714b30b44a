/*
 * Hosts either the catalog root, as a ViewPager of catalog tabs with swiping off, or a single
 * child list fragment, and binds it to the ContentListViewModel chosen by the list type from the
 * arguments. onViewCreated wires toolbar buttons and the TabLayout listener to the view model and
 * renders its state back, so a tab tap becomes a filter in the view model and the resulting state
 * then selects the tab or page. View references are created with the view and dropped in
 * onDestroyView; event filters open as a dialog or as a child fragment on the back stack.
 */
package com.torleno.islearn.content_list_impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.content_list_impl.di.getContentListViewModel
import com.torleno.islearn.content_list_impl.presentation.CatalogFilter
import com.torleno.islearn.content_list_impl.presentation.ContentListEvent
import com.torleno.islearn.content_list_impl.presentation.ContentListState
import com.torleno.islearn.content_list_impl.presentation.ContentListViewModel
import com.torleno.islearn.content_list_impl.presentation.CoursesTabsState
import com.torleno.islearn.content_list_impl.ui.catalog.CatalogFragment
import com.torleno.islearn.content_list_impl.ui.catalog.CatalogTabsAdapter
import com.torleno.islearn.content_list_impl.ui.downloads.DownloadsIconAnimator
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.IAppStoreNavigator
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_content_list_impl.databinding.FragmentContentListBinding
import com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider
import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider
import javax.inject.Inject

/**
 * My courses (assigned and completed tabs over one list) or the catalog (courses and events tabs at
 * its root, one category's courses below it).
 */
class ContentListFragment : BaseFragment(R.layout.fragment_content_list) {

    @Inject
    lateinit var catalogEventListFragmentProvider: ICatalogEventListFragmentProvider

    @Inject
    lateinit var catalogEventListFilterFragmentProvider: ICatalogEventListFilterFragmentProvider

    @Inject
    lateinit var appStoreNavigator: IAppStoreNavigator

    private val contentListType: ContentListType by lazy {
        // The type argument is required; a fragment built without it fails on first use.
        ContentListType.from(requireArguments().getSerializable(ARG_TYPE)!!)
    }
    private val hasNavigationOnAccount: Boolean by lazy { requireArguments().getBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT) }

    /**
     * Created on first use from the list type, so the arguments must be set before any view model
     * access.
     */
    val viewModel: ContentListViewModel by lazy { getContentListViewModel(contentListType) }

    private var mBinding: FragmentContentListBinding? = null
    private var mCatalogTabsAdapter: CatalogTabsAdapter? = null
    private var mDownloadsIconAnimator: DownloadsIconAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        IContentListComponent.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentContentListBinding.bind(view)
        mBinding = binding
        mDownloadsIconAnimator = DownloadsIconAnimator(binding.downloads)
        binding.userAvatar.isVisible = hasNavigationOnAccount
        // Without account navigation the avatar is hidden and the toolbar shows a back arrow that
        // goes to onBackClick.
        if (!hasNavigationOnAccount) {
            binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            binding.toolbar.setNavigationOnClickListener { viewModel.onBackClick() }
        }
        binding.userAvatar.setOnClickListener { viewModel.onAvatarClick() }
        binding.search.setOnClickListener { viewModel.onSearchClick() }
        binding.downloads.setOnClickListener { viewModel.onDownloadsClick() }
        binding.filtersButton.setOnClickListener { openEventFilters() }

        // Only the catalog with no category is the root; a category inside the catalog and My
        // courses both use the container.
        val isCatalogRoot = contentListType == ContentListType.Catalog(null)
        binding.viewPager.isVisible = isCatalogRoot
        binding.contentContainer.isVisible = !isCatalogRoot
        if (isCatalogRoot) {
            mCatalogTabsAdapter = CatalogTabsAdapter(this, catalogEventListFragmentProvider)
            binding.viewPager.adapter = mCatalogTabsAdapter
            // Swiping is off, so the page changes only when rendered state selects it.
            binding.viewPager.isUserInputEnabled = false
        } else if (childFragmentManager.findFragmentById(R.id.contentContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, if (contentListType is ContentListType.Catalog) CatalogFragment() else CoursesListFragment())
                .commitNow()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        viewModel.state.render({ it.title }) { binding.title.text = it }
        viewModel.state.render({ it.avatarState }) { avatar -> avatar?.let { binding.userAvatar.update(it) } }
        viewModel.state.render({ it.downloadsState }) {
            when (it) {
                ContentListState.DownloadsButtonState.ENABLE -> mDownloadsIconAnimator?.show()
                ContentListState.DownloadsButtonState.DISABLE -> mDownloadsIconAnimator?.hide()
            }
        }
        viewModel.state.render({ it.coursesTabsState }, ::showCoursesTabs)
        viewModel.state.render({ it.catalogTabsState }) { tabs ->
            if (isCatalogRoot) {
                // Catalog tabs show only with more than one item. Example: items [courses, events
                // selected] gives page 1; with none selected indexOfFirst returns -1, coerced to
                // page 0. The jump is not animated.
                binding.tabLayout.isVisible = tabs.items.size > 1
                mCatalogTabsAdapter?.update(tabs.items, binding.tabLayout)
                val selected = tabs.items.indexOfFirst { it.isSelected }.coerceAtLeast(0)
                binding.viewPager.setCurrentItem(selected, false)
                // The filters button shows only on the meetings tab and is marked when any event
                // filter is selected.
                binding.filtersButton.isVisible = tabs.selectedFilter == CatalogFilter.MEETINGS
                binding.filtersButton.isSelected = tabs.hasSelectedFilters
            }
        }
        // Outside the catalog root the render above changes nothing, so the filters button is
        // hidden here once.
        if (!isCatalogRoot) binding.filtersButton.isVisible = false
        viewModel.event.viewObserveWith(::onEvent)
        viewModel.apiErrorDialog.dialogFactory.viewObserveWith { it.createAlertDialog(requireContext()).show() }
    }

    override fun onDestroyView() {
        mBinding = null
        mCatalogTabsAdapter = null
        mDownloadsIconAnimator = null
        super.onDestroyView()
    }

    /**
     * The event filters, on the child back stack, close as their up arrow closes them.
     */
    override fun onBackPressed() = childFragmentManager.popBackStackImmediate()

    /**
     * Ignored before the view exists and for lists other than My courses, which never show these
     * tabs.
     */
    private fun showCoursesTabs(tabs: CoursesTabsState) {
        val tabLayout = mBinding?.tabLayout ?: return
        if (contentListType !is ContentListType.Courses) return
        tabLayout.isVisible = tabs.isVisible
        val titles = listOf(
            getString(CoreResR.string.title_assigned) to tabs.count.assigned,
            getString(CoreResR.string.title_completed) to tabs.count.completed,
        )
        // Tabs are rebuilt only when there are not exactly two, and added unselected so building
        // them does not fire a filter change.
        if (tabLayout.tabCount != titles.size) {
            tabLayout.removeAllTabs()
            titles.forEach { tabLayout.addTab(tabLayout.newTab(), false) }
        }
        // Example: 3 assigned and 5 completed give the two titles with 3 and 5 appended after a
        // space.
        titles.forEachIndexed { index, (title, count) -> tabLayout.getTabAt(index)?.text = "$title $count" }
        val selected = if (tabs.selectedFilter == CoursesFilter.COMPLETED) 1 else 0
        // The tab is selected only when it differs, since select fires onTabSelected and would
        // send the same filter back to the view model.
        if (tabLayout.selectedTabPosition != selected) tabLayout.getTabAt(selected)?.select()
    }

    private fun onTabSelected(position: Int) {
        // Catalog positions map to the item at that index in the current tabs state; a position
        // with no item is ignored.
        when (contentListType) {
            // Position 1 is the completed tab and any other position assigned.
            ContentListType.Courses ->
                viewModel.onSelectFilter(if (position == 1) CoursesFilter.COMPLETED else CoursesFilter.ASSIGNED)
            is ContentListType.Catalog -> viewModel.CurrentState.catalogTabsState.items.getOrNull(position)
                ?.let { viewModel.onSelectFilter(it.type) }
        }
    }

    private fun onEvent(event: ContentListEvent) {
        // An error with empty text shows no toast; loading events need nothing from this screen.
        when (event) {
            is ContentListEvent.ShowError -> ErrorStrings(resources)[event.error].takeIf { it.isNotEmpty() }?.let { toast(it) }
            ContentListEvent.ShowUnsupportedApiDialog -> viewModel.apiErrorDialog.showDialog()
            ContentListEvent.ShowLoading, ContentListEvent.HideLoading -> Unit
        }
    }

    private fun openEventFilters() {
        // A DialogFragment from the provider is shown as a dialog; any other fragment is laid over
        // the coordinator and put on the child back stack, where onBackPressed pops it.
        when (val filters = catalogEventListFilterFragmentProvider.create()) {
            is DialogFragment -> filters.show(childFragmentManager, FILTERS_TAG)
            else -> childFragmentManager.beginTransaction()
                .add(R.id.coordinator, filters, FILTERS_TAG)
                .addToBackStack(FILTERS_TAG)
                .commit()
        }
    }

    companion object {
        private const val ARG_TYPE = "content_list_type"
        private const val ARG_HAS_NAVIGATION_ON_ACCOUNT = "has_navigation_on_account"
        private const val FILTERS_TAG = "event_filters"

        fun newInstance(type: ContentListType, hasNavigationOnAccount: Boolean) = ContentListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TYPE, type)
                putBoolean(ARG_HAS_NAVIGATION_ON_ACCOUNT, hasNavigationOnAccount)
            }
        }
    }
}
