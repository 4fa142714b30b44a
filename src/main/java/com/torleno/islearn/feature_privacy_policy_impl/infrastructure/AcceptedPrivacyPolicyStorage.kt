package com.torleno.islearn.feature_privacy_policy_impl.infrastructure

import android.content.Context
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The policy version the user accepted while it could not be sent, kept across starts until the
 * auto-sender delivers it. [init] reads it once at start; afterwards [acceptedVersion] answers
 * without touching the disk.
 */
class AcceptedPrivacyPolicyStorage @Inject constructor(
    private val context: Context,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    private val mAcceptedVersion = MutableStateFlow<Int?>(null)
    val acceptedVersion: StateFlow<Int?> get() = mAcceptedVersion.asStateFlow()

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    suspend fun init() = withContext(coroutineContextProvider.io) {
        mAcceptedVersion.value = if (preferences.contains(KEY_VERSION)) preferences.getInt(KEY_VERSION, 0) else null
    }

    suspend fun save(version: Int) = withContext(coroutineContextProvider.io) {
        preferences.edit().putInt(KEY_VERSION, version).commit()
        mAcceptedVersion.value = version
    }

    suspend fun clear() = withContext(coroutineContextProvider.io) {
        preferences.edit().remove(KEY_VERSION).commit()
        mAcceptedVersion.value = null
    }

    private companion object {
        const val PREFERENCES_NAME = "accepted_privacy_policy"
        const val KEY_VERSION = "version"
    }
}
