package com.torleno.islearn.feature_account_impl.repository

interface IPreviousAuthDataStorage {
    suspend fun getAll(): List<PreviousAuthData>

    /**
     * Puts the address first; an address already kept moves up with its new login.
     */
    suspend fun save(accountUrl: String, login: String)

    suspend fun removeAt(position: Int)
}
