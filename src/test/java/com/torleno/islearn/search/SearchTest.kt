/*
 * Runs the search screen inside the app's test graph. Signing in to the knowledge base, the
 * content sync and a catalog update fill the data first; then SearchScreen is opened and queries
 * are submitted through its SearchView. Loading and results arrive asynchronously, so each check
 * first waits on what the views show. It then reads the tabs, the course list, the knowledge base
 * list and the recent queries list.
 */
package com.torleno.islearn.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_knowledge_base_impl.allTexts
import com.torleno.islearn.feature_knowledge_base_impl.signInToKnowledgeBase
import com.torleno.islearn.feature_knowledge_base_impl.shownTexts
import com.torleno.islearn.feature_knowledge_base_impl.tap
import com.torleno.islearn.feature_knowledge_base_impl.view
import com.torleno.islearn.feature_knowledge_base_impl.ui.search.KnowledgeBaseSearchFragment
import com.torleno.islearn.feature_search_impl.R
import com.torleno.islearn.search.navigation.SearchScreen
import com.torleno.islearn.search.ui.CoursesSearchListFragment
import com.torleno.islearn.search.ui.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The search over the user's courses, the catalog and the knowledge base. */
@Config(qualifiers = "w400dp-h1600dp")
internal class SearchTest : AppTest() {
    /**
     * A getter, read anew on each access, because navigation replaces the fragment that is shown.
     */
    private val shown get() = graph.app.shown()

    /**
     * The cast fails unless a SearchFragment is shown, so it is only used after waiting for that.
     */
    private val search get() = shown as SearchFragment

    /**
     * Lets the app run until done holds, so every asynchronous step below is awaited rather than
     * assumed to have finished.
     */
    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /**
     * Collects every tab in order; getTabAt cannot be null for an index below tabCount.
     */
    private fun tabs() = search.view<TabLayout>(R.id.tabLayout).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! } }

    /**
     * Passing true submits the query, as the keyboard's search key does; an empty string clears
     * the search.
     */
    private fun submit(query: String) = search.view<SearchView>(R.id.searchView).setQuery(query, true)

    @Test
    fun `a word of the title finds a course and a knowledge base article, a word nothing has finds nothing, and the query is kept among the recent ones`() {
        graph.signInToKnowledgeBase()
        graph.syncContent()
        var synced = false
        // The catalog update is awaited through the third lambda, the one that sets synced.
        ICoreContentComponent.getInstance().catalogRepository.updateCatalog(false, { }, { synced = true })
        await { synced }
        graph.component.navigator.openScreen(SearchScreen(SearchScreen.OpeningPoint.MY_COURSES))
        // The stub wrapper showing means the search screen is laid out before any query is typed.
        await { shown is SearchFragment && search.view<View>(R.id.stubScreenWrapper).isShown }

        // A material the portal has just added is found by its title too.
        synchronized(graph.server.portal) { graph.server.portal.data.getAsJsonObject("knowledgeBase") }.getAsJsonArray("items").add(JsonObject().apply {
            // The name contains the word safety, so the later query must find this item next to
            // Office safety.
            addProperty("id", "m105"); addProperty("type", "LINK"); addProperty("name", "Fire safety drill"); addProperty("parent", "f100")
            addProperty("updated", "2023-05-05T10:00:00+0000"); addProperty("link", "https://drill.example")
        })
        submit("safety")
        // The course list fragment and its view come only after the query, so courses() can find
        // the list only once this wait is over.
        await { search.childFragmentManager.fragments.any { it is CoursesSearchListFragment && it.view != null } }
        // A lambda, so each call looks up the current fragment's list rather than keeping an old
        // one.
        val courses = { search.childFragmentManager.fragments.first { it is CoursesSearchListFragment }.view<RecyclerView>(R.id.contentList) }
        await { courses().shownTexts().contains("Workplace safety") }
        // The tabs are read through their custom views' title text. Index 2 is the knowledge base
        // tab used below.
        assertEquals(listOf("My courses", "Catalog", "Knowledge base"), tabs().map { it.customView!!.findViewById<android.widget.TextView>(com.torleno.islearn.coreui.R.id.title).text.toString() })
        courses().tap("Workplace safety")
        // Tapping opens the learning path info; its serialized argument carries the id of the
        // tapped course.
        assertEquals(1001L, (graph.app.await<LearningPathInfoFragment>().requireArguments().getSerializable("learning_path_info_args") as LearningPathInfoArg).contentId)
        graph.component.navigator.back()
        // Back rebuilds the search fragment's view, and waiting for it keeps the later search.view
        // calls valid.
        await { shown is SearchFragment && search.view != null }

        tabs()[2].select()
        val knowledgeBase = { search.childFragmentManager.fragments.firstOrNull { it is KnowledgeBaseSearchFragment && it.view != null } }
        // Both the existing article and the one just added must show, so the search reads the
        // portal's current data.
        await { knowledgeBase()?.view<RecyclerView>(com.torleno.islearn.feature_knowledge_base_impl.R.id.recyclerView)?.shownTexts()?.containsAll(listOf("Office safety", "Fire safety drill")) == true }
        // The tab's count badge must match the two articles found.
        await { tabs()[2].customView!!.findViewById<android.widget.TextView>(com.torleno.islearn.coreui.R.id.count).text.toString() == "2" }

        submit("zebra")
        await {
            // A query that matches nothing shows the knowledge base stub with Nothing found.
            knowledgeBase()!!.view<View>(com.torleno.islearn.feature_knowledge_base_impl.R.id.stubScreen).let { it.isShown && (it as android.view.ViewGroup).allTexts().contains("Nothing found") }
        }

        // Cleared, the search shows its recent queries, newest first; one is taken away.
        submit("")
        // The header comes first, then the queries newest first; the empty submit is not kept as a
        // query.
        await { search.view<RecyclerView>(R.id.recentQueries).shownTexts() == listOf("Recent searches", "zebra", "safety") }
        // Child 0 is the header, so child 1 is the zebra row, whose delete button removes it.
        search.view<RecyclerView>(R.id.recentQueries).let { list -> list.getChildAt(1).findViewById<View>(R.id.queryDeleteButton).performClick() }
        await { search.view<RecyclerView>(R.id.recentQueries).shownTexts() == listOf("Recent searches", "safety") }
    }
}
