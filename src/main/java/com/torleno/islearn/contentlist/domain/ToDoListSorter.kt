/*
 * Sorts content items for a to-do list with a chained comparator. Most recently viewed items come
 * first and never-viewed items come last; ties are broken by in-progress status, then failed
 * status, then title. Each step returns a negative number when the first item should come first,
 * and the next step runs only on a tie.
 */
package com.torleno.islearn.contentlist.domain

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import java.util.Date

object ToDoListSorter {
    fun sortItems(items: List<BaseContentItem>): List<BaseContentItem> {
        // Copies the input so sortWith sorts this copy in place and the caller's list is left
        // unchanged.
        val contentList = items.toMutableList()

        contentList.sortWith(Comparator { t1, t2 ->
            var r = compareByLastViewDate(t1, t2)
            if (r == 0) {
                r = compareByProgressStatus(t1, t2)
                if (r == 0) {
                    r = compareByFailedStatus(t1, t2)
                    if (r == 0) {
                        r = compareByTitle(t1, t2)
                    }
                }
            }
            return@Comparator r
        })
        return contentList
    }

    private fun isInProgress(item: BaseContentItem): Boolean {
        return ContentStatusGroups.IN_PROGRESS_CONTENT.contains(item.progress.status)
    }

    internal fun compareByProgressStatus(item1: BaseContentItem, item2: BaseContentItem): Int {
        val t1InProgress = isInProgress(item1)
        val t2InProgress = isInProgress(item2)

        return when {
            // From sortItems this runs only after the date comparison has tied, so it returns 0
            // there and the failed check decides.
            t1InProgress && t2InProgress -> compareByLastViewDate(item1, item2)
            !t1InProgress && t2InProgress -> 1
            t1InProgress && !t2InProgress -> -1
            else -> 0
        }
    }

    private fun getLastViewDate(item: BaseContentItem): Date? {
        return item.progress.lastViewDate
    }

    private fun compareDates(t1Date: Date, t2Date: Date): Int =
        when {
            // The result is reversed, so a later date gives -1 and sorts first, which makes the
            // order newest first.
            t1Date < t2Date -> 1
            t1Date > t2Date -> -1
            else -> 0
        }

    internal fun compareByLastViewDate(item1: BaseContentItem, item2: BaseContentItem): Int {
        val t1Date = getLastViewDate(item1)
        val t2Date = getLastViewDate(item2)
        return when {
            t1Date != null && t2Date != null -> compareDates(t1Date, t2Date)
            // Undated items sort after dated ones, and two undated items tie.
            t1Date == null && t2Date != null -> 1
            t1Date != null && t2Date == null -> -1
            else -> 0
        }
    }

    private fun isFailed(item: BaseContentItem): Boolean {
        val group =  ContentStatusGroups.FAILED_CONTENT

        val itemStatus = item.progress.status
        return group.contains(itemStatus)
    }

    internal fun compareByFailedStatus(item1: BaseContentItem, item2: BaseContentItem): Int {
        val t1Failed = isFailed(item1)
        val t2Failed = isFailed(item2)

        return when {
            // Failed items sort before non-failed ones; two failed or two non-failed items tie.
            !t1Failed && t2Failed -> 1
            t1Failed && !t2Failed -> -1
            else -> 0
        }
    }

    /**
     * Uses case-sensitive String comparison, so an uppercase initial sorts before any lowercase
     * one.
     */
    internal fun compareByTitle(t1Item: BaseContentItem, t2Item: BaseContentItem): Int = when {
        t1Item.title > t2Item.title -> 1
        t1Item.title < t2Item.title -> -1
        else -> 0
    }
}
