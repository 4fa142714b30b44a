package com.torleno.islearn.coreui.extensions

import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import com.torleno.islearn.coreui.R

/**
 * Puts this guideline and [end] at the edges of the common body: the share of the width set by
 * common_body_begin_percent and common_body_end_percent.
 */
fun Guideline.initGridGuidelinesSecondary(end: Guideline) {
    setGuidelinePercent(ResourcesCompat.getFloat(resources, R.dimen.common_body_begin_percent))
    end.setGuidelinePercent(ResourcesCompat.getFloat(resources, R.dimen.common_body_end_percent))
}
