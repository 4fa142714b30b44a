/*
 * Keeps four values in a private SharedPreferences file: a completed flag, a pause end time, the
 * first launch time and a capped view count. It combines them into one availability check. The
 * setters and event hooks write from coroutines launched in GlobalScope using apply, so their
 * writes finish later and in the background. isShowingAvailable reads on the injected coroutine
 * context. Every public method runs through tryInvokeOrDefault, which prints exceptions and
 * swallows them; the check then returns false.
 */
package com.torleno.islearn.feature_review_app.domain

import android.content.Context
import android.content.SharedPreferences
import com.torleno.islearn.coreutils.time.IDateProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class ReviewAppModel(
    private val applicationContext: Context,
    private val coroutineContext: CoroutineContext,
    private val dateProvider: IDateProvider,
){
    /**
     * Opened on first access, which happens inside a launched coroutine or the withContext block
     * rather than at construction.
     */
    private val mPreferences by lazy {
        applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun setComplete() = tryInvokeOrDefault {
        GlobalScope.launch {
            mPreferences.edit().putBoolean(COMPLETED_KEY, true).apply()
        }
    }

    fun setPause(days: PauseDays) = tryInvokeOrDefault {
        GlobalScope.launch {
            // Stores an absolute end time: a 2-day pause set at time T gives T + 172,800,000 ms.
            val endPause = dateProvider.getCurrentDate().time + days.asMs()
            mPreferences.edit().putLong(PAUSE_END_DATE_KEY, endPause).apply()
        }
    }

    fun onAppLaunch() = tryInvokeOrDefault {
        GlobalScope.launch {
            // -1 marks a missing value, so only the first recorded launch is kept and later calls
            // change nothing.
            if (mPreferences.getLong(FIRST_LAUNCH_DATE_KEY, -1L) != -1L)
                return@launch

            val timeStamp = dateProvider.getCurrentDate().time
            mPreferences.edit().putLong(FIRST_LAUNCH_DATE_KEY, timeStamp).apply()
        }
    }

    fun onViewCompleted() = tryInvokeOrDefault {
        GlobalScope.launch {
            val viewsCount = mPreferences.getInt(VIEW_COUNT_KEY, 0)
            // The counter stops at 12; once it is reached, further views write nothing.
            if (viewsCount >= LOYAL_USER_VIEW_COUNT)
                return@launch
            mPreferences.edit().putInt(VIEW_COUNT_KEY, viewsCount + 1).apply()
        }
    }

    // Available when not completed, not paused, enough views and enough days since first launch
    suspend fun isShowingAvailable(): Boolean = tryInvokeOrDefault(false) {
        withContext(coroutineContext) {
            val hasUnwantedClicks = mPreferences.getBoolean(COMPLETED_KEY, false)
            val hasTraining = mPreferences.getInt(VIEW_COUNT_KEY, 0) >= LOYAL_USER_VIEW_COUNT
            val currentTime = dateProvider.getCurrentDate().time
            // With no pause stored, the default 0 keeps this false.
            val isPaused = currentTime < mPreferences.getLong(PAUSE_END_DATE_KEY, 0)
            // Integer division counts whole days only: 3 days 23 hours gives 3, which is not above
            // 3, so a fourth full day is needed. With no first launch stored, the default 0 makes
            // the elapsed span the whole timestamp, so this check passes.
            val isLoyalByDate= (currentTime -
                    mPreferences.getLong(FIRST_LAUNCH_DATE_KEY, 0)).asDays() >
                        LOYAL_USER_DAYS_FROM_FIRST_LAUNCH

            !hasUnwantedClicks && !isPaused && hasTraining && isLoyalByDate
        }
    }

    private inline fun <R> tryInvokeOrDefault(default: R, action: () -> R) : R {
        return try {
            action()
        } catch (e: Exception){
            e.printStackTrace()
            return default
        }
    }
    /**
     * This Unit variant is used by the writers and guards only the launch call itself, not the
     * work done later inside the coroutine.
     */
    private inline fun tryInvokeOrDefault(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }


    private fun Long.asDays() = this.div(1000).div(60).div(60).div(24)

    private fun PauseDays.asMs(): Long = this.count.times(24).times(60).times(60).times(1000)

    companion object{
        private const val LOYAL_USER_VIEW_COUNT = 12
        private const val LOYAL_USER_DAYS_FROM_FIRST_LAUNCH = 3
        private const val PREFS_NAME = "prefs_name_rate_app_model"
        private const val COMPLETED_KEY = "dialog_completed_pref_key"
        private const val PAUSE_END_DATE_KEY = "dialog_pause_end_pref_key"
        private const val FIRST_LAUNCH_DATE_KEY = "first_launch_pref_key"
        private const val VIEW_COUNT_KEY = "view_count_pref_key"
    }
}
