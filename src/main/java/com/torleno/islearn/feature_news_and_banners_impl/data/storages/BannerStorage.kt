/*
 * Keeps the banner list in an ObjectBox box of DbBanner rows, mapping to and from the Banner model
 * with its own NewsDateMapper. Reads return every stored row in ascending local id order; writes
 * swap the whole list at once inside a transaction, and clear empties the box.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.storages

import com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.IBannersStorage
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.Banner
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class BannerStorage @Inject constructor(
    @Suppress("unused") private val coroutineContextProvider: CoroutineContextProvider,
    boxStore: BoxStore,
) : IBannersStorage {

    private val mBox = boxStore.boxFor(DbBanner::class.java)
    private val mMapper = NewsDateMapper()

    /**
     * Loads every row into memory and sorts by local id before mapping; an empty box yields an
     * empty list.
     */
    override fun getBanners(): List<Banner> = mBox.all.sortedBy { it.id }.map(mMapper::fromDb)

    override fun replace(banners: List<Banner>) {
        // The removal and the new rows commit together, so a put that fails leaves the old banners
        // in place, and an empty input leaves the box empty.
        mBox.store.runInTx {
            mBox.removeAll()
            mBox.put(banners.map(mMapper::toDb))
        }
    }

    override fun clear() = mBox.removeAll()
}
