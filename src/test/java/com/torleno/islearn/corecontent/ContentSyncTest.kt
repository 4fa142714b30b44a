package com.torleno.islearn.corecontent

import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.coreremote.result.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** CONTENT-8 and CONTENT-13: the learner's content and the catalog, synced from the portal; unenrolment. */
@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {
    private val app = ContentPortal()
    private val storage = app.component.localContentStorage

    @After
    fun stop() = app.stop()

    @Test
    fun `a sync stores the enrolled content, a later one asks for changes since it and adds a new enrolment`() {
        assertEquals(UpdateCompletionReason.SUCCESS, app.syncContent())

        assertEquals("0", app.content["lastSince"].asString)
        val course = storage.getContentItem(1001, null)!!
        assertEquals("Workplace safety", course.title)
        assertEquals(ContentStatus.IN_PROGRESS, course.progress.status)
        assertEquals("Safety rules", storage.getContentItem(2001, 1001)!!.title)
        assertNull(storage.getContentItem(1003, null))
        app.assertCalled("IRefreshContentListener.onRefresh")

        app.enrol(1003)
        assertEquals(UpdateCompletionReason.SUCCESS, app.syncContent())

        // The course came back as its ids alone this time, and is kept as stored.
        assertEquals("1", app.content["lastSince"].asString)
        assertEquals("Fire drill plan", storage.getContentItem(1003, null)!!.title)
        assertEquals("Workplace safety", storage.getContentItem(1001, null)!!.title)
        assertEquals("Safety rules", storage.getContentItem(2001, 1001)!!.title)

        // A forced sync starts over from no timestamp.
        app.syncContent(force = true)
        assertEquals("0", app.content["lastSince"].asString)
    }

    @Test
    fun `offline, a sync asks nothing and keeps what is stored`() {
        app.offline = true
        assertEquals(UpdateCompletionReason.OFFLINE, app.syncContent())
        assertTrue(storage.isEmpty())
        assertTrue(!app.content.has("lastSince"))
    }

    @Test
    fun `the catalog is synced, enrolling in its course brings it into the content, and unenrolling removes it`() = runBlocking {
        val catalog = app.component.catalogRepository
        val synced = CountDownLatch(1)
        catalog.updateCatalog(false, { }, { synced.countDown() })
        synced.await(20, TimeUnit.SECONDS)

        val health = app.component.localCatalogStorage.getCategories().single()
        assertEquals("Health", health.title)
        val offered = app.component.localCatalogStorage.getCategoryItems(health.id).single()
        assertEquals("First aid", offered.title)
        assertTrue(!offered.isAlreadyAssigned)

        val enrolled = CountDownLatch(1)
        catalog.requestContent(CategoryItemLaunchData(1002, "c1002-first-aid", false, false), { enrolled.countDown() }, { })
        assertTrue(enrolled.await(20, TimeUnit.SECONDS))
        app.syncContent()
        assertEquals("First aid", storage.getContentItem(1002, null)!!.title)
        assertNotNull(storage.getContentItem(2003, 1002))
        assertNotNull(app.component.localEnrollmentStorage.get(1002))

        assertEquals(ApiResult.Success(Unit), app.component.unenrollCatalogContentUseCase(1002))
        assertTrue(app.content.getAsJsonArray("enrollments").none { it.asJsonObject["contentId"].asLong == 1002L })
        app.syncContent()
        // The course stays in the catalog, offered again.
        assertNull(app.component.localEnrollmentStorage.get(1002))
        assertTrue(!app.component.localCatalogStorage.getCategoryItem(1002)!!.isAlreadyAssigned)

        // A required course cannot be left by the learner.
        assertTrue(app.component.unenrollCatalogContentUseCase(1001) is ApiResult.Error)
        assertNotNull(storage.getContentItem(1001, null))
    }
}
