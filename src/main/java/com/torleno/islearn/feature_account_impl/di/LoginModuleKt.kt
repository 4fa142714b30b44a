/*
 * Declares the preferences DataStore that LoginModule hands to the login graph; JvmName fixes this
 * file's JVM class name.
 */
@file:JvmName("LoginModuleKt")

package com.torleno.islearn.feature_account_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate creates one DataStore for the file name and reuses it afterward, which avoids two
 * instances opening the same file.
 */
val Context.previousAuthDataStorageDataStore: DataStore<Preferences>
        by preferencesDataStore(name = "previousAuthDataStorageDataStore")
