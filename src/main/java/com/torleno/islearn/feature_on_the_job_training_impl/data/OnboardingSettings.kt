/*
 * Stores and reads a boolean onboarding flag in a Preferences DataStore. Both methods build the
 * key on each call from the current user, so they act on whoever is current at that moment.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_impl.domain.IOnboardingSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Kept per user of each account, so another user sees the onboarding once again.
 */
internal class OnboardingSettings @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val userProvider: IUserProvider,
) : IOnboardingSettings {

    /**
     * Reads a single snapshot of the data, and a key never written yields false.
     */
    override suspend fun isShown(): Boolean = dataStore.data.first()[key()] ?: false

    override suspend fun setOnboardingShown(isShown: Boolean) {
        dataStore.edit { it[key()] = isShown }
    }

    /**
     * Example: accountId a1 and id u7 give the key onboarding_shown_a1_u7.
     */
    private fun key() = userProvider.user.let { booleanPreferencesKey("onboarding_shown_${it.accountId}_${it.id}") }
}
