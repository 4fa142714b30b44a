/*
 * Tests open the legacy resources list through the navigator and read its rows by their title ids.
 * Opened links are checked on the activity starts Robolectric records, and files via
 * graph.app.openedFile. Server edits happen under the lock on graph.server.portal. touch sends
 * real touch events instead of performClick, so a tap reaches whatever view lies on top at a row's
 * middle.
 */
package com.torleno.islearn.feature_knowledge_base_impl

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.app.PortalDownloads
import com.torleno.islearn.feature_knowledge_base_legacy.R
import com.torleno.islearn.feature_knowledge_base_legacy.navigation.ResourcesBaseScreen
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ResourcesListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older resources base, as the main menu and the More menu open it; through the app. */
@Config(shadows = [PortalDownloads::class])
internal class ResourcesBaseTest : AppTest() {
    private val shown get() = graph.app.shown()
    /**
     * A getter, so each use finds the list in the screen shown at that moment.
     */
    private val list get() = shown!!.view<RecyclerView>(R.id.recyclerView)

    init {
        graph.signInToKnowledgeBase()
    }

    private fun await(done: () -> Boolean) = graph.app.idleUntil(done)

    /** Taps the middle of a row, as a finger does: on what lies on top there. */
    private fun View.touch() {
        // Down and up share one timestamp, so the pair reads as a tap, not a long press.
        val time = SystemClock.uptimeMillis()
        // Both events go to the view's centre, width / 2 and height / 2, with no meta state.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(time, time, it, width / 2f, height / 2f, 0)) }
    }

    @Test
    fun `the list shows the portal's resources, opens a folder, a link and a downloaded file`() {
        graph.component.navigator.openScreen(ResourcesBaseScreen(hasBackButton = true))
        // texts compares exact titles in row order, so both the set and the order of root items
        // are checked.
        await { shown is ResourcesListFragment && list.texts(R.id.title) == listOf("Handbooks", "Company site", "Office map") }

        // A link opens in the device's browser.
        list.row(R.id.title, "Company site")!!.findViewById<View>(R.id.itemClickableArea).performClick()
        // The shadow application records the activities started, which the link tap is checked on.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        await { started.peekNextStartedActivity() != null }
        // nextStartedActivity consumes the recorded start, unlike the peek the wait used.
        assertEquals(Intent.ACTION_VIEW to "https://company.example/about", started.nextStartedActivity.let { it.action to it.dataString })

        // A folder opened while the list refreshes stays open once the refresh is done.
        shown!!.view<SwipeRefreshLayout>(R.id.refresher).pull()
        list.row(R.id.title, "Handbooks")!!.findViewById<View>(R.id.itemClickableArea).performClick()
        // Once the refresh ends, the folder must still show its own items, not the root's.
        await { !shown!!.view<SwipeRefreshLayout>(R.id.refresher).isRefreshing }
        await { list.texts(R.id.title) == listOf("Employee handbook", "Vacation request form") }

        // A tap on a file not yet downloaded downloads it, then opens it in the device's viewer.
        list.row(R.id.title, "Employee handbook")!!.findViewById<View>(R.id.itemClickableArea).performClick()
        await { graph.app.openedFile() != null }
        assertEquals("%PDF-1.4 the employee handbook", graph.app.openedFile()!!.readText())

        // Back goes up to the root; a resource the portal adds meanwhile shows after a refresh.
        synchronized(graph.server.portal) {
            // Type "1" adds a link, after the existing root items.
            graph.server.portal.data.getAsJsonObject("resourcesBase").getAsJsonArray("items").add(JsonObject().apply {
                addProperty("id", "r400"); addProperty("type", "1"); addProperty("title", "Canteen menu")
                addProperty("date", "2023-04-01T10:00:00+0000"); addProperty("url", "https://company.example/menu")
            })
        }
        graph.app.current!!.onBackPressedDispatcher.onBackPressed()
        await { list.texts(R.id.title) == listOf("Handbooks", "Company site", "Office map") }
        shown!!.view<SwipeRefreshLayout>(R.id.refresher).pull()
        // The added item is listed last.
        await { list.texts(R.id.title).last() == "Canteen menu" }
    }

    @Test
    fun `a folder and a link shown in rows that held files still downloading open on a tap`() {
        graph.component.navigator.openScreen(ResourcesBaseScreen(hasBackButton = true))
        await { shown is ResourcesListFragment && list.texts(R.id.title) == listOf("Handbooks", "Company site", "Office map") }
        list.row(R.id.title, "Handbooks")!!.findViewById<View>(R.id.itemClickableArea).performClick()
        val files = listOf("Employee handbook", "Vacation request form")
        await { list.texts(R.id.title) == files }

        // The portal holds the files' addresses while the user goes back up; it adds a folder and a link meanwhile.
        synchronized(graph.server.portal) {
            files.forEach { list.row(R.id.title, it)!!.findViewById<View>(R.id.downloadClickableArea).performClick() }
            // A visible itemClickableAreaBlocker on each file row marks its download as in
            // progress.
            await { files.all { list.row(R.id.title, it)!!.findViewById<View>(R.id.itemClickableAreaBlocker).isVisible } }
            graph.app.current!!.onBackPressedDispatcher.onBackPressed()
            await { list.texts(R.id.title) == listOf("Handbooks", "Company site", "Office map") }
            graph.server.portal.data.getAsJsonObject("resourcesBase").getAsJsonArray("items").apply {
                add(JsonObject().apply {
                    // Type "0" makes a folder, holding one link r501 as its child.
                    addProperty("id", "r500"); addProperty("type", "0"); addProperty("title", "Forms"); addProperty("date", "2023-04-02T10:00:00+0000")
                    add("children", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("id", "r501"); addProperty("type", "1"); addProperty("title", "Leave policy")
                            addProperty("date", "2023-04-03T10:00:00+0000"); addProperty("url", "https://company.example/leave")
                        })
                    })
                })
                add(JsonObject().apply {
                    addProperty("id", "r400"); addProperty("type", "1"); addProperty("title", "Canteen menu")
                    addProperty("date", "2023-04-01T10:00:00+0000"); addProperty("url", "https://company.example/menu")
                })
            }
        }
        shown!!.view<SwipeRefreshLayout>(R.id.refresher).pull()
        // containsAll, because the order of the new rows is not checked here.
        await { list.texts(R.id.title).containsAll(listOf("Forms", "Canteen menu")) }

        // touch rather than a click on a named view, so the tap reaches whatever lies on top in a
        // row that may have held a downloading file.
        list.row(R.id.title, "Canteen menu")!!.touch()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        await { started.peekNextStartedActivity() != null }
        assertEquals("https://company.example/menu", started.nextStartedActivity.dataString)
        list.row(R.id.title, "Forms")!!.touch()
        // The folder opens to show only its one child.
        await { list.texts(R.id.title) == listOf("Leave policy") }
    }
}
