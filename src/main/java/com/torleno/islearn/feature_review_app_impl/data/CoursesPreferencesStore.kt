/*
 * Backs the course-related conditions of the rating request. get combines an in-memory flag with
 * the signed-in user's completed course count from DataStore, which reads as zero before any
 * increment. incrementCompletedCourseCount adds one inside a DataStore edit.
 */
package com.torleno.islearn.feature_review_app_impl.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_review_app_impl.domain.course.CoursePreferences
import com.torleno.islearn.feature_review_app_impl.domain.course.ICoursePreferencesStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The user's count of completed courses is kept; that one was just completed lasts for this run.
 */
@FeatureScope
class CoursesPreferencesStore @Inject constructor(
    private val userProvider: IUserProvider,
    private val dataStore: DataStore<Preferences>,
) : ICoursePreferencesStore {

    /**
     * Volatile so that a write from one thread is seen by a read on another. It is never stored,
     * so it starts as false in every run.
     */
    @Volatile
    private var mIsAfterCompletedCourse = false

    /**
     * The key embeds the user id, so each user on the device has a separate count. The key is
     * rebuilt from the current user on every access.
     */
    private val countKey get() = intPreferencesKey("completed_course_count-${userProvider.user.id}")

    override suspend fun get() = CoursePreferences(
        isLastCourseCompleted = mIsAfterCompletedCourse,
        completedCourseCount = dataStore.data.first()[countKey] ?: 0,
    )

    override fun setIsAfterCompletedCourse(isAfterCompletedCourse: Boolean) {
        mIsAfterCompletedCourse = isAfterCompletedCourse
    }

    override suspend fun incrementCompletedCourseCount() {
        // The key is taken once before the edit, so the read and the write inside it use the same
        // user's key. For example, for user 5 the key is completed_course_count-5 and a stored 2
        // becomes 3.
        val key = countKey
        dataStore.edit { it[key] = (it[key] ?: 0) + 1 }
    }
}
