package com.torleno.islearn.feature_knowledge_base_impl

import android.view.ViewGroup
import android.widget.TextView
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZonedDateTime

/** PLAY-28: the portal's design fetched at the app's start, the documents' cache cleared, and the user's knowledge base forgotten. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseBackgroundTest {
    private val portal = KnowledgeBasePortal()

    @After
    fun stop() = portal.stop()

    @Test
    fun `the design and icons are fetched, documents only opened go after a day, and a new user starts with nothing`() = with(portal) {
        initKnowledgeBase()
        val component = IKnowledgeBaseComponent.get()
        runBlocking { component.accountKnowledgeBaseSettingsRefresher.tryRefresh() }
        val settings = runBlocking { component.accountKnowledgeBaseSettingsStorage.settings.first() }
        assertEquals(BaseFolderView.COMPACT, settings.subfoldersDesign.view)
        assertFalse(settings.materialsDesign.isThumbnailEnabled)
        assertEquals(listOf("book" to "${app.server.url}/kb/icons/book@2x.png"), app.store.boxFor(DbIcon::class.java).all.map { it.uid to it.pngUrlX2 })

        // A document only opened, a day and more ago.
        open(KnowledgeBaseMaterialInfoScreen("m112"))
        await { shown is MaterialInfoFragment && shown!!.view<TextView>(R.id.title).text.toString() == "Expense report form" }
        (shown!!.view<ButtonComponent>(R.id.openButton).getChildAt(0) as ViewGroup).performClick()
        await { openedFiles.isNotEmpty() }
        val downloads = app.store.boxFor(DbMaterialDownload::class.java)
        downloads.put(downloads.all.single().apply { createdAt = ZonedDateTime.now().minusDays(2) })
        runBlocking { component.documentCacheCleaner.tryClearCache() }
        assertTrue(downloads.all.isEmpty())
        assertFalse(openedFiles.single().exists())

        component.clearKnowledgeBase()
        assertTrue(app.store.boxFor(DbMaterial::class.java).all.isEmpty() && app.store.boxFor(DbIcon::class.java).all.isEmpty())
        assertEquals(IAccountKnowledgeBaseSettingsStorage.DEFAULT_SETTINGS, runBlocking { component.accountKnowledgeBaseSettingsStorage.settings.first() })
    }
}
