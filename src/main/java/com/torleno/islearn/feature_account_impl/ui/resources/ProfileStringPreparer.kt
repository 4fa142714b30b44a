/*
 * Builds the profile's points and badges text. Each count is made into a plural string by Plurals,
 * using the language that Language reads from the given resources.
 */
package com.torleno.islearn.feature_account_impl.ui.resources

import android.content.res.Resources

import com.torleno.islearn.coreutils.Language
import com.torleno.islearn.coreutils.Plurals
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_account_impl.R

object ProfileStringPreparer {

    /**
     * Expands the points_owned_title template and puts the plural points text in place of its
     * "count" placeholder.
     */
    fun getPointsTotalString(resources: Resources, points: Int): CharSequence {
        return resources.expandTemplate(R.string.points_owned_title) {
            replaceTo("count", getPointsString(resources, points))
        }
    }

    fun getPointsString(resources: Resources, points: Int): String =
        Language.getLanguage(resources).let { language ->
            Plurals.getPluralizedString(
                language,
                resources.getString(R.string.points_item),
                points
            )
        }

    /**
     * Both counts use the same language. The result is points and badges joined by " | ", for
     * example "<points text> | <badges text>".
     */
    fun getRankPointsString(resources: Resources, pointsCount: Int, badgesCount: Int): String =
        Language.getLanguage(resources).let { language ->
            val points = Plurals.getPluralizedString(
                language,
                resources.getString(R.string.points_item),
                pointsCount
            )
            val badges = Plurals.getPluralizedString(
                language,
                resources.getString(R.string.badges_item),
                badgesCount
            )
            "$points | $badges"
        }
}
