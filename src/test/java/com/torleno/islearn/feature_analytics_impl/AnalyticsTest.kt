/*
 * Logs analytics events through AnalyticsApiModule's logger and waits until the events storage
 * holds them. It then runs the send use case and reads what the portal received from its
 * analyticsEvents array. Each test starts with the learner signed in. The offline test removes the
 * active network through Robolectric's ConnectivityManager shadow, and the toggle test swaps
 * Firebase Remote Config defaults under the feature toggles.
 */
package com.torleno.islearn.feature_analytics_impl

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.R
import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import com.torleno.islearn.feature_analytics_impl.di.AnalyticsApiModule
import com.torleno.islearn.feature_analytics_impl.di.IAnalyticsComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.app.LearnApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Analytics events kept and sent to the portal through the app's graph (LearnApplication), the learner signed in. */
internal class AnalyticsTest : AppTest() {
    private val server = graph.server
    private val context: Context = graph.component.applicationContext

    @Before
    fun start() {
        graph.signIn()
    }

    /**
     * The portal's received events are re-read from its JSON on every access.
     */
    private val sentEvents get() = server.portal.data.getAsJsonArray("analyticsEvents").map { it.asJsonObject }

    /**
     * Logging reaches storage asynchronously, so this polls getFirst(100) every 10 ms until it
     * holds events.size items, failing after 5 s. It relies on the storage starting empty and on
     * fewer than 100 events.
     */
    private fun logAndKeep(vararg events: Event) = runBlocking {
        events.forEach { AnalyticsApiModule().getEventAnalyticsLogger().event(it) }
        val storage = IAnalyticsComponent.get().getEventsStorage()
        withTimeout(5000) { while (storage.getFirst(100).size < events.size) delay(10) }
    }

    @Test
    fun `analytics events are sent once and not again`() = runBlocking {
        logAndKeep(Event("news_opened", "{\"newsId\":7}", "{\"role\":\"learner\"}"))
        val send = AnalyticsApiModule().getSendAnalyticsUseCase()

        // The second send must find nothing left to send, so the portal's count stays at 1.
        send()
        send()

        assertEquals(1, sentEvents.size)
        val event = sentEvents.single()
        assertEquals("news_opened", event["type"].asString)
        assertEquals("{\"newsId\":7}", event["properties"].asString)
        assertEquals(101L, event["userId"].asLong)
    }

    @Test
    fun `events not sent while offline are kept and sent later`() = runBlocking {
        logAndKeep(Event("a", "{}", "{}"), Event("b", "{}", "{}"))
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val network = connectivityManager.activeNetworkInfo
        // The current network is saved so it can be restored. With no active network, the send
        // leaves the events in storage and the portal receives none.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        AnalyticsApiModule().getSendAnalyticsUseCase()()
        assertEquals(0, sentEvents.size)

        shadowOf(connectivityManager).setActiveNetworkInfo(network)
        AnalyticsApiModule().getSendAnalyticsUseCase()()
        // The names are sorted because the order in which the two events arrive is not part of the
        // check.
        assertEquals(listOf("a", "b"), sentEvents.map { it["type"].asString }.sorted())
    }

    @Test
    fun `toggles read the app's remote config defaults and the values set over them`() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        val api = AnalyticsApiModule()
        assertTrue(api.getEmptyListImageFeatureToggle().isEnabled())
        assertTrue(api.getOfflineModeFeatureToggle().isEnabled())

        // These defaults replace the app's, and their online_only_accounts list makes the
        // offline-mode toggle report off for this account.
        remoteConfig.setDefaultsAsync(mapOf("online_only_accounts" to "{\"ids\":[\"3f6c2a10-portal-account\"]}"))
        assertFalse(api.getOfflineModeFeatureToggle().isEnabled())
        // The app's defaults are put back, so the toggles read their usual values again.
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
    }
}
