/*
 * Turns domain tests into list rows with localized text through the injected Context. The
 * description row comes first, then one Test row for each input test in the same order. The
 * duration and question-count wording are picked by the test's type.
 */
package com.torleno.islearn.feature_remark.presentation.list

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_remark.R
import com.torleno.islearn.feature_remark.domain.models.RemarkTest
import com.torleno.islearn.feature_remark.domain.models.RemarkTestType
import javax.inject.Inject

class ItemsMapper @Inject constructor(
    private val context: Context
) {

    /**
     * An empty input still returns a one-element list that holds only the description.
     */
    fun map(items: List<RemarkTest>): List<Item> {
        return buildList {
            add(Item.Description)

            // test.type is a val, so the when branches can smart-cast it and read the fields
            // specific to each type.
            items.forEach { test ->
                val duration = when (test.type) {
                    is RemarkTestType.Intellectual -> {
                        // timeLimit is passed twice, once to choose the plural form and once as
                        // the format argument, so for example 1 and 5 can get different wording.
                        context.resources.getQuantityString(
                            R.plurals.remark_test_intellectual_duration_template,
                            test.type.timeLimit,
                            test.type.timeLimit
                        )
                    }
                    is RemarkTestType.Psychological -> {
                        // Psychological tests show a range instead of a single limit.
                        context.expandTemplateToString(
                            R.string.remark_test_psychological_duration_template
                        ) {
                            // Fills the min_duration and max_duration placeholders with the range
                            // bounds.
                            replaceTo("min_duration", test.type.minDuration.toString())
                            replaceTo("max_duration", test.type.maxDuration.toString())
                        }
                    }
                }

                // questionsCount is likewise both the plural quantity and the printed value, and
                // its plural resource is chosen by the test type.
                add(
                    Item.Test(
                        id = test.id,
                        testType = test.type,
                        status = test.status,
                        questionsCount = context.resources.getQuantityString(
                            when (test.type) {
                                is RemarkTestType.Intellectual -> {
                                    R.plurals.remark_test_intellectual_question_count_template
                                }
                                is RemarkTestType.Psychological -> {
                                    R.plurals.remark_test_psychological_question_count_template
                                }
                            },
                            test.questionsCount,
                            test.questionsCount
                        ),
                        duration = duration
                    )
                )
            }
        }
    }
}
