package com.torleno.islearn.corefeature.pager

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads a list page by page from [dataSource]; every change shows in [pagerData]. The filter of
 * each call is handed to the data source as is, so it must be of the type the source takes.
 */
class Pager(
    dataSource: DataSource<*>,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    @Suppress("UNCHECKED_CAST")
    private val mDataSource = dataSource as DataSource<Any?>
    private val mMutex = Mutex()
    private val mPagerData = MutableStateFlow(PagerData.default())

    val pagerData: StateFlow<PagerData> get() = mPagerData.asStateFlow()

    /**
     * Drops what was loaded and loads the first page again.
     */
    suspend fun refresh(filter: Any?) = load(filter, fromStart = true)

    /**
     * Loads the next page, unless one is loading, the last one failed or the end was reached.
     */
    suspend fun next(filter: Any?) {
        if (mPagerData.value.tail == null) load(filter, fromStart = false)
    }

    /**
     * Loads again the page that failed.
     */
    suspend fun retry(filter: Any?) {
        if (mPagerData.value.tail is PagerData.Tail.Error) load(filter, fromStart = false)
    }

    private suspend fun load(filter: Any?, fromStart: Boolean) = mMutex.withLock {
        val pages = if (fromStart) emptyList() else mPagerData.value.pages
        mPagerData.value = PagerData(pages, PagerData.Tail.Loading)
        val result = withContext(coroutineContextProvider.io) {
            mDataSource.getNextPage(pages.lastOrNull(), filter)
        }
        mPagerData.value = when (result) {
            is DataSource.Result.Success -> PagerData(
                pages = pages + Page(result.items, result.nextKey),
                tail = if (result.nextKey == null) PagerData.Tail.End else null
            )
            is DataSource.Result.Error -> PagerData(pages, PagerData.Tail.Error(result.throwable))
        }
    }
}
