/*
 * Checks, under Robolectric, that FileOpener copies a file into the content cache directory and
 * starts a view intent for it through the app's file provider. It also checks that a file the
 * provider does not share leads to a store search for its MIME type, and that AppStoreNavigator's
 * openAppStore starts no activity here. The logger collects every logged throwable in errors, so
 * each step can count the failures it caused. Each started intent is read back from the
 * application's shadow queue in the order the opener started them.
 */
package com.torleno.islearn.utils

import android.content.Context
import android.content.Intent
import com.torleno.islearn.corecontent.repository.file.ContentCacheFilesHolder
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileOpenerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val errors = mutableListOf<Throwable>()
    private val logger = object : IAnalyticsLogger {
        override fun log(event: AnalyticsEvent) = Unit
        override fun log(eventName: String) = Unit
        // Only throwables are kept; the outside-file step expects exactly one.
        override fun log(throwable: Throwable) { errors += throwable }
        override fun logBreadCrumb(message: String) = Unit
    }
    private val cacheFiles = ContentCacheFilesHolder(ExternalStorageFilesProvider(context), logger)

    // As AppModule builds it.
    private val opener = FileOpener(context, cacheFiles, logger)

    /**
     * The shadow hands out started intents oldest first and removes each one it returns, so every
     * call reads the next open, or null when none is left.
     */
    private fun startedIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    // FileProvider keeps the roots it read at its first use for the whole run, and each test has
    // other directories: hence a single test.
    @Test
    fun `a file is copied to the cache and viewed through the file provider, else a store search for its type`() {
        val source = File(context.filesDir, "x.pdf").apply { writeText("%PDF-1.4") }

        opener.openWithCopyToCache(source.path, "Report")

        val copy = File(cacheFiles.fileCacheDir, "Report.pdf")
        assertEquals("%PDF-1.4", copy.readText())
        val intent = startedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        assertEquals("content", intent.data!!.scheme)
        assertEquals("com.torleno.islearn.provider", intent.data!!.authority)
        // The copy is named after the given title plus the source's extension: "Report" and x.pdf
        // give Report.pdf under the provider's docs path.
        assertTrue(intent.data!!.path!!.endsWith("/docs/Report.pdf"))
        // The viewing app can read the content URI only through this grant.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(errors.isEmpty())
        // With no name given, the copy keeps the file's own name after the prefix.
        opener.openWithCopyToCache(source.path)
        assertTrue(startedIntent().data!!.path!!.endsWith("/docs/copy_x.pdf"))

        // A file the provider does not share leads to a store search for an app of its type.
        opener.open(File("/outside/x.pdf"))

        // The provider's refusal is logged once before the store search starts.
        assertEquals(1, errors.size)
        assertEquals("market://search?q=application/pdf&c=apps", startedIntent().dataString)
        // An extension with no known MIME type starts nothing, not even a store search.
        opener.open(File("/outside/x.unknownext"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun `the store page opens nothing on a device without Play services`() {
        AppStoreNavigator(context).openAppStore()

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
