/*
 * Holds comparison helpers for the to-do list and catalog list. sortItems chains four comparators,
 * and each one is used only when the previous one ties: most recent attemptTabLastViewDate first,
 * then in-progress before other items, then failed before other items, then title ascending.
 * sortCatalogItems works separately: items with an entry in ratingMap come first, ordered by
 * rating from highest to lowest, and the remaining items follow, ordered by title. The public
 * compareBy* functions return a negative value when item1 should come first.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem

import java.util.Date

object ToDoListSorter {

    /**
     * Sorts a list of BaseContentItem objects by multiple criteria.
     *
     * @param items The list of BaseContentItem objects to be sorted.
     * @return A sorted list of BaseContentItem objects.
     */
    fun sortItems(items: List<BaseContentItem>): List<BaseContentItem> {
        return items.sortedWith { item1, item2 ->
            var comparisonResult = compareByLastViewDate(item1, item2)
            if (comparisonResult == 0) {
                // This step is reached only when the view dates compared equal, so two in-progress
                // items also tie here, because that branch compares the same dates again.
                comparisonResult = compareByProgressStatus(item1, item2)
                if (comparisonResult == 0) {
                    comparisonResult = compareByFailedStatus(item1,item2)
                    if (comparisonResult == 0) {
                        comparisonResult = compareByTitle(item1, item2)
                    }
                }
            }
            comparisonResult
        }
    }

    fun sortCatalogItems(
        items: List<BaseContentItem>,
        ratingMap: Map<Long, Float>
    ): List<BaseContentItem> {
        val ratedItems = mutableListOf<BaseContentItem>()
        val unRatedItems = mutableListOf<BaseContentItem>()

        items.forEach {
            if (ratingMap[it.id] != null) {
                ratedItems.add(it)
            } else {
                unRatedItems.add(it)
            }
        }

        // sortedByDescending is stable, so items with equal ratings keep their input order. For
        // example, ratings 3.0 and 4.5 put the 4.5 item first, and then all unrated items are
        // appended in title order.
        return ratedItems.map { Pair(it, ratingMap[it.id]) }.sortedByDescending {
            it.second
        }.map {
            it.first
        } + unRatedItems.sortedBy {
            it.title
        }
    }

    private fun isInProgress(item: BaseContentItem): Boolean {
        return item.progress.status in ContentStatusGroups.IN_PROGRESS_CONTENT
    }

    fun compareByProgressStatus(item1: BaseContentItem, item2: BaseContentItem): Int {
        val isItem1InProgress = isInProgress(item1)
        val isItem2InProgress = isInProgress(item2)
        return when {
            isItem1InProgress && isItem2InProgress -> compareByLastViewDate(item1, item2)
            // An item in progress sorts before one that is not, and two items that are both not in
            // progress tie.
            !isItem1InProgress && isItem2InProgress -> 1
            isItem1InProgress && !isItem2InProgress -> -1
            else -> 0
        }
    }

    private fun getLastViewDate(item: BaseContentItem): Date? {
        return item.progress.attemptTabLastViewDate
    }

    private fun compareDates(date1: Date, date2: Date): Int {
        // The order is reversed so that later dates come first. For example, date1 at 200 ms and
        // date2 at 100 ms give -1, which puts item1 ahead.
        return if (date1 < date2) {
            1
        } else if (date1 > date2) {
            -1
        } else {
            0
        }
    }

    fun compareByLastViewDate(item1: BaseContentItem, item2: BaseContentItem): Int {
        val date1 = getLastViewDate(item1)
        val date2 = getLastViewDate(item2)

        return when {
            date1 != null && date2 != null -> compareDates(date1, date2)
            // An item with no view date sorts after any item that has one, and two items with no
            // date tie.
            date1 == null && date2 != null -> 1
            date1 != null && date2 == null -> -1
            else -> 0
        }
    }

    private fun isFailed(item: BaseContentItem): Boolean {
        return item.progress.status in ContentStatusGroups.FAILED_CONTENT
    }

    fun compareByFailedStatus(item1: BaseContentItem, item2: BaseContentItem): Int {
        val isItem1Failed = isFailed(item1)
        val isItem2Failed = isFailed(item2)
        return when {
            // A failed item sorts before one that has not failed.
            !isItem1Failed && isItem2Failed -> 1
            isItem1Failed && !isItem2Failed -> -1
            else -> 0
        }
    }

    fun compareByTitle(item1: BaseContentItem, item2: BaseContentItem): Int {
        return when {
            // String comparison works on char values and is case-sensitive, so "Zeta" sorts before
            // "alpha".
            item1.title > item2.title -> 1
            item1.title < item2.title -> -1
            else -> 0
        }
    }
}
