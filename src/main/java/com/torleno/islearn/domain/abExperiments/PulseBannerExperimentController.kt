package com.torleno.islearn.domain.abExperiments

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for this file name, so it is declared once at top
 * level.
 */
private val Context.pulseBannerExperimentDataStore: DataStore<Preferences> by preferencesDataStore("pulseBannerExperiment")
