/*
 * Drives the app's content component against the stub portal to check offline work: a PDF download
 * for item 1003 and a media view for item 2001 recorded with no network. Each test starts signed
 * in with 1003 enrolled and synced by sync(). It then waits with idleUntil on stored state,
 * because both the download and the sending of views finish in the background after the calls
 * return.
 */
package com.torleno.islearn.corecontent

import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentResult
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.io.File

/** Offline copies, and views recorded offline sent once online. */
internal class ContentOfflineTest : AppTest() {
    init { graph.signIn() }
    /**
     * A getter, so each use reads the portal's current JSON rather than a value taken when the
     * test was built.
     */
    private val content get() = graph.server.content
    private val core = ICoreContentComponent.getInstance()
    private val storage = core.localContentStorage

    @Before
    fun sync() {
        // Enrolling before the sync is what puts item 1003 into local storage; without it
        // getContentItem(1003, null) gives null, as the sync test shows.
        graph.server.enrol(1003)
        graph.syncContent()
    }

    @Test
    fun `a download goes from queued to done and its file is stored`() {
        val item = storage.getContentItem(1003, null)!!
        assertEquals(LoadingState.IDLE, item.loadingState)

        // The test does not assume the file is stored when this returns; it polls below until the
        // stored state reads DOWNLOADED.
        val result = graph.run { core.downloadContentUseCaseFactory.get(false)(1003, CourseId(CourseId.NO_COURSE), item) }

        assertEquals(DownloadContentResult.Success, result)
        graph.app.idleUntil { storage.getContentItemLoadingState(1003) == LoadingState.DOWNLOADED }
        val file = File(core.contentFilesStorage.getExistingFilename(FileKey(FileType.CONTENT, 1003))!!)
        assertEquals("%PDF-1.4 exits and routes", file.readText())
    }

    @Test
    fun `a view recorded offline is sent once online, and the score it earned is stored`() {
        val statistics = core.statisticsRepository
        graph.offline = true
        statistics.newViewStatistics(2001, 1001, StatisticsType.MEDIA)
        core.localStatisticsStorage.updateViewStatistics(2001, 1001, 0, 30)

        // The player is left offline: the view ends and nothing can be sent.
        statistics.sendLastViewStatistics()
        assertEquals(0, content.getAsJsonArray("statistics").size())

        // The app's sender sends what is kept as the network comes back.
        graph.offline = false
        // Completion of item 2001 is the signal that the kept view was sent and the portal's reply
        // stored, so the sent record is read only after it.
        graph.app.idleUntil { storage.getContentItem(2001, 1001)!!.progress.status == ContentStatus.COMPLETE }

        val sent = content.getAsJsonArray("statistics").single().asJsonObject
        assertEquals("media", sent["kind"].asString)
        assertEquals(2001L, sent["id"].asLong)
        // An is_offline of 1 marks the view as recorded without a network.
        assertEquals(1, sent.getAsJsonArray("views")[0].asJsonObject["is_offline"].asInt)
        assertEquals(ContentStatus.COMPLETE, storage.getContentItem(2001, 1001)!!.progress.status)
    }
}
