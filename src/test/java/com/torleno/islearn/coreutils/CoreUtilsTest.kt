/*
 * Robolectric tests of core utilities: values kept in SharedPreferences through the preference
 * delegate and PermissionsSettings, relative time labels from DateMapper, the offset label of
 * ZonedDateTimeFormatter, and the drop window of ThrottleFirstUseCase. Clock is a settable time
 * provider whose zone, date and time all derive from one field, so a test fixes now and moves it
 * forward.
 */
package com.torleno.islearn.coreutils

import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class CoreUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    private class Clock(var now: ZonedDateTime) : IThreeTenDateProvider {
        override fun timeZone(): ZoneId = now.zone
        override fun currentLocalDate(): LocalDate = now.toLocalDate()
        override fun currentZonedDateTime(): ZonedDateTime = now
    }

    private class Settings(context: android.content.Context) {
        var count by DelegatesExt.preference(context, "count", 7)
    }

    @Test
    fun `a preference reads its default until set and keeps what is set across instances`() {
        val first = Settings(context)
        assertEquals(7, first.count)
        first.count = 3
        // A new instance reads 3, so the value lives in the preferences file rather than in the
        // object.
        assertEquals(3, Settings(context).count)

        PermissionsSettings(context).isCameraPermissionRequested = true
        assertEquals(true, PermissionsSettings(context).isCameraPermissionRequested)
        // A flag that was never set reads false.
        assertEquals(false, PermissionsSettings(context).isStoragePermissionRequested)
        // Mode 0 is MODE_PRIVATE; the camera flag is stored in the "permissions" file under
        // "camera_permission".
        assertEquals(true, context.getSharedPreferences("permissions", 0).contains("camera_permission"))
    }

    @Test
    fun `date mapper picks the coarsest unit that reaches one`() {
        val now = ZonedDateTime.of(2024, 6, 15, 12, 0, 0, 0, ZoneOffset.UTC)
        val mapper = DateMapper(Clock(now), context)
        // Worked cases: 30 s is under a minute; 14 days reach two weeks but no month; 61 days give
        // two months; 400 days give one year.
        assertEquals("just now", mapper.map(now.minusSeconds(30)))
        assertEquals("5 min ago", mapper.map(now.minusMinutes(5)))
        assertEquals("3 h ago", mapper.map(now.minusHours(3)))
        assertEquals("2 wk ago", mapper.map(now.minusDays(14)))
        assertEquals("2 mo ago", mapper.map(now.minusDays(61)))
        assertEquals("1 year ago", mapper.map(now.minusDays(400)))
    }

    @Test
    fun `a time in a western zone is labelled with its negative offset`() {
        // The formatter takes its strings from this static field, so it is set before any
        // formatting.
        ZonedDateTimeFormatter.resources = context.resources
        val time = ZonedDateTime.of(2024, 6, 15, 9, 5, 0, 0, ZoneOffset.ofHours(-5))
        assertEquals("09:05 (GMT-5)", ZonedDateTimeFormatter.formatTimeWithGMT(time))
    }

    @Test
    fun `throttle runs the first call and drops the calls inside its window`() {
        val clock = Clock(ZonedDateTime.of(2024, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC))
        val throttle = ThrottleFirstUseCase(clock)
        var runs = 0
        // Trace: the first call runs (runs = 1), the call 0.5 s later falls inside the 1000 ms
        // window and is dropped, and the call 1.5 s after the first runs (runs = 2).
        throttle(1000) { runs++ }
        clock.now = clock.now.plusNanos(500_000_000)
        throttle(1000) { runs++ }
        clock.now = clock.now.plusSeconds(1)
        throttle(1000) { runs++ }
        assertEquals(2, runs)
    }
}
