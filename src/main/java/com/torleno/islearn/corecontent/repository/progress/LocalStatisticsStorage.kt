/*
 * Keeps content-view statistics in ObjectBox as two linked tables: DbStat rows, one per view
 * session keyed by content and course, and DbStatData rows that hold serialized statistics entries
 * and point back to their session through statId. A session is created by newViewStatistics,
 * filled by the updateViewStatistics and createViewStatistics methods, and marked not busy by the
 * setViewStatisticsFinished methods. The getViewStatistics methods then read only sessions whose
 * busy flag is false and attach their entries. A null course is stored as -1 in lpId and turned
 * back into null on read.
 */
package com.torleno.islearn.corecontent.repository.progress

import com.torleno.islearn.corecontent.domain.progress.ContentViewStatistics
import com.torleno.islearn.corecontent.domain.progress.ContentViewStatisticsEntry
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.StatDataId
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.progress.ViewStatistics
import com.torleno.islearn.corecontent.domain.progress.ViewStatisticsId
import com.torleno.islearn.corecontent.repository.utils.JsonUtils
import com.torleno.islearn.coreobjectbox.db.progress.DbStat
import com.torleno.islearn.coreobjectbox.db.progress.DbStatData
import com.torleno.islearn.coreobjectbox.db.progress.DbStatData_
import com.torleno.islearn.coreobjectbox.db.progress.DbStat_
import com.torleno.islearn.coreobjectbox.extensions.caseSensitive
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import io.objectbox.BoxStore

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import org.json.JSONObject

/**
 * Хранилище статистики
 */
