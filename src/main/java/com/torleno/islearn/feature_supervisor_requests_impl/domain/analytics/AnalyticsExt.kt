/*
 * Logs the UP_CourseRequest analytics event with two string parameters. The type parameter is
 * course or training, and the source is catalog when the editor source carries a preselected id,
 * otherwise dashboard.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.analytics

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IEditorSource

fun IAnalyticsLogger.logRequestCreated(type: CourseRequestType, source: IEditorSource) {
    val typeName = when (type) {
        CourseRequestType.COURSE -> "course"
        CourseRequestType.TRAINING -> "training"
    }
    // A preselected id means the editor was opened from the catalog
    val sourceName = when (source) {
        is IEditorSource.Course -> if (source.id != null) SOURCE_VAL_CATALOG else SOURCE_VAL_DASHBOARD
        is IEditorSource.Training -> if (source.id != null) SOURCE_VAL_CATALOG else SOURCE_VAL_DASHBOARD
    }

    // The two parameters are mapped independently, so type TRAINING with a Course source whose id
    // is set logs type training and source catalog.
    log(REQUEST_CREATED_EVENT_NAME) {
        putString("type", typeName)
        putString("source", sourceName)
    }
}

private const val SOURCE_VAL_CATALOG = "catalog"
private const val SOURCE_VAL_DASHBOARD = "dashboard"
private const val REQUEST_CREATED_EVENT_NAME = "UP_CourseRequest"
