/*
 * Shows the search screen and connects its widgets to a SearchViewModel, which holds the query,
 * the recent queries, the suggestions and the result tabs. Typing, submitting, picking a recent
 * query or a suggestion, deleting a recent query, changing tab and pressing back are all forwarded
 * to the view model. The fragment keeps no search state of its own apart from the last tab list it
 * drew. Each state emission decides which of the recent list, the suggestion list, the stub screen
 * and the tabs are visible, and it rebuilds the tabs only when their list has changed. The opening
 * point arrives in the arguments set by newInstance and is handed to the view model in onCreate.
 */
package com.torleno.islearn.search.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchFragmentProvider
import com.torleno.islearn.feature_search_impl.R
import com.torleno.islearn.search.di.ISearchComponent
import com.torleno.islearn.search.navigation.SearchScreen
import com.torleno.islearn.search.presentation.SearchState
import com.torleno.islearn.search.presentation.SearchViewModel
import com.torleno.islearn.search.ui.adapters.RecentQueriesAdapter
import com.torleno.islearn.search.ui.adapters.TabsAdapter
import javax.inject.Inject

/**
 * The search: a query field, the recent queries or suggestions while typing, and the results in
 * tabs (the user's courses, the catalog, the knowledge base).
 */
class SearchFragment : BaseFragment(R.layout.fragment_search) {

    /**
     * Set during onAttach, before the view exists, and passed to TabsAdapter when the view is
     * built.
     */
    @Inject
    lateinit var knowledgeBaseSearchFragmentProvider: IKnowledgeBaseSearchFragmentProvider

    /**
     * Created on first access with the search component's factory and scoped to this fragment, so
     * it outlives a configuration change of the fragment's view.
     */
    internal val mViewModel: SearchViewModel by viewModels { ISearchComponent.get().viewModelFactory }

    /**
     * Injection runs before super.onAttach, so the field is already set when later lifecycle
     * methods such as onViewCreated read it.
     */
    override fun onAttach(context: Context) {
        ISearchComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was made without arguments, and the cast fails
        // if the value is absent or of another type, so the fragment must be built with
        // newInstance. init runs on every onCreate, including after recreation.
        mViewModel.init(requireArguments().getSerializable(ARG_OPENING_POINT) as SearchScreen.OpeningPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        toolbar.setNavigationOnClickListener { mViewModel.back() }
        val searchView = view.findViewById<SearchView>(R.id.searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true tells SearchView the event is handled here, so it starts no search of
            // its own.
            override fun onQueryTextSubmit(query: String): Boolean {
                mViewModel.onSubmit(query)
                hideKeyboard(searchView)
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                mViewModel.onQueryChanged(query)
                return true
            }
        })
        // A recent query or a suggestion is fed through setQuery with submit set to true. This
        // fills the field and fires onQueryTextChange and then onQueryTextSubmit, so a pick takes
        // the same path as typing and submitting.
        val submit = { query: String -> searchView.setQuery(query, true) }
        val recentAdapter = RecentQueriesAdapter(onClick = submit, onDelete = mViewModel::onDeleteRecentQuery)
        view.findViewById<RecyclerView>(R.id.recentQueries).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentAdapter
        }
        val suggestionsAdapter = SuggestionsAdapter(submit)
        view.findViewById<RecyclerView>(R.id.suggestions).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = suggestionsAdapter
        }
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        val tabsAdapter = TabsAdapter(this, knowledgeBaseSearchFragmentProvider)
        viewPager.adapter = tabsAdapter
        // Swiping is turned off, so the page changes only through code, as in setCurrentItem
        // below.
        viewPager.isUserInputEnabled = false
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The position is looked up in the view model's current tab list. With two tabs
                // and position 3, getOrNull gives null and nothing is reported.
                mViewModel.CurrentState.tabs.getOrNull(tab.position)?.let { mViewModel.onTabSelected(it.type) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // Holds the last tab list drawn. The adapter and tab layout are rebuilt only when a new
        // list is unequal to it, not on every emission.
        var shownTabs: List<Any> = emptyList()
        mViewModel.state.viewObserveWith { state ->
            recentAdapter.submitList(state.recentQueries.takeIf { state.query.isBlank() && it.isNotEmpty() })
            // Once results are shown, the suggestion list is emptied.
            suggestionsAdapter.submitList(state.suggestions.takeIf { !state.isSearchShown }.orEmpty())
            // For the query "kot" with results not yet shown, the recent list is hidden, the
            // suggestions are visible, and the stub and the tabs are hidden.
            view.findViewById<View>(R.id.recentQueries).isVisible = state.query.isBlank()
            view.findViewById<View>(R.id.suggestions).isVisible = state.query.isNotBlank() && !state.isSearchShown
            view.findViewById<View>(R.id.stubScreenWrapper).isVisible = state.query.isBlank() && state.recentQueries.isEmpty()
            tabLayout.isVisible = state.isSearchShown
            viewPager.isVisible = state.isSearchShown
            if (state.tabs != shownTabs) {
                shownTabs = state.tabs
                tabsAdapter.update(state.tabs, tabLayout)
                // Moves to the first selected tab without animation, but only if some tab is
                // selected and the pager is not already on it. indexOfFirst gives -1 when no tab
                // is selected, and the takeIf drops that value.
                state.tabs.indexOfFirst { it.isSelected }.takeIf { it >= 0 && it != viewPager.currentItem }?.let {
                    viewPager.setCurrentItem(it, false)
                }
            }
        }
    }

    /**
     * Compares strings with the recent-queries diff callback. Clicking a row passes that row's
     * text to onClick.
     */
    private class SuggestionsAdapter(private val onClick: (String) -> Unit) :
        androidx.recyclerview.widget.ListAdapter<String, RecyclerView.ViewHolder>(RecentQueriesAdapter.RecentQueriesDiffUtil) {
        /**
         * The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract. The row
         * is inflated unattached, as RecyclerView requires.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_suggestion, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val suggestion = getItem(position)
            holder.itemView.findViewById<TextView>(R.id.textView).text = suggestion
            holder.itemView.setOnClickListener { onClick(suggestion) }
        }
    }

    companion object {
        private const val ARG_OPENING_POINT = "opening_point"

        /**
         * Stores the opening point as a Serializable under the same key that onCreate reads back.
         */
        fun newInstance(openingPoint: SearchScreen.OpeningPoint) = SearchFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_OPENING_POINT, openingPoint) }
        }
    }
}
