package com.torleno.islearn.corefeature.pager

/**
 * The pages loaded so far and what follows them: nothing yet (null), a page loading, an error or
 * the end of the list.
 */
data class PagerData(
    val pages: List<Page>,
    val tail: Tail?,
) {
    val items: List<Any> get() = pages.flatMap { it.value }

    /**
     * The very first page failed, so there is nothing to show but the error.
     */
    val isFirstPageError: Boolean get() = pages.isEmpty() && tail is Tail.Error

    sealed interface Tail {
        data object Loading : Tail
        data class Error(val throwable: Any) : Tail
        data object End : Tail
    }

    companion object {
        fun default() = PagerData(pages = emptyList(), tail = null)
    }
}

val PagerData.Tail.asError: PagerData.Tail.Error? get() = this as? PagerData.Tail.Error

fun isNotError(tail: PagerData.Tail?): Boolean = tail !is PagerData.Tail.Error

fun isNotLoading(tail: PagerData.Tail?): Boolean = tail != PagerData.Tail.Loading
