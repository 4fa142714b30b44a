/*
 * Runs a search screen with three modes: recent queries, live suggestions while typing, and
 * category-tabbed results for a submitted query. Text from the search field goes through
 * switchToState to pick the visible panels, while the view model is asked for suggestions or
 * results. Its emissions come back through the observers set up in subscribeToViewModel. Results
 * from two streams share one handler, which renders only the items for the selected tab, and each
 * tab's badge shows its match count. Panel visibilities, the selected tab, the mode and the query
 * are saved to a Bundle on save or view destruction and replayed in onViewCreated.
 */
package com.torleno.islearn.search.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontentui.ui.ContentListViewController
import com.torleno.islearn.corecontentui.ui.ContentListViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.CourseTileContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SortTypeViewState
import com.torleno.islearn.corecontentui.ui.utils.ContentListAppBarElevationHelper
import com.torleno.islearn.corecontentui.ui.utils.addTabViews
import com.torleno.islearn.corecontentui.ui.utils.onTabSelected
import com.torleno.islearn.coreui.extensions.canDrag
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.extensions.stringRes
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.search.R
import com.torleno.islearn.search.di.getLearningTrackFeatureToggle
import com.torleno.islearn.search.di.getSearchViewModel
import com.torleno.islearn.search.ui.NestedScrollViewForVisibleSizeContainer
import com.torleno.islearn.search.ui.adapters.TabsAdapter
import com.torleno.islearn.search.ui.fragments.SearchFragment.Companion.EmptyListViewState
import com.torleno.islearn.search.ui.fragments.SearchFragment.Companion.State
import com.torleno.islearn.search.ui.view.RecentQueriesView
import com.torleno.islearn.search.ui.view.RecentQueriesViewState
import com.torleno.islearn.search.ui.view.SuggestionsView
import com.torleno.islearn.search.ui.view.SuggestionsViewState
import com.torleno.islearn.search.viewmodel.SearchResultViewState
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat
import org.jetbrains.anko.textResource

/**
 * Must have its view built by onViewCreated before any view-model emission or listener runs, since
 * nearly every method looks views up through requireView().
 */
class SearchFragment : BaseFragment() {

    companion object {
        fun newInstance(): SearchFragment = SearchFragment()

        /**
         * Bundle keys written by onSaveInstanceState and read back by restoreInstanceState; both
         * sides must use the same key for each value.
         */
        private const val STATE_KEY_STATE = "state"
        private const val STATE_KEY_CATEGORY = "category"
        private const val STATE_KEY_CATEGORY_MENU_VISIBILITY = "categoryMenuVisibility"
        private const val STATE_KEY_EMPTY_LIST_VIEW_VISIBILITY = "emptyListTextViewVisibility"
        private const val STATE_KEY_RECENT_QUERIES_VISIBILITY = "recentQueriesVisibility"
        private const val STATE_KEY_RESULT_LIST_VISIBILITY = "resultListVisibility"
        private const val STATE_KEY_SUGGESTIONS_VISIBILITY = "suggestionsVisibility"
        private const val STATE_KEY_QUERY = "query"

        /**
         * The numeric value is what goes into the Bundle, so changing a number breaks restoring
         * previously saved state.
         */
        enum class State(val value: Int) {
            RECENT_QUERIES(0),
            SUGGESTIONS(1),
            SEARCH_RESULTS(2);

            companion object {
                /**
                 * Any unknown stored number falls back to RECENT_QUERIES. For example, 5 matches
                 * no entry and yields RECENT_QUERIES.
                 */
                fun getByValue(value: Int) = values().firstOrNull { it.value == value } ?: RECENT_QUERIES
            }
        }

        /**
         * Chooses what the empty-list area shows: a processing text (LOADED), the prompt to start
         * a search, the no-match message, or nothing.
         */
        enum class EmptyListViewState {
            LOADED,
            EMPTY_SEARCH_LIST,
            NO_MATCH,
            HIDDEN,
        }
    }

    override val layoutRes: Int = R.layout.fragment_search
    internal val mViewModel by getSearchViewModel()

