/*
 * Gives any Context a Preferences DataStore backed by the file name "unreadNewsDataStore". The
 * delegate creates it lazily and returns the same instance afterwards.
 */
@file:JvmName("NewsAndBannerModuleKt")

package com.torleno.islearn.feature_news_and_banners_impl.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

internal val Context.unreadNewsDataStore: DataStore<Preferences> by preferencesDataStore(name = "unreadNewsDataStore")
