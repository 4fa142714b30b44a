package com.torleno.islearn.feature_terms_of_use.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The preferences file name. Renaming it would leave previously stored acceptance data unread.
 */
internal val Context.termsOfUseAcceptanceDataStore:
        DataStore<Preferences> by preferencesDataStore(name = "termsOfUseAcceptanceDataStore")
