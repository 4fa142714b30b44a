/*
 * Turns domain learner content into display rows, one row per element and in the same order. Each
 * of the three content kinds fills a LearnerContentItem with its title, an icon, a status string
 * from StatusStringMapper and restriction text from UIMapper, which needs the Context. The source
 * object is kept as originalItem. Courses derive their icon from their content type, while
 * learning tracks and trainings use fixed icons. Only trainings get a date status, computed from
 * their start and end dates. The other kinds always use DateStatus.Hidden.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content

import android.content.Context

import com.torleno.islearn.corecontentui.ContentItemIconType
import com.torleno.islearn.corecontentui.ContentItemTypeMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.DateStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.LearnerContentItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.UIMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.StatusStringMapper

/**
 * The inner map call takes a lambda, so it resolves to the standard library map rather than to
 * this extension. A row is public only when its enrollment type is CATALOG, and learning tracks
 * are never public.
 */
fun List<LearnerContent>.map(contentItemStatusMapper: StatusStringMapper, context: Context): List<LearnerContentItem> =
    map { content ->
        when (content) {
            is LearnerContent.Course -> LearnerContentItem(
                title = content.value.title,
                iconType = ContentItemTypeMapper.map(content.value.contentType),
                status = contentItemStatusMapper.map(content),
                isPublic = content.value.enrollmentType == EnrollmentType.CATALOG,
                restrictionStatus = UIMapper.mapRestrictionsStatus(content, context),
                originalItem = content,
                dateStatus = DateStatus.Hidden
            )
            is LearnerContent.LearningTrack -> LearnerContentItem(
                title = content.value.title,
                iconType = ContentItemIconType.LEARNING_TRACK,
                status = contentItemStatusMapper.map(content),
                isPublic = false,
                restrictionStatus = UIMapper.mapRestrictionsStatus(content, context),
                originalItem = content,
                dateStatus = DateStatus.Hidden
            )
            is LearnerContent.Training -> LearnerContentItem(
                title = content.value.title,
                iconType = ContentItemIconType.TRAINING,
                status = contentItemStatusMapper.map(content),
                isPublic = content.value.enrollmentType == EnrollmentType.CATALOG,
                restrictionStatus = UIMapper.mapRestrictionsStatus(content, context),
                originalItem = content,
                dateStatus = UIMapper.mapDateStatus(
                    content.value.startDate,
                    content.value.endDate
                )
            )
        }
    }
