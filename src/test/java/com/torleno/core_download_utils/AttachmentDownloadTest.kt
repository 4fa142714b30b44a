/*
 * Checks attachment downloads against the test graph's local portal server, with Robolectric's
 * DownloadManager shadow in place of the system service. deliver does the service's part: it
 * fetches a queued request's address with its headers through the app's HTTP client, writes the
 * bytes where the request asked, and sets its sizes and status. The first test follows a
 * successful download to its file and to the cookie the server received. The second test covers no
 * network and a failed download.
 */
package com.torleno.core_download_utils

import android.app.DownloadManager
import android.net.ConnectivityManager
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.feature_video_player_impl.media
import java.io.File
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Attachments downloaded through Android's DownloadManager (Robolectric's shadow, for which
 * [deliver] plays the device's download service), as the app's component builds the manager.
 */
internal class AttachmentDownloadTest : AppTest() {
    private val context = graph.component.applicationContext
    private val manager = graph.component.downloadManager
    /**
     * A shadow of the same DownloadManager that the app's manager queues into, so its requests can
     * be read by id.
     */
    private val system = shadowOf(context.getSystemService(DownloadManager::class.java))

    /** Fetches the queued download [id] from its address with its headers and stores it where it asked. */
    private fun deliver(id: Long, status: Int = DownloadManager.STATUS_SUCCESSFUL) {
        val request = shadowOf(system.getRequest(id))
        // Copying the queued headers lets the server see the cookie that the app put on the
        // request.
        val call = Request.Builder().url(request.uri.toString())
            .apply { request.requestHeaders.forEach { header(it.first, it.second) } }.build()
        val bytes = OkHttpClientFactory.getOkHttpClient(context).newCall(call).execute().use { it.body()!!.bytes() }
        // The destination's folder may not exist yet, hence mkdirs.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        // The sizes and status set here are what the manager reads back for this id.
        request.totalSize = bytes.size.toLong()
        request.bytesSoFar = bytes.size.toLong()
        request.status = status
    }

    @Test
    fun `an attachment is queued with the portal's address and its cookie, and its progress reaches the caller`() {
        val url = "${graph.server.url}/files/media/muster-point.png"
        val states = runBlocking {
            // onEach runs deliver while the flow waits after emitting Started, so the request is
            // already finished when the use case goes on to read it.
            DownloadFileUseCase(manager)(url, cookies = "session=learner").onEach { if (it is DownloadState.Started) deliver(it.fileId) }.toList()
        }
        assertEquals("muster-point.png", (states.first() as DownloadState.Started).fileName)
        // Robolectric's cursor gives the byte counts only as longs, so the progress read as ints is 0 of 0 here.
        assertTrue(states.toString(), states[1] is DownloadState.InProgress)
        val complete = states.last() as DownloadState.Complete
        // The expected bytes are the file the server serves, read from the test resources.
        val served = javaClass.classLoader!!.getResource("portal/data/media/muster-point.png")!!.readBytes()
        assertArrayEquals(served, File(complete.uri.path!!).readBytes())
        // The last entry of the server's download record is this test's request.
        assertEquals("session=learner", graph.server.media.getAsJsonArray("downloads").last().asJsonObject["cookie"].asString)
    }

    @Test
    fun `offline nothing is queued, and a download the system fails is reported and logged`() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Kept so the network can be restored for the second half.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = runBlocking { manager.download("gate.png", "${graph.server.url}/files/media/gate.png").toList() }
        assertEquals(listOf(DownloadState.Error(GetAttachmentError.NoConnection)), offline)
        // Zero requests shows the offline check ran before anything was queued.
        assertEquals(0, system.requestCount)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        val failed = runBlocking {
            manager.download("gate.png", "${graph.server.url}/files/media/gate.png")
                .onEach { if (it is DownloadState.Started) deliver(it.fileId, DownloadManager.STATUS_FAILED) }.toList()
        }
        assertEquals(DownloadState.Error(GetAttachmentError.Unknown), failed.last())
        // Exactly one error, so the failure is not reported twice.
        assertEquals(1, failed.count { it is DownloadState.Error })
        // The app's logger sends it to Crashlytics, whose stand-in writes it to the device log.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").any { "gate.png" in it.throwable?.message.orEmpty() })
    }
}
