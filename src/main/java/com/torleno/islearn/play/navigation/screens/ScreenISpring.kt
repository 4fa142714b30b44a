/*
 * Navigation screen for spring content that copies the content id, course id, title and subtitle
 * from its view data into the shared base screen fields.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import java.io.Serializable

class ScreenISpring(
    val springViewData: SpringViewData
) : ScreenView(
    contentId = springViewData.contentId,
    courseId = springViewData.courseId,
    title = springViewData.title,
    subTitle = springViewData.subTitle
), Serializable
