/*
 * Stores recent queries in an ObjectBox box and exposes them newest first. addQuery, in one
 * transaction, removes entries that match the query on the lower-case field, stores it with the
 * current date and trims the box to ten. deleteQuery uses the same lookup.
 */
package com.torleno.islearn.search.repository

import com.torleno.islearn.coreobjectbox.db.DbRecentSearchQuery
import com.torleno.islearn.coreobjectbox.db.DbRecentSearchQuery_
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.search.domain.repository.ISearchRepository
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Keeps the recent queries in ObjectBox: a query typed again, in any case, moves to the top
 * instead of showing twice, and only the latest ones are kept.
 */
class SearchRepository @Inject constructor(
    boxStore: BoxStore,
    private val dateProvider: IDateProvider,
) : ISearchRepository {

    private val mBox = boxStore.boxFor(DbRecentSearchQuery::class.java)

    /**
     * subscribe().toFlow() emits the whole box on collection and again after each change, so every
     * emission is re-sorted and reduced to strings.
     */
    override fun getRecentQueries(): Flow<List<String>> = mBox.query().build().subscribe().toFlow()
        .map { queries -> queries.sortedByDescending { it.date }.map { it.query } }

    override fun addQuery(query: String) {
        mBox.store.runInTx {
            val same = find(query)
            mBox.remove(same)
            mBox.put(DbRecentSearchQuery().apply {
                this.query = query
                date = dateProvider.currentDate
            })
            // With eleven entries, sorting newest first and dropping ten leaves only the oldest,
            // which is removed; with ten or fewer, nothing is removed.
            mBox.all.sortedByDescending { it.date }.drop(MAX_QUERIES).let(mBox::remove)
        }
    }

    override fun deleteQuery(query: String) {
        mBox.remove(find(query))
    }

    override fun clear() = mBox.removeAll()

    private fun find(query: String) = mBox.query()
        .equal(DbRecentSearchQuery_.lowerCaseQuery, query.lowercase(), QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build().find()

    private companion object {
        const val MAX_QUERIES = 10
    }
}
