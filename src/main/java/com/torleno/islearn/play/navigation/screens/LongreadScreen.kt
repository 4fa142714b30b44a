/*
 * Describes a longread destination by passing fields of LongreadViewData and the
 * LongreadViewActivity class to the ViewScreen constructor.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.play.ui.activities.LongreadViewActivity

import ispring.islearn.core_play.navigation.screens.ViewScreen

/**
 * Being a data class, its equals and copy cover only viewData, from which every ViewScreen
 * argument is derived.
 */
data class LongreadScreen(val viewData: LongreadViewData) : ViewScreen(
    viewData.contentId,
    viewData.contentUid,
    viewData.courseId,
    viewData.title,
    LongreadViewActivity::class.java
)
