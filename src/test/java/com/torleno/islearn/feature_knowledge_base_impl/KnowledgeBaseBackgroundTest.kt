/*
 * One test runs the knowledge base's background jobs directly through its component: the settings
 * refresher, the document cache cleaner and clearKnowledgeBase. After each job it checks the
 * ObjectBox store and the settings flow. PortalDownloads is installed as a Robolectric shadow for
 * the document download the test triggers. The order of steps matters: the document must be
 * opened, and its download record aged, before the cleaner runs.
 */
package com.torleno.islearn.feature_knowledge_base_impl

import android.view.ViewGroup
import android.widget.TextView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.app.PortalDownloads
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbIcon
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterialDownload
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterial
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.BaseFolderView
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.threeten.bp.ZonedDateTime
import java.io.File

/** The portal's design fetched at the app's start, the documents' cache cleared, and the user's knowledge base forgotten; through the app. */
@Config(shadows = [PortalDownloads::class])
internal class KnowledgeBaseBackgroundTest : AppTest() {
    /**
     * Runs at construction, before the test method, so the test starts signed in with the app
     * launched.
     */
    init {
        graph.signInToKnowledgeBase()
    }

    @Test
    fun `the design and icons are fetched, documents only opened go after a day, and a new user starts with nothing`() {
        val component = IKnowledgeBaseComponent.get()
        val store = graph.component.boxStore
        graph.run { component.accountKnowledgeBaseSettingsRefresher.tryRefresh() }
        // Takes the first value the settings flow emits after the refresh.
        val settings = graph.run { component.accountKnowledgeBaseSettingsStorage.settings.first() }
        assertEquals(BaseFolderView.COMPACT, settings.subfoldersDesign.view)
        assertFalse(settings.materialsDesign.isThumbnailEnabled)
        // Exactly one icon, "book", with its 2x PNG address under the fake server's URL.
        assertEquals(listOf("book" to "${graph.server.url}/kb/icons/book@2x.png"), store.boxFor(DbIcon::class.java).all.map { it.uid to it.pngUrlX2 })

        // A document only opened, a day and more ago.
        graph.component.navigator.openScreen(KnowledgeBaseMaterialInfoScreen("m112"))
        val shown = { graph.app.shown() }
        graph.app.idleUntil { shown() is MaterialInfoFragment && shown()!!.view<TextView>(R.id.title).text.toString() == "Expense report form" }
        (shown()!!.view<ButtonComponent>(R.id.openButton).getChildAt(0) as ViewGroup).performClick()
        // Waits until the downloaded file has been handed to a viewer.
        graph.app.idleUntil { graph.app.openedFile() != null }
        val downloads = store.boxFor(DbMaterialDownload::class.java)
        // single() requires exactly one download record.
        val file = File(downloads.all.single().filePath)
        assertTrue(file.exists())
        // createdAt is set two days back and stored again with put, so the record is older than a
        // day when the cleaner runs.
        downloads.put(downloads.all.single().apply { createdAt = ZonedDateTime.now().minusDays(2) })
        graph.run { component.documentCacheCleaner.tryClearCache() }
        // Both the record and the file on disk must be gone.
        assertTrue(downloads.all.isEmpty())
        assertFalse(file.exists())

        // After clearing, materials and icons are emptied and the settings flow falls back to
        // DEFAULT_SETTINGS.
        component.clearKnowledgeBase()
        assertTrue(store.boxFor(DbMaterial::class.java).all.isEmpty() && store.boxFor(DbIcon::class.java).all.isEmpty())
        assertEquals(IAccountKnowledgeBaseSettingsStorage.DEFAULT_SETTINGS, graph.run { component.accountKnowledgeBaseSettingsStorage.settings.first() })
    }
}
