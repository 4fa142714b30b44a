/*
 * Exposes, within the module, one Preferences DataStore named reviewAppDataStore; the
 * preferencesDataStore delegate keeps a single instance per process.
 */
package com.torleno.islearn.feature_review_app_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.reviewAppDataStore: DataStore<Preferences> by preferencesDataStore(name = "reviewAppDataStore")

internal fun Context.getDataStore(): DataStore<Preferences> = reviewAppDataStore
