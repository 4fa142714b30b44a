/*
 * Turns a points count into the owned-points title by building the plural phrase and substituting
 * it into the template's count placeholder.
 */
package com.torleno.islearn.achievements_ui.resources

import android.content.res.Resources

import com.torleno.islearn.achievements_ui.PointsPreviewView
import com.torleno.islearn.achievements_ui.R
import com.torleno.islearn.coreres.R as coreresR
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

class ProfilePointsStringPreparer(
    private val resources: Resources,
) : PointsPreviewView.IStringFactory {
    override fun create(points: Int): CharSequence {
        return resources.expandTemplate(
            R.string.points_owned_title
        ) {
            replaceTo(
                "count",
                resources.getQuantityString(
                    coreresR.plurals.unsigned_points_item,
                    points,
                    points
                )
            )
        }
    }
}
