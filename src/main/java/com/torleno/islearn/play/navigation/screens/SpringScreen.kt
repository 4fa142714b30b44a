/*
 * Maps SpringViewData onto the ViewScreen content id, uid, course id and title, pairs it with
 * SpringViewActivity, and keeps viewData as a public property.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.play.ui.activities.SpringViewActivity

import ispring.islearn.core_play.navigation.screens.ViewScreen

class SpringScreen(
    val viewData: SpringViewData
) : ViewScreen(
    viewData.contentId,
    viewData.contentUid,
    viewData.courseId,
    viewData.title,
    SpringViewActivity::class.java
)
