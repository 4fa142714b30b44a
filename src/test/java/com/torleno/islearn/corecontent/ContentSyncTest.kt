/*
 * Runs the content sync, the catalog flow and single-item sync against the stub portal. It checks
 * both what the app stored locally and what the portal recorded, such as the lastSince value a
 * sync sent. Tests start signed in. syncContent blocks until the repository reports its completion
 * reason, so assertions after it see the finished sync. Enrolments made on the portal or through
 * the catalog show up locally only after a further sync.
 */
package com.torleno.islearn.corecontent

import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.repository.content.ContentListGateway
import com.torleno.islearn.coreremote.result.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The learner's content and the catalog, synced from the portal; unenrolment. */
internal class ContentSyncTest : AppTest() {
    init { graph.signIn() }
    private val content get() = graph.server.content
    private val core = ICoreContentComponent.getInstance()
    private val storage = core.localContentStorage

    @Test
    fun `a sync stores the enrolled content, a later one asks for changes since it and adds a new enrolment`() {
        assertEquals(UpdateCompletionReason.SUCCESS, graph.syncContent())

        // The portal records the since value of the last request; a first sync sends "0".
        assertEquals("0", content["lastSince"].asString)
        val course = storage.getContentItem(1001, null)!!
        assertEquals("Workplace safety", course.title)
        assertEquals(ContentStatus.IN_PROGRESS, course.progress.status)
        assertEquals("Safety rules", storage.getContentItem(2001, 1001)!!.title)
        // 1003 is not enrolled yet, so the first sync does not store it.
        assertNull(storage.getContentItem(1003, null))

        graph.server.enrol(1003)
        // enrol bumps the portal's clock and adds the enrolment, so this sync has a change to
        // bring in.
        assertEquals(UpdateCompletionReason.SUCCESS, graph.syncContent())

        // The course came back as its ids alone this time, and is kept as stored.
        assertEquals("1", content["lastSince"].asString)
        assertEquals("Fire drill plan", storage.getContentItem(1003, null)!!.title)
        assertEquals("Workplace safety", storage.getContentItem(1001, null)!!.title)
        assertEquals("Safety rules", storage.getContentItem(2001, 1001)!!.title)

        // A forced sync starts over from no timestamp.
        graph.syncContent(force = true)
        assertEquals("0", content["lastSince"].asString)
    }

    @Test
    fun `offline, a sync asks nothing and keeps what is stored`() {
        graph.offline = true
        assertEquals(UpdateCompletionReason.OFFLINE, graph.syncContent())
        // Nothing was stored, and the portal never saw a request, since lastSince was never
        // written.
        assertTrue(storage.isEmpty())
        assertTrue(!content.has("lastSince"))
    }

    @Test
    fun `the catalog is synced, enrolling in its course brings it into the content, and unenrolling removes it`() {
        val catalog = core.catalogRepository
        var synced = false
        // The last lambda sets the flag that the wait below polls.
        catalog.updateCatalog(false, { }, { synced = true })
        graph.app.idleUntil { synced }

        val health = core.localCatalogStorage.getCategories().single()
        assertEquals("Health", health.title)
        val offered = core.localCatalogStorage.getCategoryItems(health.id).single()
        assertEquals("First aid", offered.title)
        // Before enrolment the offered course is not marked as assigned.
        assertTrue(!offered.isAlreadyAssigned)

        var enrolled = false
        catalog.requestContent(CategoryItemLaunchData(1002, "c1002-first-aid", false, false), { enrolled = true }, { })
        graph.app.idleUntil { enrolled }
        // requestContent enrols on the portal; the course, its child item 2003 and the enrolment
        // record appear locally only after this sync.
        graph.syncContent()
        assertEquals("First aid", storage.getContentItem(1002, null)!!.title)
        assertNotNull(storage.getContentItem(2003, 1002))
        assertNotNull(core.localEnrollmentStorage.get(1002))

        assertEquals(ApiResult.Success(Unit), graph.run { core.unenrollCatalogContentUseCase(1002) })
        // The unenrolment is removed from the portal's own data, not only from local storage.
        assertTrue(content.getAsJsonArray("enrollments").none { it.asJsonObject["contentId"].asLong == 1002L })
        // A sync is needed for the local enrolment record and the catalog flag to follow the
        // portal.
        graph.syncContent()
        // The course stays in the catalog, offered again.
        assertNull(core.localEnrollmentStorage.get(1002))
        assertTrue(!core.localCatalogStorage.getCategoryItem(1002)!!.isAlreadyAssigned)

        // A required course cannot be left by the learner.
        assertTrue(graph.run { core.unenrollCatalogContentUseCase(1001) } is ApiResult.Error)
        assertNotNull(storage.getContentItem(1001, null))
    }

    @Test
    fun `items asked for by their ids all come back`() {
        val ids = ContentListGateway { false }.getContentList(listOf(1001L, 3001L), "0").contentItems.map { it.id }
        // containsAll allows extra items in the reply; only 1001 and 3001 must both be there.
        assertTrue(ids.containsAll(listOf(1001L, 3001L)))
    }

    @Test
    fun `an item synced alone is handed over as stored, or as null when the portal does not know it`() {
        val handed = mutableListOf<UserContentItem?>()
        val sync = SyncContentItemUseCase(core.contentRepository, core.catalogRepository)
        // Each call reports once through its lambda, so two calls give two entries.
        sync(3002, null, false) { handed += it }
        sync(9999, null, false) { handed += it }
        graph.app.idleUntil { handed.size == 2 }
        // The known item 3002 is handed over with its stored title, and the unknown 9999 yields
        // null rather than an error; the results arrive in call order.
        assertEquals(listOf("Induction slides", null), handed.map { it?.title })
    }
}
