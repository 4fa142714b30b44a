/*
 * Reorders the team list for the V2 dashboard. sort returns V1 lists untouched. For V2, it keeps
 * the leading items in place up to the first one whose itemType is 2 or 4. It then sorts that item
 * and everything after it with a comparator chosen from the SortType and the learning filter. Each
 * comparator reads values through the get helpers, which turn departments and learners into
 * progress, attention totals, learner counts, status ranks and titles, and it falls back to
 * compareByAlphabet on ties. The class holds no mutable state: the comparators are built once per
 * instance and only read the items.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping

import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionLabel
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingResult
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState

import javax.inject.Inject

class MyTeamSorter @Inject constructor(
    private val versionProvider: IDashboardVersionProvider
) {

    companion object {
        /**
         * Progress value that marks a department or learner with no enrollments. Every learning
         * comparator checks for it before comparing numbers, so such items go after all others in
         * both increasing and decreasing order, instead of leading the increasing one as -1.0
         * otherwise would.
         */
        private const val NO_ENROLLMENTS_LEVEL_OF_LEARNING = -1.0
    }

    /**
     * Orders by ascending progress, with no-enrollment items last and ties broken by title.
     * Example: progress values 40.0, 10.0 and -1.0 sort as 10.0, then 40.0, then the -1.0 item.
     */
    private val mIncreaseLearningComparator =
        Comparator<MyTeamItem> { item0, item1 ->
            when {
                getLevelOfLearning(item0) != NO_ENROLLMENTS_LEVEL_OF_LEARNING && getLevelOfLearning(item1) == NO_ENROLLMENTS_LEVEL_OF_LEARNING -> -1
                getLevelOfLearning(item0) == NO_ENROLLMENTS_LEVEL_OF_LEARNING && getLevelOfLearning(item1) != NO_ENROLLMENTS_LEVEL_OF_LEARNING -> 1
                getLevelOfLearning(item0) < getLevelOfLearning(item1) -> -1
                getLevelOfLearning(item0) > getLevelOfLearning(item1) -> 1
                else -> compareByAlphabet(getTitle(item0), getTitle(item1))
            }
        }

    /**
     * Used when a learning filter other than ALL is set. Enrolled departments come first. After
     * that, the eight level/status branches amount to ordering by status rank ascending and then
     * by progress ascending, because status wins whenever it disagrees with progress. Example: a
     * learner at 90.0 with rank 1 goes before one at 20.0 with rank 4.
     */
    private val mIncreaseLearningWithLearningFilterComparator =
        Comparator<MyTeamItem> { item0, item1 ->
            val status0 = getStatus(item0, true)
            val status1 = getStatus(item1, true)
            when {
                getLevelOfLearning(item0) != NO_ENROLLMENTS_LEVEL_OF_LEARNING && getLevelOfLearning(item1) == NO_ENROLLMENTS_LEVEL_OF_LEARNING -> -1
                getLevelOfLearning(item0) == NO_ENROLLMENTS_LEVEL_OF_LEARNING && getLevelOfLearning(item1) != NO_ENROLLMENTS_LEVEL_OF_LEARNING -> 1
                item0 is MyTeamItem.Department && item1 !is MyTeamItem.Department -> -1
                item0 !is MyTeamItem.Department && item1 is MyTeamItem.Department -> 1
                getLevelOfLearning(item0) > getLevelOfLearning(item1) && status0 > status1 -> 1
                getLevelOfLearning(item0) < getLevelOfLearning(item1) && status0 < status1 -> -1
                getLevelOfLearning(item0) > getLevelOfLearning(item1) && status0 < status1 -> -1
                getLevelOfLearning(item0) < getLevelOfLearning(item1) && status0 > status1 -> 1
                getLevelOfLearning(item0) > getLevelOfLearning(item1) && status0 == status1 -> 1
                getLevelOfLearning(item0) < getLevelOfLearning(item1) && status0 == status1 -> -1
                getLevelOfLearning(item0) == getLevelOfLearning(item1) && status0 > status1 -> 1
                getLevelOfLearning(item0) == getLevelOfLearning(item1) && status0 < status1 -> -1
                else -> compareByAlphabet(getTitle(item0), getTitle(item1))
            }
        }

    /**
     * Same as the increasing comparator but with progress descending; no-enrollment items still
     * end up last, not first.
     */
    private val mDecreaseLearningComparator =
        Comparator<MyTeamItem> { item0, item1 ->
            when {
                getLevelOfLearning(item0) != NO_ENROLLMENTS_LEVEL_OF_LEARNING && getLevelOfLearning(item1) == NO_ENROLLMENTS_LEVEL_OF_LEARNING -> -1
                getLevelOfLearning(item0) == NO_ENROLLMENTS_LEVEL_OF_LEARNING && getLevelOfLearning(item1) != NO_ENROLLMENTS_LEVEL_OF_LEARNING -> 1
                getLevelOfLearning(item0) > getLevelOfLearning(item1) -> -1
                getLevelOfLearning(item0) < getLevelOfLearning(item1) -> 1
                else -> compareByAlphabet(getTitle(item0), getTitle(item1))
            }
        }

    /**
     * Mirror of the filtered increasing comparator: status rank descending, then progress
     * descending, with departments first and no-enrollment items last. getStatus is called with
     * false here, so training results are ranked by the decreasing list.
     */
    private val mDecreaseLearningWithLearningFilterComparator =
        Comparator<MyTeamItem> { item0, item1 ->
            val status0 = getStatus(item0, false)
            val status1 = getStatus(item1, false)
            when {
                getLevelOfLearning(item0) != NO_ENROLLMENTS_LEVEL_OF_LEARNING && getLevelOfLearning(item1) == NO_ENROLLMENTS_LEVEL_OF_LEARNING -> -1
                getLevelOfLearning(item0) == NO_ENROLLMENTS_LEVEL_OF_LEARNING && getLevelOfLearning(item1) != NO_ENROLLMENTS_LEVEL_OF_LEARNING -> 1
                item0 is MyTeamItem.Department && item1 !is MyTeamItem.Department -> -1
                item0 !is MyTeamItem.Department && item1 is MyTeamItem.Department -> 1
                getLevelOfLearning(item0) > getLevelOfLearning(item1) && status0 > status1 -> -1
                getLevelOfLearning(item0) < getLevelOfLearning(item1) && status0 < status1 -> 1
                getLevelOfLearning(item0) > getLevelOfLearning(item1) && status0 < status1 -> 1
                getLevelOfLearning(item0) < getLevelOfLearning(item1) && status0 > status1 -> -1
                getLevelOfLearning(item0) > getLevelOfLearning(item1) && status0 == status1 -> -1
                getLevelOfLearning(item0) < getLevelOfLearning(item1) && status0 == status1 -> 1
                getLevelOfLearning(item0) == getLevelOfLearning(item1) && status0 > status1 -> -1
                getLevelOfLearning(item0) == getLevelOfLearning(item1) && status0 < status1 -> 1
                else -> compareByAlphabet(getTitle(item0), getTitle(item1))
            }
        }

    /**
     * Puts the highest attention total first. Items that are neither departments nor learners
     * score Int.MIN_VALUE, so they land after every department and learner.
     */
    private val mNeedAttentionComparator = Comparator<MyTeamItem> { item0, item1 ->
        when {
            getLevelOfNeedForAttention(item0) > getLevelOfNeedForAttention(item1) -> -1
            getLevelOfNeedForAttention(item0) < getLevelOfNeedForAttention(item1) -> 1
            else -> compareByAlphabet(getTitle(item0), getTitle(item1))
        }
    }

    /**
     * Departments always precede other items, and among departments the smaller learnerCount comes
     * first. Non-departments all score Int.MIN_VALUE in getLearnersCount, so among themselves they
     * fall through to title order.
     */
    private val mIncreaseLearnersCountComparator = Comparator<MyTeamItem> { item0, item1 ->
        when {
            item0 !is MyTeamItem.Department && item1 is MyTeamItem.Department -> 1
            item0 is MyTeamItem.Department && item1 !is MyTeamItem.Department -> -1
            getLearnersCount(item0) < getLearnersCount(item1) -> -1
            getLearnersCount(item0) > getLearnersCount(item1) -> 1
            else -> compareByAlphabet(getTitle(item0), getTitle(item1))
        }
    }

    /**
     * Uses the same department-first split, with the larger learnerCount first among departments.
     */
    private val mDecreaseLearnersCountComparator = Comparator<MyTeamItem> { item0, item1 ->
        when {
            item0 !is MyTeamItem.Department && item1 is MyTeamItem.Department -> 1
            item0 is MyTeamItem.Department && item1 !is MyTeamItem.Department -> -1
            getLearnersCount(item0) > getLearnersCount(item1) -> -1
            getLearnersCount(item0) < getLearnersCount(item1) -> 1
            else -> compareByAlphabet(getTitle(item0), getTitle(item1))
        }
    }

    /**
     * Routes to the department or learner progress helper. Any other item kind gets
     * Double.MIN_VALUE, the smallest positive Double, so it ranks above 0.0 and below any larger
     * progress.
     */
    private fun getLevelOfLearning(item: MyTeamItem): Double {
        return if (item is MyTeamItem.Department) {
            getDepartmentLearningProgress(item)
        } else if (item is MyTeamItem.Learner) {
            getLearnerLearningProgress(item.learner)
        } else {
            Double.MIN_VALUE
        }
    }


    /**
     * Title used for tie-breaking. Items of other kinds return an empty string, which
     * compareByAlphabet places last.
     */
    private fun getTitle(item: MyTeamItem): String {
        return if (item is MyTeamItem.Department) {
            item.name
        } else if (item is MyTeamItem.Learner) {
            item.learner.name
        } else {
            ""
        }
    }

    /**
     * Sums count over all attention labels. For example, labels with counts 2 and 3 give 5, and an
     * item with no labels scores 0.
     */
    private fun getLevelOfNeedForAttention(item: MyTeamItem): Int {
        return if (item is MyTeamItem.Department) {
            item.attentionLabels.fold(0) { acc: Int, label: AttentionLabel<AttentionType> -> acc + label.count }
        } else if (item is MyTeamItem.Learner) {
            item.attentionLabels.fold(0) { acc: Int, label: AttentionLabel<AttentionType> -> acc + label.count }
        } else {
            Int.MIN_VALUE
        }
    }

    private fun getLearnersCount(item: MyTeamItem): Int {
        return if (item is MyTeamItem.Department) {
            item.learnerCount
        } else {
            Int.MIN_VALUE
        }
    }

    /**
     * Public entry point. learningFilterTarget defaults to ALL, which selects the plain learning
     * comparators; it has no effect on the attention and learner-count sorts.
     */
    fun sort(
        items: List<MyTeamItem>,
        sortType: SortType,
        learningFilterTarget: LearningFilterState.Target = LearningFilterState.Target.ALL
    ): List<MyTeamItem> = when (versionProvider.version) {
        IDashboardVersionProvider.DashboardVersion.V2 -> sortNew(items, sortType, learningFilterTarget)
        IDashboardVersionProvider.DashboardVersion.V1 -> items // return source sort with legacy code
    }

    private fun sortNew(
        items: List<MyTeamItem>,
        sortType: SortType,
        learningFilterTarget: LearningFilterState.Target
    ): List<MyTeamItem> {
        val result = mutableListOf<MyTeamItem>()
        val itemsAsRowToSort = mutableListOf<MyTeamItem>()

        // Items are copied to result in order until the first one with itemType 2 or 4. That item
        // and every later one are sorted together, so the leading items are never reordered. If no
        // item matches, nothing is sorted and the list comes back in its given order.
        for (i in items.indices) {
            val item = items[i]
            val itemType = item.itemType
            if (itemType == 2 || itemType == 4) {
                itemsAsRowToSort.addAll(items.subList(i, items.size))
                break
            } else {
                result.add(item)
            }
        }

        val comparator = when (sortType) {
            SortType.INCREASE_LEARNING -> if (learningFilterTarget == LearningFilterState.Target.ALL) {
                mIncreaseLearningComparator
            } else {
                mIncreaseLearningWithLearningFilterComparator
            }
            SortType.DECREASE_LEARNING -> if (learningFilterTarget == LearningFilterState.Target.ALL) {
                mDecreaseLearningComparator
            } else {
                mDecreaseLearningWithLearningFilterComparator
            }
            SortType.NEED_ATTENTION -> mNeedAttentionComparator
            SortType.DECREASE_LEARNERS_COUNT -> mDecreaseLearnersCountComparator
            SortType.INCREASE_LEARNERS_COUNT -> mIncreaseLearnersCountComparator
        }

        // sortedWith is stable and returns a new list, so items that compare equal keep their
        // input order and the input list is not modified.
        result.addAll(itemsAsRowToSort.sortedWith(comparator))

        return result
    }

    private fun compareByAlphabet(
        itemTitle0: String,
        itemTitle1: String
    ): Int {
        return when {
            // Empty titles sort after non-empty ones. Two empty titles count as equal, so the
            // stable sort keeps those items in input order.
            itemTitle0.isEmpty() && itemTitle1.isEmpty() -> 0
            itemTitle0.isEmpty() -> 1
            itemTitle1.isEmpty() -> -1
            // A title starting with a character that is neither a letter nor a digit goes before
            // one that starts with a letter or digit, for example "#ops" before "Alpha". Otherwise
            // titles compare case-insensitively.
            !itemTitle0.first().isLetterOrDigit() && itemTitle1.first().isLetterOrDigit() -> -1
            itemTitle0.first().isLetterOrDigit() && !itemTitle1.first().isLetterOrDigit() -> 1
            else -> itemTitle0.compareTo(itemTitle1, ignoreCase = true)
        }
    }

    private fun getLearnerLearningProgress(learner: Learner): Double {
        return when (val content = learner.content) {
            is LearnerContent.Course -> content.value.learningProgress
            is LearnerContent.Training -> content.value.learningProgress
            is LearnerContent.LearningTrack -> content.value.learningProgress
            // With no content, the learner's statistic decides. Zero enrolled courses give the
            // no-enrollment marker; otherwise the result is its completedPercent. A missing
            // statistic or completedPercent yields 0.0.
            null -> learner.statistic
                ?.takeIf { it.enrolledCourseCount == 0 }
                ?.let { NO_ENROLLMENTS_LEVEL_OF_LEARNING  }
                ?: learner.statistic?.completedPercent ?: 0.0
        }
    }

    private fun getDepartmentLearningProgress(department: MyTeamItem.Department): Double {
        val progress = department.statistics.progress
        // An empty progress counts as no enrollments, so the department sorts after enrolled items
        // in every learning comparator.
        return if (progress.isEmpty()) {
            NO_ENROLLMENTS_LEVEL_OF_LEARNING
        } else {
            progress.completedPercent
        }
    }

    /**
     * Ranks an item for the filtered learning comparators. Course and learning-track statuses use
     * their index in contentStatuses, so NOT_STARTED is 0 and ACCEPTED is 7, and a status outside
     * the list gets -1 from indexOf. Departments, learners without content and other item kinds
     * all rank 0.
     */
    private fun getStatus(item: MyTeamItem, isIncreaseLearning: Boolean): Int {
        val contentStatuses = listOf(
            ContentStatus.NOT_STARTED,
            ContentStatus.INCOMPLETE,
            ContentStatus.FAILED,
            ContentStatus.DECLINED,
            ContentStatus.IN_PROGRESS,
            ContentStatus.PASSED,
            ContentStatus.COMPLETE,
            ContentStatus.ACCEPTED,
        )

        // Training results use a separate list per direction. An ascending sort by
        // incrTrainingResults puts NOT_ATTENDED first. A descending sort by decrTrainingResults
        // puts ATTENDED first, then NOT_ATTENDED, WAITING and NO_RESULT.
        val incrTrainingResults = listOf(
            TrainingResult.NOT_ATTENDED,
            TrainingResult.ATTENDED,
            TrainingResult.WAITING,
            TrainingResult.NO_RESULT
        )

        val decrTrainingResults = listOf(
            TrainingResult.NO_RESULT,
            TrainingResult.WAITING,
            TrainingResult.NOT_ATTENDED,
            TrainingResult.ATTENDED
        )

        fun ContentStatus.toInt(): Int {
            return contentStatuses.indexOf(this)
        }

        return if (item is MyTeamItem.Department) {
            0
        } else if (item is MyTeamItem.Learner) {
            when (val content = item.learner.content) {
                is LearnerContent.Course -> content.value.status.toInt()
                is LearnerContent.LearningTrack -> content.value.status.toInt()
                is LearnerContent.Training -> if (isIncreaseLearning) {
                    incrTrainingResults.indexOf(content.value.result)
                } else {
                    decrTrainingResults.indexOf(content.value.result)
                }
                null -> 0
            }
        } else {
            0
        }
    }

}
