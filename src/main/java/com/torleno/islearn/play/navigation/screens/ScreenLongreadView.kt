/*
 * Navigation screen for longread content. Its base fields come from the view data, and the
 * subtitle is always an empty string.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import java.io.Serializable

class ScreenLongreadView (
    val viewData: LongreadViewData
) : ScreenView(
    contentId = viewData.contentId,
    courseId = viewData.courseId,
    title = viewData.title,
    subTitle = ""
), Serializable
