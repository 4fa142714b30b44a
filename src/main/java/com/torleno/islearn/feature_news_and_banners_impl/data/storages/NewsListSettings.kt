/*
 * Persists the paging bookkeeping of the news list in a Preferences DataStore taken from the
 * context: the last loaded page number, the list version and the last publication date, next to a
 * fixed page size and prefetch distance. Getters read the first snapshot of the store's data flow,
 * setters each run one edit, and clear wipes every key in that store.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.storages

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.INewsListSettings
import com.torleno.islearn.feature_news_and_banners_impl.di.unreadNewsDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.threeten.bp.ZonedDateTime

class NewsListSettings @Inject constructor(
    context: Context,
) : INewsListSettings {

    private val mDataStore = context.unreadNewsDataStore

    override val pageSize: Int = PAGE_SIZE

    override val prefetchDistance: Int = PREFETCH_DISTANCE

    /**
     * A missing key reads as 0, so before any page is saved the mediator's first append asks for
     * page 0 + 1 = 1.
     */
    override suspend fun getLastLoadedPage(): Int = mDataStore.data.first()[LAST_LOADED_PAGE] ?: 0

    override suspend fun setLastLoadedPage(page: Int) {
        mDataStore.edit { it[LAST_LOADED_PAGE] = page }
    }

    /**
     * Null until a version has been set, and again after clear.
     */
    override suspend fun getListVersion(): String? = mDataStore.data.first()[LIST_VERSION]

    override suspend fun setListVersion(version: String) {
        mDataStore.edit { it[LIST_VERSION] = version }
    }

    /**
     * The date is stored as a server date-time string and parsed back on read;
     * distinctUntilChanged drops emissions where an edit to another key leaves the parsed date
     * equal.
     */
    override val lastPublicationDate: Flow<ZonedDateTime?> =
        mDataStore.data.map { it[LAST_PUBLICATION_DATE]?.let(ZonedDateTimeUtils::parseZonedDateTime) }.distinctUntilChanged()

    override suspend fun setLastPublicationDate(date: ZonedDateTime) {
        mDataStore.edit { it[LAST_PUBLICATION_DATE] = ZonedDateTimeUtils.asServerDateTime(date) }
    }

    override suspend fun clear() {
        mDataStore.edit { it.clear() }
    }

    private companion object {
        const val PAGE_SIZE = 10
        const val PREFETCH_DISTANCE = 3
        val LAST_LOADED_PAGE = intPreferencesKey("last_loaded_page")
        val LIST_VERSION = stringPreferencesKey("list_version")
        val LAST_PUBLICATION_DATE = stringPreferencesKey("last_publication_date")
    }
}
