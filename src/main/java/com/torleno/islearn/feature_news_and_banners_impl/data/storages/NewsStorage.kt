/*
 * Holds the paged news feed in an ObjectBox box of DbNews rows, each tagged with the page it came
 * from, and maps them to News through the injected NewsDateMapper. Pages are written whole: saving
 * page n drops page n and every later page before the new rows go in, then listeners are told.
 * Lookups scan all rows in memory; listeners are called on save and clear.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.storages

import com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.INewsStorage
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

@FeatureScope
class NewsStorage @Inject constructor(
    @Suppress("unused") private val coroutineContextProvider: CoroutineContextProvider,
    boxStore: BoxStore,
    private val mapper: NewsDateMapper,
) : INewsStorage {

    private val mBox = boxStore.boxFor(DbNews::class.java)
    /**
     * Copy-on-write lets a listener add or remove listeners while being notified without breaking
     * the loop.
     */
    private val mListeners = CopyOnWriteArrayList<() -> Unit>()

    override fun getPage(page: Int): List<News> = mBox.all.filter { it.page == page }.sortedBy { it.id }.map(mapper::fromDb)

    override fun hasPage(page: Int): Boolean = mBox.all.any { it.page == page }

    override fun getNews(id: NewsId): News? = mBox.all.find { it.serverId == id.value }?.let(mapper::fromDb)

    override fun savePage(page: Int, news: List<News>) {
        mBox.store.runInTx {
            // Dropping later pages too keeps pages contiguous: saving page 2 over stored pages 1
            // to 4 leaves page 1 plus the new page 2, so stale pages 3 and 4 can't follow fresh
            // data.
            mBox.remove(mBox.all.filter { it.page >= page })
            mBox.put(news.map { mapper.toDb(it, page) })
        }
        notifyChanged()
    }

    /**
     * The counters of a news item the device holds; one it no longer holds is left.
     */
    override fun update(news: News) {
        val stored = mBox.all.find { it.serverId == news.id.value } ?: return
        // Reusing the stored local id makes put overwrite that row instead of adding a second one,
        // and the row keeps its page.
        mBox.put(mapper.toDb(news, stored.page).apply { id = stored.id })
    }

    override fun clear() {
        mBox.removeAll()
        notifyChanged()
    }

    override fun addOnChangeListener(listener: () -> Unit) {
        mListeners += listener
    }

    override fun removeOnChangeListener(listener: () -> Unit) {
        mListeners -= listener
    }

    private fun notifyChanged() = mListeners.forEach { it() }
}
