/*
 * Base screen for one filter of the org chart list. Subclasses supply the adapter, the actions,
 * and how ChartState maps to their own state S. Every store emission is mapped and handed to
 * onShowSearch while the search field holds non-blank text, and to onShowAll otherwise. The empty
 * text shows only for a search that found nothing. Back, from the system or the toolbar, sends
 * onBackAction, and the select button sends onSelectAction.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartStore
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState
import com.torleno.islearn.feature_org_chart_impl.ui.chart.chartStore

/**
 * One filter's screen: its values (or, with a query typed, those it finds), chosen by a tap and
 * kept with the select button; back takes the filter back to what it was.
 */
abstract class FilterFragment<S> : BaseFragment(R.layout.fragment_filter) {

    /**
     * Resolved on first read and reused afterwards.
     */
    internal val mStore: ChartStore by lazy { chartStore }

    abstract val adapter: RecyclerView.Adapter<*>
    abstract val onShowAll: (S) -> Unit
    abstract val onShowSearch: (S) -> Unit
    internal abstract val onSelectAction: ChartAction
    internal abstract val onBackAction: ChartAction
    abstract val hasSearch: Boolean
    /**
     * Runs on each emission to cut this filter's state out of ChartState.
     */
    abstract val stateMapper: (ChartState) -> S

    @get:StringRes
    abstract val titleRes: Int

    /**
     * The action a typed query sends, for a filter that can be searched.
     */
    internal open val searchAction: ((String) -> ChartAction)? = null

    /**
     * A title of its own, in place of [titleRes].
     */
    open fun title(state: S): String? = null

    /**
     * Whether the search found nothing.
     */
    open fun isSearchEmpty(state: S): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back and the toolbar arrow send the same action.
        setOnBackPressedListener { mStore.accept(onBackAction) }
        val toolbar = view.findViewById<MaterialToolbar>(CoreUiR.id.toolbar)
        toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        toolbar.setNavigationOnClickListener { mStore.accept(onBackAction) }
        view.findViewById<RecyclerView>(R.id.filterList).adapter = adapter
        view.findViewById<View>(R.id.selectButtonLayout).setOnClickListener { mStore.accept(onSelectAction) }
        val search = view.findViewById<EditText>(R.id.searchView)
        val emptyText = view.findViewById<TextView>(R.id.emptyText)
        search.isVisible = hasSearch
        // Each edit sends searchAction with the text, using an empty string for null. With no
        // searchAction, typing sends nothing.
        search.doAfterTextChanged { text -> searchAction?.let { mStore.accept(it(text?.toString().orEmpty())) } }
        // There is no distinctUntilChanged here, so every emission rebuilds the title and the
        // list.
        mStore.state.onEachWithViewLifecycle { chartState ->
            val state = stateMapper(chartState)
            toolbar.title = title(state) ?: getString(titleRes)
            // Blank text counts as no search: with only spaces typed the full list shows, and
            // without hasSearch it always does.
            val isSearching = hasSearch && search.text.isNotBlank()
            if (isSearching) onShowSearch(state) else onShowAll(state)
            emptyText.isVisible = isSearching && isSearchEmpty(state)
        }
    }
}
