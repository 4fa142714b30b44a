package com.torleno.islearn.feature_app_update.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Keep this name unique, since two DataStores on one file in the same process fail.
 */
private val Context.appUpdateDataStore: DataStore<Preferences> by preferencesDataStore(name = "appUpdateDataStore")
