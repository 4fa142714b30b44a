/*
 * Reads stored training enrollments from ObjectBox through one box, which is resolved from the
 * injected store at construction.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingEnrollment

import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
internal class LocalTrainingEnrollmentStorage @Inject constructor(
    boxStore: BoxStore
) : ILocalTrainingEnrollmentStorage {

    private val mEnrollmentsBox = boxStore.boxFor<DbTrainingEnrollment>()


    /**
     * Loads every stored entity in one call, and an empty box yields an empty list.
     */
    override fun getAll(): List<DbTrainingEnrollment> {
        return mEnrollmentsBox.all
    }
}
