/*
 * Holds a stack of search state, one level per init call, where each level has a query flow and a
 * content item count flow. Every read and write goes to the top level, so nested search screens
 * each keep their own values. init must be called before any access, and clear pops the top level.
 * Both exposed flows are debounced by SEARCH_QUERY_DELAY milliseconds.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain

import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchSynchronizerRoot
import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.ISearchSynchronizerChild

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

@FeatureScope
internal class SearchSynchronizer @Inject constructor() : ISearchSynchronizerChild,
    IKnowledgeBaseSearchSynchronizerRoot {

    companion object {
        const val SEARCH_QUERY_DELAY = 300L
        const val START_COUNT = -1
    }

    private var mDisableFocus: (() -> Unit)? = null
    private val mSearchQueries = arrayListOf<MutableStateFlow<String>>()
    private val mContentItemsCounters = arrayListOf<MutableStateFlow<Int>>()
    /**
     * Equals the index of the top level, so -1 means an empty stack, and any access before init
     * fails on the list lookup.
     */
    private var mCurrentIndex = START_COUNT


    /**
     * The getter runs on every access, so a collector stays bound to whichever level was on top
     * when it read the property.
     */
    @FlowPreview
    override val contentItemsCount: Flow<Int>
        get() = mContentItemsCounters[mCurrentIndex].debounce(SEARCH_QUERY_DELAY)

    @FlowPreview
    override val searchQuery: Flow<String>
        get() = mSearchQueries[mCurrentIndex].debounce(SEARCH_QUERY_DELAY)

    override fun setDisableSearchFocus(callback: () -> Unit) {
        mDisableFocus = callback
    }

    /**
     * Does nothing until a callback is set. The one callback is shared by all levels.
     */
    override fun disableSearchFocus() {
        mDisableFocus?.invoke()
    }

    override fun setSearchQuery(query: String) {
        mSearchQueries[mCurrentIndex].value = query
    }

    override fun setContentItemsCount(count: Int) {
        mContentItemsCounters[mCurrentIndex].value = count
    }

    /**
     * Each new level starts with an empty query and a count of 0, and then becomes the top level.
     */
    override fun init() {
        mSearchQueries.add(MutableStateFlow(""))
        mContentItemsCounters.add(MutableStateFlow(0))
        mCurrentIndex++
    }

    /**
     * The top level is removed and the index steps back, so the next level down becomes current
     * again.
     */
    override fun clear() {
        mSearchQueries.remove(mSearchQueries[mCurrentIndex])
        mContentItemsCounters.remove(mContentItemsCounters[mCurrentIndex])
        mCurrentIndex--
    }
}
