/*
 * Stores, lists and removes by index previously used account URLs.
 */
package com.torleno.islearn.feature_account_impl.domain.login

interface IPreviousAccountUrlsRepository {

    suspend fun getAll(): List<String>

    suspend fun save(url: String)

    suspend fun removeAt(position: Int)
}
