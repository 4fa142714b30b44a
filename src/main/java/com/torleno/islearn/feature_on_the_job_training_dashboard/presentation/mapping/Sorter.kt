/*
 * Orders dashboard items by one of five sort types. sort keeps every item before the first item of
 * type 4 or 5 in its given order, and sorts only the rest with the comparator picked for the
 * SortType. Each comparator reads a key through the private extension getters, which turn other
 * item types and missing data into sentinel values. Ties are broken by compareByAlphabet on the
 * title.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Progress
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem

import javax.inject.Inject

class Sorter @Inject constructor() {

    /**
     * Items with a result sort before NO_SESSIONS items, and among those the higher result comes
     * first. For example, 80, 50 and NO_RESULT (-1.0) come out as 80, 50, -1.0, followed by any
     * NO_SESSIONS items.
     */
    private val mIncreaseResultComparator = Comparator<DashboardItem> { o1, o2 ->
        if (o1.getResult() != NO_SESSIONS && o2.getResult() == NO_SESSIONS) return@Comparator -1
        if (o1.getResult() == NO_SESSIONS && o2.getResult() != NO_SESSIONS) return@Comparator 1
        if (o1.getResult() > o2.getResult()) return@Comparator -1
        if (o1.getResult() < o2.getResult()) return@Comparator 1
        compareByAlphabet(o1.getTitle(), o2.getTitle())
    }

    /**
     * Same NO_SESSIONS rule as above, but lower results come first: 80, 50 and -1.0 come out as
     * -1.0, 50, 80, so an employee with sessions but no average leads.
     */
    private val mDecreaseResultComparator = Comparator<DashboardItem> { o1, o2 ->
        if (o1.getResult() != NO_SESSIONS && o2.getResult() == NO_SESSIONS) return@Comparator -1
        if (o1.getResult() == NO_SESSIONS && o2.getResult() != NO_SESSIONS) return@Comparator 1
        if (o1.getResult() < o2.getResult()) return@Comparator -1
        if (o1.getResult() > o2.getResult()) return@Comparator 1
        compareByAlphabet(o1.getTitle(), o2.getTitle())
    }

    /**
     * Larger attention totals come first, and items of other types get Int.MIN_VALUE, so they sink
     * to the end.
     */
    private val mNeedAttentionComparator = Comparator<DashboardItem> { o1, o2 ->
        if (o1.getLevelOfNeedForAttention() > o2.getLevelOfNeedForAttention()) return@Comparator -1
        if (o1.getLevelOfNeedForAttention() < o2.getLevelOfNeedForAttention()) return@Comparator 1
        compareByAlphabet(o1.getTitle(), o2.getTitle())
    }

    /**
     * Departments always precede other items, and among departments fewer employees come first.
     * Non-department items all get Int.MIN_VALUE, so they tie and are ordered by title alone.
     */
    private val mIncreaseEmployeeCountComparator = Comparator<DashboardItem> { o1, o2 ->
        if (o1 is DashboardItem.Department && o2 !is DashboardItem.Department) return@Comparator -1
        if (o1 !is DashboardItem.Department && o2 is DashboardItem.Department) return@Comparator 1
        if (o1.getEmployeeCount() < o2.getEmployeeCount()) return@Comparator -1
        if (o1.getEmployeeCount() > o2.getEmployeeCount()) return@Comparator 1
        compareByAlphabet(o1.getTitle(), o2.getTitle())
    }

    private val mDecreaseEmployeeCountComparator = Comparator<DashboardItem> { o1, o2 ->
        if (o1 is DashboardItem.Department && o2 !is DashboardItem.Department) return@Comparator -1
        if (o1 !is DashboardItem.Department && o2 is DashboardItem.Department) return@Comparator 1
        if (o1.getEmployeeCount() > o2.getEmployeeCount()) return@Comparator -1
        if (o1.getEmployeeCount() < o2.getEmployeeCount()) return@Comparator 1
        compareByAlphabet(o1.getTitle(), o2.getTitle())
    }

    /**
     * A department's result is its filled progress percent, and any other progress counts as no
     * sessions. An employee with zero sessions gets NO_SESSIONS. One with sessions but a null
     * average gets NO_RESULT, which the comparators treat as an ordinary low score.
     */
    private fun DashboardItem.getResult(): Double {
        return when (this) {
            is DashboardItem.Department -> {
                when (val progress = statistics.progress) {
                    is Progress.Fill -> {
                        progress.percent
                    }
                    else -> {
                        NO_SESSIONS
                    }
                }
            }
            is DashboardItem.Employee -> {
                if (employee.statistic.sessionCount == 0) {
                    NO_SESSIONS
                } else employee.statistic.sessionAverageResult ?: NO_RESULT
            }
            else -> {
                // Double.MIN_VALUE is the smallest positive Double, so other item types rank as a
                // score just above 0 rather than with NO_SESSIONS.
                Double.MIN_VALUE
            }
        }
    }

    /**
     * Items of other types get an empty title, which compareByAlphabet places after every
     * non-empty title.
     */
    private fun DashboardItem.getTitle(): String {
        return when (this) {
            is DashboardItem.Department -> {
                name
            }
            is DashboardItem.Employee -> {
                employee.name
            }
            else -> ""
        }
    }

    /**
     * The level is the sum of the counts on the item's attention labels, so labels with counts 2
     * and 3 give 5.
     */
    private fun DashboardItem.getLevelOfNeedForAttention(): Int {
        return when (this) {
            is DashboardItem.Department -> {
                attentionLabels.sumOf { it.count }
            }
            is DashboardItem.Employee -> {
                attentionLabels.sumOf { it.count }
            }
            else -> {
                Int.MIN_VALUE
            }
        }
    }

    private fun DashboardItem.getEmployeeCount(): Int {
        return when (this) {
            is DashboardItem.Department -> {
                employeeCount
            }
            is DashboardItem.Employee -> {
                Int.MIN_VALUE
            }
            else -> {
                Int.MIN_VALUE
            }
        }
    }

    fun sort(items: List<DashboardItem>, sortType: SortType): List<DashboardItem> {
        val targetItems = mutableListOf<DashboardItem>()
        val bottomItems = mutableListOf<DashboardItem>()
        // Everything from the first item of type 4 or 5 onward is sorted; earlier items keep their order
        run loop@{
            // return@loop leaves the run block once the whole tail has been copied in one step. If
            // no item has type 4 or 5, every item lands in targetItems and the input order is
            // kept.
            items.forEachIndexed { index, dashboardItem ->
                when (dashboardItem.type) {
                    4, 5 -> {
                        bottomItems.addAll(items.subList(index, items.size))
                        return@loop
                    }
                    else -> targetItems.add(dashboardItem)
                }
            }
        }

        val comparator = when (sortType) {
            SortType.INCREASE_RESULT -> mIncreaseResultComparator
            SortType.DECREASE_RESULT -> mDecreaseResultComparator
            SortType.NEED_ATTENTION -> mNeedAttentionComparator
            SortType.INCREASE_EMPLOYEE_COUNT -> mIncreaseEmployeeCountComparator
            SortType.DECREASE_EMPLOYEE_COUNT -> mDecreaseEmployeeCountComparator
        }
        // The sorted tail is appended after the untouched head, and an empty input gives an empty
        // list.
        return targetItems.plus(bottomItems.sortedWith(comparator))
    }

    /**
     * An empty title sorts after a non-empty one; two empty ones compare as 0. Titles starting
     * with a symbol or space come before those starting with a letter or digit. Otherwise the
     * order ignores case.
     */
    private fun compareByAlphabet(title1: String, title2: String): Int {
        // false orders before true, so ("", "A") gives 1 and the empty title sorts last.
        if (title1.isEmpty() || title2.isEmpty()) return title1.isEmpty().compareTo(title2.isEmpty())
        return when {
            !title1.first().isLetterOrDigit() && title2.first().isLetterOrDigit() -> -1
            title1.first().isLetterOrDigit() && !title2.first().isLetterOrDigit() -> 1
            else -> title1.compareTo(title2, ignoreCase = true)
        }
    }

    /**
     * Both sentinels are negative; only NO_SESSIONS is matched exactly by the result comparators,
     * while NO_RESULT is compared like any other score.
     */
    companion object {
        private const val NO_RESULT = -1.0
        private const val NO_SESSIONS = -2.0
    }
}
