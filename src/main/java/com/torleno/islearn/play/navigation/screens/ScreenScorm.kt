/*
 * Navigation screen for SCORM content. Its base fields are taken directly from its view data.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import java.io.Serializable

class ScreenScorm(
    val viewData: ScormViewData
) : ScreenView(
    contentId = viewData.contentId,
    courseId = viewData.courseId,
    title = viewData.title,
    subTitle = viewData.subTitle
), Serializable
