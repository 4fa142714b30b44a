package com.torleno.islearn.search.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * The user's recent search queries, newest first.
 */
interface ISearchRepository {
    fun getRecentQueries(): Flow<List<String>>

    fun addQuery(query: String)

    fun deleteQuery(query: String)

    fun clear()
}