    // Read from the current view each time: every new view gets its own behavior in initToolbar.
    private val mAppBarLayoutBehavior
        get() = (requireView().findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
    /**
     * Current mode, written only at the end of switchToState; updateRecentQueries reads it to
     * leave the empty view alone while results are shown.
     */
    private var mState = State.RECENT_QUERIES
    /**
     * Created in onAttach and cleared in onDetach, so it can be null outside that window; every
     * use goes through ?.
     */
    private var mContentListViewController: ContentListViewController? = null
    /**
     * Holds the state from onCreate, or the snapshot taken in onDestroyView, so a view recreated
     * from the back stack can be restored without a system Bundle.
     */
    private var mSavedViewState: Bundle? = null
    /**
     * Kept so onDestroy can dismiss a delete dialog that is still open.
     */
    private var mAlertDialog: AlertDialog? = null

    /**
     * Always holds the lowercased text from the search field, untrimmed; trimming happens only
     * when it is sent to the view model.
     */
    var mQuery: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The empty lambda is passed as the controller's final argument.
        mContentListViewController = ContentListViewController(getLearningTrackFeatureToggle(), context, requireActivity().windowManager.defaultDisplay, {})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Kept for onViewCreated, which prefers its own savedInstanceState and uses this when that
        // is null.
        mSavedViewState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with SearchFragmentTheme layered over the activity, so the layout is styled by
        // that theme whatever the host theme is.
        val themeWrapperInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.SearchFragmentTheme))
        return themeWrapperInflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar, search view, tabs and list are set up before restoring, so the restore can
        // select a tab and set visibilities on fully configured views.
        initToolbar()
        initSearchView()
        initTabs()
        initStartQueryButton()
        initContentList()
        subscribeToViewModel()

        val state = savedInstanceState ?: mSavedViewState
        state?.let { restoreInstanceState(it) }

        // With no saved state the screen starts in recent-queries mode; otherwise
        // restoreInstanceState has already chosen the mode.
        if (state == null) {
            switchToState(State.RECENT_QUERIES)
        }
    }

    /**
     * Applies saved visibilities first; switchToState then overrides them only for the modes it
     * manages. SEARCH_RESULTS hides just the recent and suggestion panels, so the saved category
     * menu, empty view and list visibility stay as saved. mQuery is set last and no search is
     * re-run. The tab is selected while not resumed, so the tab listener does not start a search.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        requireView().findViewById<View?>(R.id.categoryMenu)?.visibleIfOrGone(savedInstanceState.getBoolean(STATE_KEY_CATEGORY_MENU_VISIBILITY, true))
        requireView().findViewById<TabLayout?>(R.id.tabLayout)?.getTabAt(savedInstanceState.getInt(STATE_KEY_CATEGORY))?.let {
            requireView().findViewById<TabLayout?>(R.id.tabLayout)?.selectTab(it)
        }
        requireView().findViewById<RecentQueriesView?>(R.id.recentQueriesView)?.visibleIfOrGone(savedInstanceState.getBoolean(STATE_KEY_RECENT_QUERIES_VISIBILITY, false))
        requireView().findViewById<SuggestionsView?>(R.id.suggestionsView)?.visibleIfOrGone(savedInstanceState.getBoolean(STATE_KEY_SUGGESTIONS_VISIBILITY, false))
        requireView().findViewById<NestedScrollViewForVisibleSizeContainer?>(R.id.emptyListScrollView)?.visibleIfOrGone(savedInstanceState.getBoolean(STATE_KEY_EMPTY_LIST_VIEW_VISIBILITY, false))
        requireView().findViewById<RecyclerView?>(R.id.contentList)?.visibleIfOrGone(savedInstanceState.getBoolean(STATE_KEY_RESULT_LIST_VISIBILITY, false))
        switchToState(State.getByValue(savedInstanceState.getInt(STATE_KEY_STATE, State.RECENT_QUERIES.value)))
        mQuery = savedInstanceState.getString(STATE_KEY_QUERY, "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Without a view (on the back stack) the state captured when the view went, or the one
        // this instance was restored from, is saved again.
        if (view == null) {
            mSavedViewState?.let { outState.putAll(it) }
            super.onSaveInstanceState(outState)
            return
        }
        // Null-safe lookups mean missing views are saved as hidden, and a missing tab layout as
        // position 0.
        outState.putBoolean(STATE_KEY_CATEGORY_MENU_VISIBILITY, requireView().findViewById<View?>(R.id.categoryMenu)?.isVisible == true)
        outState.putInt(STATE_KEY_CATEGORY, requireView().findViewById<TabLayout?>(R.id.tabLayout)?.selectedTabPosition ?: 0)
        outState.putBoolean(STATE_KEY_RECENT_QUERIES_VISIBILITY, requireView().findViewById<RecentQueriesView?>(R.id.recentQueriesView)?.isVisible == true)
        outState.putBoolean(STATE_KEY_SUGGESTIONS_VISIBILITY, requireView().findViewById<SuggestionsView?>(R.id.suggestionsView)?.isVisible == true)
        outState.putBoolean(STATE_KEY_EMPTY_LIST_VIEW_VISIBILITY, requireView().findViewById<NestedScrollViewForVisibleSizeContainer?>(R.id.emptyListScrollView)?.isVisible == true)
        outState.putBoolean(STATE_KEY_RESULT_LIST_VISIBILITY, requireView().findViewById<RecyclerView?>(R.id.contentList)?.isVisible == true)
        outState.putInt(STATE_KEY_STATE, mState.value)
        outState.putString(STATE_KEY_QUERY, mQuery)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Paired with pauseObserving in onPause, so the view model observes only while the
        // fragment is resumed.
        mViewModel.resumeObserving()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.pauseObserving()
    }

    override fun onDestroyView() {
        // Snapshots before super.onDestroyView, while the view still exists, so
        // onSaveInstanceState takes the view branch; the snapshot feeds onViewCreated when the
        // fragment returns from the back stack.
        val bundle = Bundle()
        onSaveInstanceState(bundle)
        mSavedViewState = bundle

        super.onDestroyView()

        // The controller is told after the fragment's own teardown; it lives on until onDetach.
        mContentListViewController?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAlertDialog?.dismissOnDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mContentListViewController = null
    }

    /**
     * Consumes back only to clear a non-blank query. setQuery("") changes the field text, which
     * goes through onQueryTextChange and returns a resumed screen to recent queries. With a blank
     * query it returns false so the caller handles back.
     */
    override fun onBackPressed(): Boolean = if (mQuery.isNotBlank()) {
        setQuery("")
        true
    } else {
        false
    }

    private fun initToolbar() {
        val params = requireView().findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams
        // Each new view gets a fresh AppBarLayout.Behavior; reassigning the params afterwards
        // applies the change to the layout.
        if (params is CoordinatorLayout.LayoutParams) params.behavior = AppBarLayout.Behavior()
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams = params

        // Starts collapsed with no animation and with dragging turned off.
        disableAppBarExpanding(false)
    }

    /**
     * Expands or collapses without animation as the argument says, then locks the bar. isActivated
     * = false serves as the locked flag that enableAppBarExpanding checks.
     */
    private fun disableAppBarExpanding(isExpanded: Boolean) {
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(isExpanded, false)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).isActivated = false
        mAppBarLayoutBehavior.canDrag(false)
    }

    private fun enableAppBarExpanding() {
        // Acts only when the bar is locked, so repeated result emissions do not re-expand a bar
        // the user has already collapsed.
        val isAppBarLayoutDisabled = !requireView().findViewById<AppBarLayout>(R.id.appBarLayout).isActivated
        if (isAppBarLayoutDisabled) {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, false)
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).isActivated = true
            mAppBarLayoutBehavior.canDrag(true)
        }
    }

    private fun subscribeToViewModel() {
        // Catalog and content results feed the same two handlers. updateSearchResults shows only
        // the stream matching the selected tab, while updateTabs updates the badge for whichever
        // category arrived.
        viewObserveWith(mViewModel.recentQueries, ::updateRecentQueries)
        viewObserveWith(mViewModel.catalogSearchResult) {
            updateSearchResults(it)
            updateTabs(it)
        }
        viewObserveWith(mViewModel.contentSearchResult) {
            updateSearchResults(it)
            updateTabs(it)
        }
        viewObserveWith(mViewModel.setQueryEvent, ::setQuery)
        viewObserveWith(mViewModel.suggestions, ::updateSuggestions)
    }

    private fun initTabs() {
        val adapter = TabsAdapter(requireContext())
        // One tab per adapter entry, then the adapter's custom views are attached from position 0
        // on.
        repeat(adapter.count) { requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab(), it) }
        requireView().findViewById<TabLayout>(R.id.tabLayout).addTabViews(0, adapter::getTabView)
        val margin = resources.getDimensionPixelSize(R.dimen.content_list_tab_spacing)
        // Spacing after every tab except the last one
        repeat(requireView().findViewById<TabLayout?>(R.id.tabLayout)!!.tabCount - 1) { i ->
            val tab = (requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(i)
            (tab.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, margin, 0)
            // The margins are changed in place on the existing params, so a layout request is
            // needed for them to take effect.
            tab.requestLayout()
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).onTabSelected {
            // Selecting a tab re-runs the search only when resumed, so a tab chosen during restore
            // does not start a query; the keyboard is hidden in every case.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                onCategoryChanged()
            }
            hideKeyboard(requireView().findViewById<SearchView>(R.id.searchView))
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
    }

    private fun initStartQueryButton() {
        // The tappable area on the empty-list prompt focuses the search field by opening the
        // keyboard on it.
        requireView().findViewById<FrameLayout>(R.id.buttonClickableArea).setOnClickListener {
            showKeyboard(requireView().findViewById<SearchView>(R.id.searchView))
        }
    }

    private fun initSearchView() {
        requireView().findViewById<SearchView>(R.id.searchView).apply {
            maxWidth = 4000

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true tells SearchView the submit was handled here, so it takes no
                // default action of its own.
                override fun onQueryTextSubmit(query: String): Boolean {
                    mQuery = query.toLowerCase()
                    submitQuery()
                    return true
                }

                override fun onQueryTextChange(query: String): Boolean {
                    // The text is stored on every change, but the mode switches only when resumed,
                    // which keeps text restored before resume from replacing the restored mode.
                    mQuery = query.toLowerCase()
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        showSuggestions(query.toLowerCase())
                    }
                    return false
                }
            })
        }
        // Losing focus submits too, so leaving the field runs a search and records the query just
        // like pressing submit.
        requireView().findViewById<SearchView?>(R.id.searchView)?.setOnQueryTextFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                submitQuery()
            }
        }
    }

    /**
     * Example: typing "  Kotlin " stores " kotlin "; the search and the recent entry both use
     * "kotlin". A blank query shows recent queries and is not recorded.
     */
    private fun submitQuery() {
        val query = mQuery

        showContentListForQuery(query)
        addQueryToRecentList(query)

        hideKeyboard()
    }

    private fun initContentList() {
        // Scrolling adjusts the app bar elevation through ContentListAppBarElevationHelper.
        requireView().findViewById<RecyclerView?>(R.id.contentList)?.addOnScrollListener(getContentListOnScrollListener())
        mContentListViewController?.setupView(requireView().findViewById<RecyclerView>(R.id.contentList)) { item: UserContentItem ->
            if (item.deleted) {
                showDeleteCourseAlert(item.id)
            } else {
                mViewModel.onContentClick(item, getSelectedCategory() == CategoryType.CATALOG)
            }
        }

        // On tablets the left guideline matches the list's horizontal padding so the search field
        // lines up with the tiles; otherwise a fixed margin dimension is used.
        if (isTabletLayout())
            mContentListViewController?.let { updateTabletAppBarLayout(it.getHorizontalPadding()) }
        else
            updateTabletAppBarLayout(resources.getDimensionPixelSize(R.dimen.search_field_horizontal_margin))

        requireView().findViewById<RecyclerView>(R.id.contentList).setOnTouchListener { _, _ ->
            hideKeyboard(requireView().findViewById<SearchView>(R.id.searchView))
            // Returns false so the list still gets the touch for scrolling and clicks after the
            // keyboard is hidden.
            false
        }
    }

    private fun updateTabletAppBarLayout(horizontalPadding: Int) {
        view?.findViewById<Guideline>(R.id.guidelineLeft)?.setGuidelineBegin(horizontalPadding)
    }

    private fun getSelectedCategory() =
        TabsAdapter.getTabCategory(requireView().findViewById<TabLayout?>(R.id.tabLayout)?.selectedTabPosition ?: 0)

    private fun onCategoryChanged() {
        // Re-runs the current query for the new tab; a blank query goes back to recent queries.
        showContentListForQuery(mQuery)
    }

    private fun getContentListOnScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                ContentListAppBarElevationHelper.onScrolled(recyclerView, requireView().findViewById<AppBarLayout>(R.id.appBarLayout), resources)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        }
    }

    /**
     * The two overlay modes hide and clear results and lock the bar collapsed. SEARCH_RESULTS only
     * hides the overlays and leaves the category menu, list and empty view to the search-result
     * emissions. RECENT_QUERIES shows the start prompt only when the stored recent list is Empty.
     */
    private fun switchToState(state: State) {
        when (state) {
            State.RECENT_QUERIES -> {
                disableAppBarExpanding(false)
                hideCategoryMenu()
                hideSuggestions()
                if (mViewModel.recentQueries.value == RecentQueriesViewState.Empty) {
                    setEmptyListViewState(EmptyListViewState.EMPTY_SEARCH_LIST)
                } else {
                    setEmptyListViewState(EmptyListViewState.HIDDEN)
                }
                mViewModel.resetSearchResults()
                mContentListViewController?.hideAndClearList()
                showRecentQueries()
            }
            State.SUGGESTIONS -> {
                disableAppBarExpanding(false)
                hideCategoryMenu()
                hideRecentQueries()
                setEmptyListViewState(EmptyListViewState.HIDDEN)
                mViewModel.resetSearchResults()
                mContentListViewController?.hideAndClearList()
                showSuggestions()
            }
            State.SEARCH_RESULTS -> {
                hideRecentQueries()
                hideSuggestions()
            }
        }
        mState = state
    }

    private fun showSuggestions(query: String) {
        // A blank entry, such as the field cleared with backspace, returns to recent queries
        // instead of asking for suggestions.
        if (query.isBlank()) {
            switchToState(State.RECENT_QUERIES)
        } else {
            switchToState(State.SUGGESTIONS)
            mViewModel.updateSuggestions(query.trim())
        }
    }

    /**
     * Internal and used again after a deletion, so the list can be rebuilt for the current query.
     */
    internal fun showContentListForQuery(query: String) {
        if (query.isBlank()) {
            switchToState(State.RECENT_QUERIES)
        } else {
            switchToState(State.SEARCH_RESULTS)
            // Searches within the selected tab's category; results for other categories are
            // ignored by updateSearchResults.
            mViewModel.search(query.trim(), getSelectedCategory())
        }
    }

    /**
     * Skips blank input and trims the rest, so "  " is never stored.
     */
    private fun addQueryToRecentList(query: String) {
        if (query.isBlank()) return

        mViewModel.addQueryToRecentList(query.trim())
    }

    private fun updateRecentQueries(viewState: RecentQueriesViewState) {
        // The panel's content is always refreshed. The empty view is left alone in SEARCH_RESULTS
        // so a processing or no-match message is not replaced by the recent-queries prompt.
        requireView().findViewById<RecentQueriesView>(R.id.recentQueriesView).update(viewState)
        if (mState == State.SEARCH_RESULTS) return

        if (viewState == RecentQueriesViewState.Empty) setEmptyListViewState(EmptyListViewState.EMPTY_SEARCH_LIST)
        else setEmptyListViewState(EmptyListViewState.HIDDEN)
    }

    private fun updateSuggestions(viewState: SuggestionsViewState) {
        requireView().findViewById<SuggestionsView>(R.id.suggestionsView).update(viewState)
    }

    /**
     * Only makes the panel visible; its content comes from updateSuggestions.
     */
    private fun showSuggestions() {
        requireView().findViewById<SuggestionsView>(R.id.suggestionsView).visible()
    }

    private fun hideSuggestions() {
        requireView().findViewById<SuggestionsView>(R.id.suggestionsView).gone()
    }

    private fun updateSearchResults(viewState: SearchResultViewState) {
        // Elevation is reset on each emission so a new result list starts without the shadow left
        // by the previous one.
        ContentListAppBarElevationHelper.resetAppBarElevation(requireView().findViewById<AppBarLayout>(R.id.appBarLayout))
        when (viewState) {
            SearchResultViewState.Empty -> mContentListViewController?.hideAndClearList()
            SearchResultViewState.InProgress -> showInProgressState()
            SearchResultViewState.Error -> showNotFoundState()
            is SearchResultViewState.Results -> {
                val selectedCategory = getSelectedCategory()
                // Both result streams arrive here; results are shown only when their category
                // matches the selected tab.
                if (selectedCategory == viewState.category) {
                    showResultItems(viewState.items)
                }
            }
        }
    }

    private fun updateTabs(viewState: SearchResultViewState) {
        when (viewState) {
            // While loading, the badges keep their last counts; error and empty clear all of them.
            SearchResultViewState.InProgress -> return
            SearchResultViewState.Error, SearchResultViewState.Empty -> resetSearchResultsInTabs()
            is SearchResultViewState.Results -> {
                // A category with no tab position leaves every badge unchanged.
                TabsAdapter.getCategoryTabPosition(viewState.category)?.let {
                    setSearchResultInTab(viewState, it)
                }
            }
        }
    }

    private fun resetSearchResultsInTabs() {
        repeat(requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount) {
            // The searchResult badge id comes from the shared content-ui module, inside each tab's
            // custom view.
            requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(it)?.view?.findViewById<TextView>(com.torleno.islearn.corecontentui.R.id.searchResult)?.apply {
                gone()
                text = 0.toString()
            }
        }
    }

    private fun setSearchResultInTab(viewState: SearchResultViewState.Results, tabPosition: Int) {
        requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tabPosition)?.view?.findViewById<TextView>(com.torleno.islearn.corecontentui.R.id.searchResult)?.apply {
            // Zero matches hides the badge; for example, 12 items shows "12".
            if (viewState.items.isEmpty()) gone()
            else {
                visible()
                text = viewState.items.count().toString()
            }
        }
    }

    private fun showInProgressState() {
        // Expands the bar without animation but keeps it locked, so a processing or no-match
        // message sits under a fixed, open toolbar.
        disableAppBarExpanding(true)
        showCategoryMenu()
        hideRecentQueries()
        mContentListViewController?.hideAndClearList()
        setEmptyListViewState(EmptyListViewState.LOADED)
    }

    private fun showNotFoundState() {
        disableAppBarExpanding(true)
        showCategoryMenu()
        hideRecentQueries()
        mContentListViewController?.hideAndClearList()
        setEmptyListViewState(EmptyListViewState.NO_MATCH)
    }

    private fun showResultItems(items: List<CourseTileContentListItem.State>) {
        // An empty result list is shown as a no-match message, not as an empty list.
        if (items.isEmpty()) {
            showNotFoundState()
        } else {
            // Unlocks the bar so the user can collapse it while scrolling results; it acts only if
            // the bar is still locked.
            enableAppBarExpanding()
            showCategoryMenu()
            hideRecentQueries()
            // The search items go in as the list's only items, with the default sort.
            mContentListViewController?.update(ContentListViewState(items, emptyList(), false, null, false, SortTypeViewState.DEFAULT, false), false)
            setEmptyListViewState(EmptyListViewState.HIDDEN)
            requireView().findViewById<RecyclerView>(R.id.contentList).visible()
        }
    }

    private fun showRecentQueries() {
        requireView().findViewById<RecentQueriesView>(R.id.recentQueriesView).visible()
    }

    private fun hideRecentQueries() {
        requireView().findViewById<RecentQueriesView>(R.id.recentQueriesView).gone()
    }

    private fun setEmptyListViewState(viewState: EmptyListViewState) {
        // The toggle decides whether the image and start button appear, and whether the text gets
        // extra top margin to sit below the image.
        val isEmptyListImageFeatureEnabled = mViewModel.emptyListImageFeatureToggle.isEnabled
        with(requireView().findViewById<TextView>(R.id.emptyText)) {
            (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = if (mViewModel.emptyListImageFeatureToggle.isEnabled) resources.getDimensionPixelSize(R.dimen.empty_text_margin_top) else 0
            }
            // Reassigning the changed params makes the view request a new layout, so the new
            // margin is applied.
            layoutParams = layoutParams
        }
        when (viewState) {
            // LOADED shows only the processing text, with no image or start button.
            EmptyListViewState.LOADED -> {
                requireView().findViewById<NestedScrollViewForVisibleSizeContainer>(R.id.emptyListScrollView).visible()
                requireView().findViewById<ImageView>(R.id.emptyViewImage).gone()
                requireView().findViewById<FrameLayout>(R.id.startQueryButton).gone()
                requireView().findViewById<TextView>(R.id.emptyText).visible()
                requireView().findViewById<TextView>(R.id.emptyText).textResource = R.string.processing_sign
            }
            EmptyListViewState.EMPTY_SEARCH_LIST -> {
                requireView().findViewById<NestedScrollViewForVisibleSizeContainer>(R.id.emptyListScrollView).visible()
                requireView().findViewById<ImageView>(R.id.emptyViewImage).visibleIfOrGone(isEmptyListImageFeatureEnabled)
                // The start-query button appears with the image only when the image toggle is on.
                requireView().findViewById<FrameLayout>(R.id.startQueryButton).visibleIfOrGone(isEmptyListImageFeatureEnabled)
                context?.let {
                    requireView().findViewById<ImageView>(R.id.emptyViewImage).setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_not_started))
                }
                requireView().findViewById<TextView>(R.id.emptyText).visible()
                requireView().findViewById<TextView>(R.id.emptyText).textResource = R.string.search_input_search_query
            }
            EmptyListViewState.NO_MATCH -> {
                requireView().findViewById<NestedScrollViewForVisibleSizeContainer>(R.id.emptyListScrollView).visible()
                requireView().findViewById<ImageView>(R.id.emptyViewImage).visibleIfOrGone(isEmptyListImageFeatureEnabled)
                // No start button for a failed search; the image depends on the toggle.
                requireView().findViewById<FrameLayout>(R.id.startQueryButton).gone()
                context?.let {
                    requireView().findViewById<ImageView>(R.id.emptyViewImage).setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_not_founded))
                }
                requireView().findViewById<TextView>(R.id.emptyText).visible()
                requireView().findViewById<TextView>(R.id.emptyText).textResource = R.string.no_match
            }
            // Only the container is hidden, so its children keep whatever visibility they had for
            // next time.
            EmptyListViewState.HIDDEN -> requireView().findViewById<NestedScrollViewForVisibleSizeContainer>(R.id.emptyListScrollView).gone()
        }
    }

    private fun hideCategoryMenu() {
        requireView().findViewById<View>(R.id.categoryMenu).gone()
    }

    private fun showCategoryMenu() {
        // Visibility of the category menu depends on the view model's answer.
        requireView().findViewById<View?>(R.id.categoryMenu)?.visibleIfOrGone(mViewModel.shouldShowCategoryMenu())
    }

    private fun setQuery(query: String) {
        // Submits as well, so a query set from the view model both fills the field and runs the
        // search.
        requireView().findViewById<SearchView?>(R.id.searchView)?.setQuery(query, true)
    }

    private fun showDeleteCourseAlert(contentId: Long) {
        // Kept in mAlertDialog so onDestroy can dismiss it. Confirming deletes the item, then
        // re-runs the current query on completion so the list no longer shows it. Cancel just
        // closes the dialog.
        mAlertDialog = activity?.alert(Appcompat, getString(R.string.content_deleted_text)) {
            positiveButton(stringRes(R.string.remove)) {
                mViewModel.deleteContentItem(contentId) { showContentListForQuery(mQuery) }
            }
            negativeButton(stringRes(R.string.cancel)) {}
        }?.show()
    }
}
