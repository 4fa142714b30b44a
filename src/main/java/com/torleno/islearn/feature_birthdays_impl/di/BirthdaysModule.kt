package com.torleno.islearn.feature_birthdays_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate keeps one DataStore per process for this file name, so no
 * second instance may open it.
 */
internal val Context.birthdayDataStore: DataStore<Preferences> by preferencesDataStore(name = "birthdayDataStore")