@FeatureScope
class LocalStatisticsStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val analyticsLogger: IAnalyticsLogger
) : ILocalStatisticStorage {
    /**
     * Box of DbStat session rows; the box on the next line holds their DbStatData entries.
     */
    private val mStatBox = boxStore.boxFor(DbStat::class.java)
    private val mStatEntriesBox = boxStore.boxFor(DbStatData::class.java)
    /**
     * Selects every session whose busy flag is false, for the parameterless getViewStatistics.
     */
    private val mAllReadyStatQuery =
        mStatBox.query()
            .equal(DbStat_.busy, false)
            .build()
    /**
     * Reused by the user-scoped getViewStatistics, which sets every parameter except busy before
     * each run, so busy stays false in this query.
     */
    private val mContentStatQuery = mStatBox.query()
        .equal(DbStat_.accountUrl, "", caseSensitive())
        .equal(DbStat_.accountId, 0)
        .equal(DbStat_.userId, 0)
        .equal(DbStat_.lpId, -1)
        .equal(DbStat_.contentId, 0)
        .equal(DbStat_.busy, false)
        .build()
    /**
     * Entries of one session in ascending id order; getEntriesFor sets statId before each run.
     */
    private val mViewStatQuery = mStatEntriesBox.query()
        .equal(DbStatData_.statId, 0)
        .order(DbStatData_.id)
        .build()

    /**
     * Empties both tables, sessions and their entries.
     */
    override fun clear() {
        mStatBox.removeAll()
        mStatEntriesBox.removeAll()
    }

    override fun newViewStatistics(viewStatistic: ViewStatistics): ViewStatisticsId {
        // Creation time is stored in whole seconds, e.g. 5999 ms becomes 5.
        val time = System.currentTimeMillis() / 1000
        val viewStatistics = viewStatistic.asEntity().copy(time = time)
        // The returned id is the key that the id-based update and create methods later use to find
        // this session.
        return ViewStatisticsId(mStatBox.put(viewStatistics))
    }

    override fun newViewStatisticsIfNotExist(viewStatistic: ViewStatistics) {
        // Existence is checked by user, access key and content only, so no second session is
        // created for the same content in another course.
        val stat = mStatBox.query()
            .equal(DbStat_.userId, viewStatistic.userId)
            .equal(DbStat_.keyAccess, viewStatistic.accessKey, caseSensitive())
            .equal(DbStat_.contentId, viewStatistic.contentId)
            .build()
            .find()
        if (stat.isNotEmpty()) {
            return
        }
        val time = System.currentTimeMillis() / 1000
        val viewStatistics = viewStatistic.asEntity().copy(time = time)
        mStatBox.put(viewStatistics)
    }

    override fun updateLastState(contentId: Long, courseId: Long?, lastState: String) {
        // Looks the session up by content and course only; if none exists the call does nothing.
        val stat = getStat(contentId, courseId) ?: return
        stat.lastState = lastState
        mStatBox.put(stat)
        // Releases the ObjectBox resources held by the calling thread after the write.
        boxStore.closeThreadResources()
    }

    override fun getLastState(contentId: Long, courseId: Long?): String {
        // Falls back to an empty string when there is no session or no saved state.
        return getStat(contentId, courseId)?.lastState ?: ""
    }

    override fun updateViewStatistics(
        contentId: Long,
        courseId: Long?,
        startPosition: Long,
        endPosition: Long
    ) {
        val entryState = createEntryState(startPosition, endPosition)
        val stat = getStat(contentId, courseId) ?: return
        // Each call appends a new entry instead of changing an existing one.
        mStatEntriesBox.put(DbStatData(0, stat.id, entryState))
        boxStore.closeThreadResources()
    }

    private fun createEntryState(startPosition: Long, endPosition: Long) =
        try {
            // Builds a JSON position range, e.g. start 10 and end 25 give {"begin":10,"end":25};
            // on failure the error is logged and an empty string is returned, which the caller
            // still stores as an entry.
            JSONObject()
                .put("begin", startPosition)
                .put("end", endPosition)
                .toString()
        } catch (
            @Suppress("TooGenericExceptionCaught") e: Throwable
        ) {
            analyticsLogger.log(e)
            ""
        }

    override fun updateViewStatistics(
        contentId: Long,
        courseId: Long?,
        state: String,
        breakViewChain: Boolean
    ) {
        val stat = getStat(contentId, courseId) ?: return
        // attempts works as a flag, not a counter: 1 when the caller breaks the view chain,
        // otherwise 0.
        stat.attempts = if (breakViewChain) 1 else 0
        mStatBox.put(stat)
        // Overwrites the newest entry of the session, found by highest id; a new entry with id 0
        // is created only when the session has none yet.
        val statData = mStatEntriesBox.query()
            .equal(DbStatData_.statId, stat.id)
            .orderDesc(DbStatData_.id)
            .build()
            .findFirst()
            ?: DbStatData(0, stat.id, null)
        statData.stats = prepareStatistics(state)
        mStatEntriesBox.put(statData)
        boxStore.closeThreadResources()
    }

    override fun updateViewStatistics(
        id: ViewStatisticsId,
        statistics: String,
        breakViewChain: Boolean
    ) {
        // Same as the overload above, but the session is addressed directly by its id instead of
        // by content and course.
        val stat = mStatBox.get(id.value) ?: return
        stat.attempts = if (breakViewChain) 1 else 0
        mStatBox.put(stat)
        val statData = mStatEntriesBox.query()
            .equal(DbStatData_.statId, stat.id)
            .orderDesc(DbStatData_.id)
            .build()
            .findFirst()
            ?: DbStatData(0, stat.id, null)
        statData.stats = prepareStatistics(statistics)
        mStatEntriesBox.put(statData)
        boxStore.closeThreadResources()
    }

    override fun createViewStatistics(
        id: ViewStatisticsId,
        statistics: String,
        breakViewChain: Boolean
    ): StatDataId? {
        val stat = mStatBox.get(id.value) ?: return null
        stat.attempts = if (breakViewChain) 1 else 0
        mStatBox.put(stat)
        // Always adds a fresh entry; put fills in its id, which is returned so the caller can
        // later rewrite this exact entry.
        val statData = DbStatData(0, stat.id, null)
        statData.stats = prepareStatistics(statistics)
        mStatEntriesBox.put(statData)
        boxStore.closeThreadResources()
        return StatDataId(statData.id)
    }

    override fun updateViewStatistics(
        viewStatisticsId: ViewStatisticsId,
        statDataId: StatDataId,
        statistics: String,
        breakViewChain: Boolean
    ) {
        val stat = mStatBox.get(viewStatisticsId.value) ?: return
        mStatBox.put(stat)
        // Only the entry with this id that also belongs to the given session is rewritten; if
        // there is no such entry, nothing is written.
        val statData = mStatEntriesBox.query()
            .equal(DbStatData_.statId, stat.id)
            .equal(DbStatData_.id, statDataId.value)
            .orderDesc(DbStatData_.id)
            .build()
            .findFirst()
            ?: return
        statData.stats = prepareStatistics(statistics)
        mStatEntriesBox.put(statData)
        boxStore.closeThreadResources()
    }

    override fun setViewStatisticsFinished(contentId: Long, courseId: Long?) {
        val stat = getStat(contentId, courseId) ?: return
        // Clearing busy makes the session visible to both getViewStatistics queries.
        stat.busy = false
        mStatBox.put(stat)
        boxStore.closeThreadResources()
    }

    override fun setAllViewStatisticsFinished() {
        // Loads every session, clears busy on each and writes them all back in one batch put.
        val stats = mStatBox.all
        stats.forEach {
            it.busy = false
        }
        mStatBox.put(stats)
        boxStore.closeThreadResources()
    }

    override fun getViewStatistics(
        user: LearnUser,
        contentId: Long,
        courseId: Long?
    ): List<ContentViewStatistics> {
        // These parameters replace those of the previous call on the shared query; a null course
        // matches the stored -1.
        return mContentStatQuery
            .setParameter(DbStat_.accountUrl, user.accountUrl)
            .setParameter(DbStat_.accountId, user.accountId)
            .setParameter(DbStat_.userId, user.id)
            .setParameter(DbStat_.lpId, courseId ?: -1)
            .setParameter(DbStat_.contentId, contentId)
            .find()
            .map { val entries = getEntriesFor(it); it.asContentViewStatData(entries) }
    }

    override fun deleteViewStatistics(statId: Long) {
        // Entries are removed by statId first, then the session row itself.
        mStatEntriesBox.query()
            .equal(DbStatData_.statId, statId)
            .build()
            .remove()
        mStatBox.query()
            .equal(DbStat_.id, statId)
            .build()
            .remove()
    }

    override fun getViewStatistics(): List<ContentViewStatistics> {
        return mAllReadyStatQuery.find().map { val entries = getEntriesFor(it); it.asContentViewStatData(entries) }
    }

    /**
     * Returns the first session for this content and course, whatever its user or account, or
     * null.
     */
    private fun getStat(
        contentId: Long,
        courseId: Long?
    ) = mStatBox.query()
        .equal(DbStat_.contentId, contentId)
        .equal(DbStat_.lpId, courseId ?: -1)
        .build()
        .findFirst()

    private fun getEntriesFor(stat: DbStat): List<ContentViewStatisticsEntry> {
        return mViewStatQuery.setParameter(DbStatData_.statId, stat.id)
            .find()
            .map {
                // Each entry carries its session's enrollmentId; a null stats value becomes an
                // empty string.
                ContentViewStatisticsEntry(it.id, stat.enrollmentId, it.stats.orEmpty())
            }
    }

    /**
     * Decode string if it's encoded with json
     */
    private fun prepareStatistics(value: String): String {
        // Values that don't start with a double quote, such as {"a":1}, are returned unchanged.
        if (!value.startsWith("\"")) {
            return value
        }

        if (value.isEmpty()) {
            return ""
        }

        // Quoted values are decoded by JsonUtils, the u003C and u003E sequences are replaced, and
        // then one leading and one trailing double quote are each dropped if still present.
        return JsonUtils.decode(value)
            .replace("u003C", "\\<")
            .replace("u003E", "\\>")
            .let {
                if (it[0] == '"') {
                    it.substring(1)
                } else it
            }
            .let {
                if (it[it.length - 1] == '"') {
                    it.substring(0, it.length - 1)
                } else it
            }
    }

    /**
     * type is stored as the StatisticsType ordinal, so reordering that enum changes how existing
     * rows are read back.
     */
    private fun DbStat.asContentViewStatData(statList: List<ContentViewStatisticsEntry>) =
        ContentViewStatistics(
            statId = id,
            accountId = accountId,
            contentId = contentId,
            courseId = courseId(),
            enrollmentId = enrollmentId,
            attempts = attempts,
            accessKey = keyAccess,
            lastState = lastState,
            contentItemViewId = contentItemViewId,
            offline = offline,
            type = StatisticsType.values()[type],
            time = time,
            entries = statList
        )

    /**
     * Reverses the -1 encoding of a missing course.
     */
    private fun DbStat.courseId() = if (lpId == -1L) null else lpId

    /**
     * Id 0 lets ObjectBox assign a fresh id on put, and the trailing time 0 is replaced by the
     * callers through copy(time = ...).
     */
    private fun ViewStatistics.asEntity() =
        DbStat(
            0,
            contentId,
            courseId ?: -1L,
            enrollmentId,
            accountUrl,
            accountId,
            accountApiVersions,
            userId,
            attempts,
            accessKey,
            lastState,
            contentItemViewId,
            isOffline,
            true,
            type.ordinal,
            0
        )
}
