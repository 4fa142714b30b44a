/*
 * Reports whether a flag stored in a private SharedPreferences file is set; this class only reads
 * the flag.
 */
package com.torleno.islearn.feature_review_app_impl.data

import android.content.Context
import com.torleno.islearn.feature_review_app_impl.domain.common.ILegacyReviewAppPreferencesStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class LegacyReviewAppPreferenceStore @Inject constructor(private val applicationContext: Context) :
    ILegacyReviewAppPreferencesStore {

    /**
     * Lazy, so the preferences file is opened on the first isAlreadyShown call rather than when
     * the store is injected.
     */
    private val mPreferences by lazy {
        applicationContext.getSharedPreferences(
            LEGACY_PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }

    override fun isAlreadyShown(): Boolean {
        // A missing key counts as not shown.
        return mPreferences.getBoolean(LEGACY_DIALOG_COMPLETED_KEY, false)
    }

    companion object {
        private const val LEGACY_DIALOG_COMPLETED_KEY = "dialog_completed_pref_key"
        private const val LEGACY_PREFS_NAME = "prefs_name_rate_app_model"
    }
}
