/*
 * Runs CheckAppUpdateUseCase, DenyAppUpdateUseCase and UpdateAppUseCase together over one
 * AppUpdateStorage kept in a preferences DataStore. A GmsAppUpdateHandler wraps the fake store,
 * and the test controls a mutable date and a mutable offline flag. The single test moves the date
 * and the offline flag between calls and changes what the fake store offers. Each time, it asserts
 * whether an update is offered. Every use case shares the same storage and clock, so a denial or
 * an update recorded by one is what the check later reads.
 */
package com.torleno.islearn.feature_app_update

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.torleno.islearn.core_platform_services_gms.inAppUpdate.GmsAppUpdateHandler
import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.corefeature.LaunchMethod
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_update.data.AppUpdateStorage
import com.torleno.islearn.feature_app_update.domain.CheckAppUpdateUseCase
import com.torleno.islearn.feature_app_update.domain.DenyAppUpdateUseCase
import com.torleno.islearn.feature_app_update.domain.UpdateAppUseCase
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The in-app update's rules, on Google Play's in-app update library, whose FakeAppUpdateManager stands for
 * the store: it offers only what a test tells it to. The update's sheet, download and install run through the app's
 * graph in AppStartTest.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = FakeAppUpdateManager(context)
    private var offline = false
    /**
     * The provider is a lambda over the field, so setting offline changes what every later call
     * sees.
     */
    private val network = INetworkStateProvider { offline }
    /**
     * Unconfined runs a coroutine in the caller's thread until its first suspension, so the use
     * cases' work happens inside the test's runBlocking.
     */
    private val io = CoroutineContextProvider(Dispatchers.Main, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * This is a dynamic proxy whose every call returns null, so nothing is logged.
     */
    private val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAnalyticsLogger::class.java)) { _, _, _ -> null } as IAnalyticsLogger
    private val handler = GmsAppUpdateHandler(store, context, logger)

    /**
     * The date is mutable, and the clock reads it on each call, so changing it moves time for
     * every use case at once.
     */
    private var today = LocalDate.of(2024, 3, 1)
    private val clock = object : IThreeTenDateProvider {
        override fun timeZone(): ZoneId = ZoneId.of("UTC")
        override fun currentLocalDate() = today
        // Zoned time is the start of the current day in UTC, so only the date decides the outcome.
        override fun currentZonedDateTime(): ZonedDateTime = today.atStartOfDay(timeZone())
    }

    @Test
    fun `a version is offered weekly until it is taken, online only, and an update offline cannot start`() = runBlocking {
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "app_update_test.preferences_pb") }
        val storage = AppUpdateStorage(dataStore, clock)
        val launch = object : IAppLaunchMethodProvider { override val method = LaunchMethod.LAUNCHER }
        val check = CheckAppUpdateUseCase(handler, storage, io, network, launch, clock)
        val deny = DenyAppUpdateUseCase(storage)
        val update = UpdateAppUseCase(handler, io, network, storage)

        // The fake store offers nothing until the test sets an update, so the first check is
        // false.
        assertFalse(check())
        store.setUpdateAvailable(42, AppUpdateType.FLEXIBLE)
        assertTrue(check())

        // This shows the weekly rule. After a denial on day 0, the check is still false six days
        // later and true on the seventh.
        deny()
        today = today.plusDays(6)
        assertFalse(check())
        today = today.plusDays(1)
        assertTrue(check())

        offline = true
        // While offline, the check offers nothing, and update() returns null without starting.
        assertFalse(check())
        assertNull(update())
        offline = false
        // Once version 42 is updated online, even two months later it is not offered again. Only
        // the new version 43 brings the offer back.
        update()
        today = today.plusMonths(2)
        assertFalse(check())
        store.setUpdateAvailable(43, AppUpdateType.FLEXIBLE)
        assertTrue(check())
    }
}
