package ispring.islearn.feature_employee_appraisal_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore for this name; the name must stay unique.
 */
private val Context.employeeAppraisalDataStore: DataStore<Preferences>
    by preferencesDataStore(name = "employeeAppraisalDataStore")
