/*
 * Holds one nullable string in a private SharedPreferences file; the getter returns null when
 * nothing is stored.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage

import android.content.Context
import androidx.core.content.edit
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * The user's id as the reviewer of the kept sessions.
 */
@FeatureScope
class ReviewerIdStorage @Inject constructor(context: Context) {
    private val mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var reviewerId: String?
        get() = mPreferences.getString(KEY_REVIEWER_ID, null)
        set(value) = mPreferences.edit { putString(KEY_REVIEWER_ID, value) }

    private companion object {
        const val PREFERENCES = "employee_appraisal"
        const val KEY_REVIEWER_ID = "reviewer_id"
    }
}
