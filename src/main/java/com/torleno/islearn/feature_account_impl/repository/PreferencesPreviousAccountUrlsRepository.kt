/*
 * Keeps up to three recently used URLs in private shared preferences, one per fixed key, newest
 * first. save moves a URL to the front and rewrites the slots, getAll reads the slots in order,
 * and removeAt clears one slot and then repacks the rest through save. Each public call runs on
 * the Default dispatcher, and each edit is committed synchronously.
 */
package com.torleno.islearn.feature_account_impl.repository

import android.content.Context
import android.content.SharedPreferences
import com.torleno.islearn.feature_account_impl.domain.login.IPreviousAccountUrlsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class PreferencesPreviousAccountUrlsRepository(context: Context) : IPreviousAccountUrlsRepository {

    companion object {
        private const val PREFERENCES_NAME = "PREFERENCES_ACCOUNTS_URLS"
        private const val ACCOUNT_URL_1 = "ACCOUNT_URL_1"
        private const val ACCOUNT_URL_2 = "ACCOUNT_URL_2"
        private const val ACCOUNT_URL_3 = "ACCOUNT_URL_3"
    }

    private val mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override suspend fun save(url: String) {
        withContext(Dispatchers.Default) {
            // Removing before inserting at index 0 keeps one copy of a URL. For example, stored
            // [a, b, c] with save(b) gives [b, a, c].
            val urlsCopy = getAll().toMutableList()
            urlsCopy.remove(url)
            urlsCopy.add(0, url)
            val editor = mPreferences.edit()
            try {
                // Only the first three entries are written. For example, stored [a, b, c] with
                // save(d) gives [d, a, b, c], and c is no longer kept.
                urlsCopy.getOrNull(0)
                    ?.let { editor.putString(ACCOUNT_URL_1, it) }
                urlsCopy.getOrNull(1)
                    ?.let { editor.putString(ACCOUNT_URL_2, it) }
                urlsCopy.getOrNull(2)
                    ?.let { editor.putString(ACCOUNT_URL_3, it) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            editor.commit()
        }
    }

    /**
     * Empty slots are skipped, so the list can be shorter than three. A gap also shifts later URLs
     * to lower indexes.
     */
    override suspend fun getAll(): List<String> = withContext(Dispatchers.Default) {
        val res = mutableListOf<String>()
        try {
            mPreferences.getString(ACCOUNT_URL_1, null)?.let { res.add(it) }
            mPreferences.getString(ACCOUNT_URL_2, null)?.let { res.add(it) }
            mPreferences.getString(ACCOUNT_URL_3, null)?.let { res.add(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return@withContext res
    }

    override suspend fun removeAt(position: Int) = withContext(Dispatchers.Default) {
        // Positions map straight to slot keys. Any other position, including a negative one,
        // returns without changes.
        val itemKey = when (position) {
            0 -> ACCOUNT_URL_1
            1 -> ACCOUNT_URL_2
            2 -> ACCOUNT_URL_3
            else -> null
        } ?: return@withContext

        val editor = mPreferences.edit()
        try {
            editor.remove(itemKey)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The commit must finish before repacking, so the getAll call inside the repack no longer
        // sees the removed URL.
        editor.commit()
        squashUrlsInMemory()
    }

    // Rewrites the stored urls so that they occupy the first slots without gaps
    private suspend fun squashUrlsInMemory() {
        val editor = mPreferences.edit()
        val urlsCopy = getAll()
        try {
            editor.remove(ACCOUNT_URL_1)
            editor.remove(ACCOUNT_URL_2)
            editor.remove(ACCOUNT_URL_3)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        editor.commit()
        // save() puts each url first, so the oldest one goes in first
        urlsCopy.asReversed().forEach { save(it) }
    }
}
