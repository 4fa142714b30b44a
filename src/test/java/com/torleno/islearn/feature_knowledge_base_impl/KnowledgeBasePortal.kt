package com.torleno.islearn.feature_knowledge_base_impl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppGraph

/**
 * Signs the portal's learner in through the app's graph with the knowledge base in its latest version, the resources
 * base and the course catalog on, and launches the app's activity, whose navigator opens the screens.
 */
internal fun AppGraph.signInToKnowledgeBase() {
    synchronized(server.portal) {
        server.portal.account.getAsJsonObject("features").apply {
            addProperty("isResourcesBaseEnabled", true)
            addProperty("isCourseCatalogEnabled", true)
            getAsJsonObject("settings").add("knowledgeBase", JsonObject().apply { add("versions", com.google.gson.JsonArray().apply { add(7) }) })
        }
    }
    signIn()
    launch()
}

/** The texts of the views with [id] in the rows a list shows, laid out on a tall screen. */
internal fun RecyclerView.texts(id: Int): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

/** The row of a list whose view [id] shows [text]. */
internal fun RecyclerView.row(id: Int, text: String): View? {
    texts(id)
    return (0 until childCount).map { getChildAt(it) }.find { it.findViewById<TextView>(id)?.text?.toString() == text }
}

internal fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

internal fun ViewGroup.allTexts(): List<String> = (0 until childCount).flatMap {
    when (val child = getChildAt(it)) {
        is ViewGroup -> child.allTexts()
        is TextView -> listOf(child.text.toString())
        else -> emptyList()
    }
}

/** Pulls to refresh, as the user's swipe does. */
internal fun SwipeRefreshLayout.pull() =
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** The texts of the rows of a list and of the lists in them, laid out on a tall screen. */
internal fun RecyclerView.shownTexts(): List<String> {
    texts(0)
    return (0 until childCount).flatMap { (getChildAt(it) as? ViewGroup)?.allTexts().orEmpty() }.filter { it.isNotBlank() }
}

/**
 * Taps the row of this list (or of a list in it) that shows [text], on its clickable area where
 * it has one, as the user's tap does.
 */
internal fun RecyclerView.tap(text: String) {
    shownTexts()
    fun find(group: ViewGroup): View? = (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull { child ->
        when {
            child is TextView && child.text.toString() == text -> child
            child is ViewGroup -> find(child)
            else -> null
        }
    }
    var row: View = find(this) ?: error("no row shows $text")
    while ((row.parent as View) !is RecyclerView) row = row.parent as View
    (row.findViewById<View>(com.torleno.islearn.feature_knowledge_base_impl.R.id.clickableArea) ?: row).performClick()
}

/** Taps the view that shows [text], or the clickable view it lies in. */
internal fun View.tapText(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var target: View = find(this) ?: error("nothing shows $text")
    while (!target.isClickable) target = target.parent as View
    target.performClick()
}
