/*
 * Persists whether the modules picker training is completed, in a private SharedPreferences file.
 * Both methods use the same key; the flag reads false until set, and nothing here sets it back.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor

import android.content.Context
import android.content.SharedPreferences

class EditorSettings(private val applicationContext: Context) : IEditorSettings {

    companion object {
        private const val PREFS_QUESTIONS_ANSWERS = "prefs:questionsAnswers"
        private const val KEY_TRAINING_COMPLETED = "prefsKey:trainingCompleted"
    }

    /**
     * Opened lazily, so the preferences file is first fetched on the first read or write.
     */
    private val mPreferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences(PREFS_QUESTIONS_ANSWERS, Context.MODE_PRIVATE)
    }

    override fun isModulesPickerTrainingCompleted(): Boolean {
        return mPreferences.getBoolean(KEY_TRAINING_COMPLETED, false)
    }

    override fun setModulesTrainingCompleted() {
        // apply() writes to disk in the background, but the in-memory value changes at once, so an
        // immediate read returns true.
        mPreferences.edit().putBoolean(KEY_TRAINING_COMPLETED, true).apply()
    }
}
