package com.torleno.islearn.corecontent

import android.os.Looper
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentResult
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** CONTENT-9 and CONTENT-11: offline copies, and views recorded offline sent once online. */
@RunWith(RobolectricTestRunner::class)
class ContentOfflineTest {
    private val app = ContentPortal()
    private val storage = app.component.localContentStorage

    @Before
    fun sync() {
        app.enrol(1003)
        app.syncContent()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun `a download goes from queued to done and its file is stored`() = runBlocking {
        val item = storage.getContentItem(1003, null)!!
        assertEquals(LoadingState.IDLE, item.loadingState)

        val result = app.component.downloadContentUseCaseFactory.get(false)(1003, CourseId(CourseId.NO_COURSE), item)

        assertEquals(DownloadContentResult.Success, result)
        val deadline = System.currentTimeMillis() + 20_000
        while (storage.getContentItemLoadingState(1003) != LoadingState.DOWNLOADED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(LoadingState.DOWNLOADED, storage.getContentItemLoadingState(1003))
        val file = File(app.component.contentFilesStorage.getExistingFilename(FileKey(FileType.CONTENT, 1003))!!)
        assertEquals("%PDF-1.4 exits and routes", file.readText())
    }

    @Test
    fun `a view recorded offline is sent once online, and the score it earned is stored`() {
        val statistics = app.component.statisticsRepository
        app.offline = true
        statistics.newViewStatistics(2001, 1001, StatisticsType.MEDIA)
        app.component.localStatisticsStorage.updateViewStatistics(2001, 1001, 0, 30)

        // The player is left offline: the view ends and nothing can be sent.
        statistics.sendLastViewStatistics()
        assertEquals(0, app.content.getAsJsonArray("statistics").size())

        app.offline = false
        app.component.offlineStatisticsSender.sendStatistics()
        app.component.offlineStatisticsSender.sendStatistics()

        val sent = app.content.getAsJsonArray("statistics").single().asJsonObject
        assertEquals("media", sent["kind"].asString)
        assertEquals(2001L, sent["id"].asLong)
        assertEquals(1, sent.getAsJsonArray("views")[0].asJsonObject["is_offline"].asInt)
        assertEquals(ContentStatus.COMPLETE, storage.getContentItem(2001, 1001)!!.progress.status)
    }
}
