/*
 * Sets up a RecyclerView for the main page with a vertical LinearLayoutManager, the given adapter
 * and a single KnowledgeBaseMainPageItemDecoration.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.KnowledgeBaseAdapter

internal class MainPageRecyclerViewConfigurator {
    fun configure(recyclerView: RecyclerView, adapter: KnowledgeBaseAdapter) {
        val context = recyclerView.context
        // Repeated configure calls on the same view do not stack decorations, but any existing
        // decoration of any type also prevents this one from being added.
        if (recyclerView.itemDecorationCount == 0) {
            // No countItems is passed, so workspace cards here never get the wider end spacing.
            recyclerView.addItemDecoration(KnowledgeBaseMainPageItemDecoration(context = context))
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.apply {
            isMotionEventSplittingEnabled = false
            this.adapter = adapter
            this.layoutManager = layoutManager
        }
    }
}
