package com.torleno.islearn.feature_on_the_job_training_impl.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The name is the stored file name, so renaming it orphans saved preferences.
 */
private val Context.onTheJobTrainingDataStore by preferencesDataStore(
    name = "onTheJobTrainingDataStore",
)
