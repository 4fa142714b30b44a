/*
 * Maps ScormViewData onto the ViewScreen content id, uid, course id and title, pairs it with
 * ScormViewActivity, and keeps viewData as a public property.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.play.ui.activities.ScormViewActivity

import ispring.islearn.core_play.navigation.screens.ViewScreen

class ScormScreen(
    val viewData: ScormViewData
) : ViewScreen(
    viewData.contentId,
    viewData.contentUid,
    viewData.courseId,
    viewData.title,
    ScormViewActivity::class.java
)
