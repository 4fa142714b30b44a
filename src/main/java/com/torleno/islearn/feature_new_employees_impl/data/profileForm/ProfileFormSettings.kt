/*
 * Stores, per user, whether the profile form was sent and when it was last shown, in a private
 * SharedPreferences file. Each key is a fixed prefix plus the current user's uid, read afresh on
 * every call. A change of the user that userProvider returns therefore changes which values are
 * read and written.
 */
package com.torleno.islearn.feature_new_employees_impl.data.profileForm

import android.content.Context
import androidx.core.content.edit
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.IProfileFormSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Kept per user, in the app's preferences.
 */
@FeatureScope
class ProfileFormSettings @Inject constructor(
    context: Context,
    private val userProvider: IUserProvider,
) : IProfileFormSettings {

    /**
     * Opened once at construction. MODE_PRIVATE keeps the file readable only by this app.
     */
    private val mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Re-read on each access, so keys follow whichever user is current at call time; for example,
     * uid 42 gives the key form_sent_42.
     */
    private val userKey get() = userProvider.user.uid?.value.orEmpty()

    /**
     * Returns false until setFormSent has stored a value for this user.
     */
    override suspend fun isFormSent(): Boolean = mPreferences.getBoolean(FORM_SENT + userKey, false)

    override suspend fun setFormSent(isSent: Boolean) {
        // The edit extension applies asynchronously by default, so this returns before the write
        // reaches disk; reads in the same process see the new value at once.
        mPreferences.edit { putBoolean(FORM_SENT + userKey, isSent) }
    }

    /**
     * Null when no date has been stored for this user; otherwise the stored text is parsed back by
     * ZonedDateTimeUtils.
     */
    override suspend fun getLastShowDate(): ZonedDateTime? =
        mPreferences.getString(LAST_SHOW_DATE + userKey, null)?.let(ZonedDateTimeUtils::parseZonedDateTime)

    override suspend fun setLastShowDate(date: ZonedDateTime) {
        // Stored as text in the format asServerDateTime produces, which getLastShowDate parses
        // back.
        mPreferences.edit { putString(LAST_SHOW_DATE + userKey, ZonedDateTimeUtils.asServerDateTime(date)) }
    }

    private companion object {
        const val PREFERENCES_NAME = "new_employees_profile_form"
        const val FORM_SENT = "form_sent_"
        const val LAST_SHOW_DATE = "last_show_date_"
    }
}
