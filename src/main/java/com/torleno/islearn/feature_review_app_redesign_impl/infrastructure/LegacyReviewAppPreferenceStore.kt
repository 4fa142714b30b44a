/*
 * Reads, and never writes, one boolean flag from a private SharedPreferences file. The flag
 * reports whether the legacy dialog was already completed.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.infrastructure

import android.content.Context
import android.content.SharedPreferences

import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.ILegacyReviewAppPreferencesStore

class LegacyReviewAppPreferenceStore(private val applicationContext: Context) :
    ILegacyReviewAppPreferencesStore {

    companion object {
        private const val LEGACY_PREFS_NAME = "prefs_name_rate_app_model"
        private const val LEGACY_DIALOG_COMPLETED_KEY = "dialog_completed_pref_key"
    }

    /**
     * The file is opened lazily on the first read, so building the store does not touch disk.
     */
    private val mPreferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences(
            LEGACY_PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }

    override fun isAlreadyShown(): Boolean {
        // Returns false when the key has never been written.
        return mPreferences.getBoolean(LEGACY_DIALOG_COMPLETED_KEY, false)
    }
}
