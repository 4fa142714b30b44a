/*
 * Stores trainings, their enrollments, sessions, session meetings and categories in ObjectBox
 * boxes, all opened from one injected BoxStore. Trainings are looked up by server id with
 * case-sensitive matching. Related objects are deleted by hand: removing trainings first removes
 * each one's sessions (with their meetings) and its enrollments, then the training itself.
 * Removing trainings, replacing categories and clearing each run inside one runInTx transaction.
 */
package com.torleno.islearn.feature_events_impl.repository.training

import com.torleno.islearn.coreobjectbox.db.trainings.DbSession
import com.torleno.islearn.coreobjectbox.db.trainings.DbSessionMeeting
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingCategory
import com.torleno.islearn.coreobjectbox.db.trainings.DbTrainingEnrollment
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining_
import com.torleno.islearn.coreobjectbox.extensions.caseSensitive
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId

import io.objectbox.Box
import io.objectbox.BoxStore

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class TrainingsStorage @Inject constructor(
    private val boxStore: BoxStore
) : ITrainingsStorage {
    private val mTrainingsBox: Box<DbTraining> = boxStore.boxFor(DbTraining::class.java)
    private val mEnrollmentsBox: Box<DbTrainingEnrollment> = boxStore.boxFor(DbTrainingEnrollment::class.java)
    private val mSessionBox: Box<DbSession> = boxStore.boxFor(DbSession::class.java)
    private val mMeetingsBox: Box<DbSessionMeeting> = boxStore.boxFor(DbSessionMeeting::class.java)
    private val mCategoriesBox: Box<DbTrainingCategory> = boxStore.boxFor(DbTrainingCategory::class.java)

    override fun getTrainings(): List<DbTraining> {
        return mTrainingsBox.all
    }

    /**
     * Returns null when no stored training has this server id.
     */
    override fun getTraining(trainingId: TrainingId): DbTraining? {
        return mTrainingsBox
            .query()
            .equal(DbTraining_.serverId, trainingId.value, caseSensitive())
            .build().findFirst()
    }

    /**
     * Ids are unwrapped to their values so that one case-sensitive in-condition matches them all.
     */
    override fun getTrainings(ids: Set<TrainingId>): List<DbTraining> {
        return mTrainingsBox
            .query()
            .`in`(DbTraining_.serverId, ids.map { it.value }.toTypedArray(), caseSensitive())
            .build().find()
    }

    override fun getCategories(): List<DbTrainingCategory> {
        return mCategoriesBox.all
    }

    override fun saveTrainings(trainings: List<DbTraining>) {
        // ObjectBox put inserts objects whose id is zero and overwrites those whose id already
        // exists.
        mTrainingsBox.put(trainings)
    }

    override fun saveTraining(training: DbTraining) {
        mTrainingsBox.put(training)
    }

    override fun replaceCategories(categories: List<DbTrainingCategory>) {
        // Removal and insert share one transaction, so a failing put rolls back the removal and
        // the old categories stay.
        runInTx {
            mCategoriesBox.removeAll()
            mCategoriesBox.put(categories)
        }
    }

    override fun removeTrainings(ids: Set<TrainingId>) {
        runInTx {
            // Trainings are loaded from the store so that their sessions and enrollments come from
            // the stored relations. Ids with no match are skipped.
            mTrainingsBox.query()
                .`in`(DbTraining_.serverId, ids.map { it.value }.toTypedArray(), caseSensitive())
                .build().find()
                .forEach { training ->
                    removeSessions(training.sessions)
                    removeEnrollments(training.enrollments)
                    // The training is removed last, after its sessions and enrollments, so none of
                    // them are left behind.
                    mTrainingsBox.remove(training)
                }
        }
    }

    override fun removeEnrollments(enrollments: List<DbTrainingEnrollment>) {
        mEnrollmentsBox.remove(enrollments)
    }

    override fun removeSessions(sessions: List<DbSession>) {
        // Opens no transaction of its own. Callers that need the removals to happen together wrap
        // it in runInTx, as removeTrainings does.
        sessions.forEach { session ->
            mMeetingsBox.remove(session.meetings)
            mSessionBox.remove(session)
        }
    }

    override fun runInTx(action: () -> Unit) {
        // The block runs in an ObjectBox write transaction, which commits on normal return and is
        // aborted if the block throws.
        boxStore.runInTx {
            action.invoke()
        }
    }

    override fun clear() {
        // All five boxes are emptied in one transaction.
        runInTx {
            mTrainingsBox.removeAll()
            mEnrollmentsBox.removeAll()
            mSessionBox.removeAll()
            mMeetingsBox.removeAll()
            mCategoriesBox.removeAll()
        }
    }
}
