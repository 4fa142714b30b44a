package com.torleno.islearn.corefeature.pager

/**
 * Loads pages for a [Pager]: the first one when there is no previous page, else the one after it.
 */
interface DataSource<Param> {

    suspend fun getNextPage(previousPage: Page?, param: Param): Result

    sealed interface Result {
        /**
         * [nextKey] null means this was the last page.
         */
        data class Success(val items: List<Any>, val nextKey: Any?) : Result

        /**
         * [throwable] is the source's own error value, such as a gateway's error type.
         */
        data class Error(val throwable: Any) : Result
    }
}
