package com.torleno.islearn.feature_knowledge_base_impl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.torleno.islearn.feature_knowledge_base_legacy.R
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.ResourceFile
import com.torleno.islearn.feature_knowledge_base_legacy.navigation.ResourcesBaseScreen
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ResourcesListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** PLAY-29 / CONTENT-18: the older resources base, as the main menu and the More menu open it. */
@RunWith(RobolectricTestRunner::class)
class ResourcesBaseTest {
    private val portal = KnowledgeBasePortal()

    @After
    fun stop() = portal.stop()

    private val list get() = portal.shown!!.view<RecyclerView>(R.id.recyclerView)

    @Test
    fun `the list shows the portal's resources, opens a folder, a link and a downloaded file`() = with(portal) {
        initResourcesBase()
        open(ResourcesBaseScreen(hasBackButton = true))
        await { shown is ResourcesListFragment && list.texts(R.id.title) == listOf("Handbooks", "Company site", "Office map") }

        list.row(R.id.title, "Company site")!!.findViewById<View>(R.id.itemClickableArea).performClick()
        await { opened == listOf<Any>("https://company.example/about") }

        list.row(R.id.title, "Handbooks")!!.findViewById<View>(R.id.itemClickableArea).performClick()
        await { list.texts(R.id.title) == listOf("Employee handbook", "Vacation request form") }

        // A tap on a file not yet downloaded downloads it, then opens it.
        list.row(R.id.title, "Employee handbook")!!.findViewById<View>(R.id.itemClickableArea).performClick()
        await { opened.size == 2 }
        val file = opened.last() as ResourceFile
        assertEquals("%PDF-1.4 the employee handbook", File(file.directoryPath, file.name).readText())

        // Back goes up to the root; a resource the portal adds meanwhile shows after a refresh.
        data.getAsJsonObject("resourcesBase").getAsJsonArray("items").add(JsonObject().apply {
            addProperty("id", "r400"); addProperty("type", "1"); addProperty("title", "Canteen menu")
            addProperty("date", "2023-04-01T10:00:00+0000"); addProperty("url", "https://company.example/menu")
        })
        activity.onBackPressedDispatcher.onBackPressed()
        await { list.texts(R.id.title) == listOf("Handbooks", "Company site", "Office map") }
        shown!!.view<SwipeRefreshLayout>(R.id.refresher).pull()
        await { list.texts(R.id.title).last() == "Canteen menu" }
    }
}
