/*
 * Caches the child views of one content tile for a RecyclerView adapter, so each is looked up once
 * per holder rather than on every bind. Every reference is resolved lazily on first read from the
 * view passed to the constructor, then reused for the holder's lifetime. Views typed non-null use
 * find and must exist in every layout inflated for this holder; nullable ones use findOptional, so
 * one holder class can serve layouts that omit them. The mutable fields carry per-holder state
 * across rebinds, because RecyclerView reuses holders for different items.
 */
package com.torleno.islearn.corecontentui.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontentui.R
import org.jetbrains.anko.find
import org.jetbrains.anko.findOptional

class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Starts false and nothing in this class changes it, so whatever binds the holder must set and
     * clear it.
     */
    var isBindedToView: Boolean = false

    /**
     * findOptional yields null when the id is absent, and lazy caches that null too, so the lookup
     * is not retried on later reads.
     */
    val guidelineTop: Guideline? by lazy { view.findOptional<Guideline>(R.id.guidelineTop) }

    /**
     * A missing id fails with an exception on first access, not when the holder is constructed.
     */
    val title: TextView by lazy { view.find<TextView>(R.id.tvTileTitle) }
    val thumbnail: ImageView by lazy { view.find<ImageView>(R.id.thumbnail) }
    val defaultThumbnail: ImageView by lazy { view.find<ImageView>(R.id.defaultThumbnail) }
    val defaultThumbnailIcon: ImageView by lazy { view.find<ImageView>(R.id.defaultThumbnailIcon) }
    val statusIcon: ImageView by lazy { view.find<ImageView>(R.id.statusIcon) }
    val layStatusIcon: ViewGroup? by lazy { view.findOptional<ViewGroup>(R.id.layStatusIcon) }
    val tvStatus: TextView by lazy { view.find<TextView>(R.id.tvStatus) }
    val imgFailedStatus: ImageView? by lazy { view.findOptional<ImageView>(R.id.imgFailedStatus) }
    val imgWaitStatus: ImageView? by lazy { view.findOptional<ImageView>(R.id.imgWaitStatus) }
    val progressBar: ProgressBar by lazy { view.find<ProgressBar>(R.id.pbProgress) }
    val laySyncWaiting: View? by lazy { view.findOptional<View>(R.id.laySyncWaiting) }
    val layRestrictionIcon: ViewGroup? by lazy { view.findOptional<ViewGroup>(R.id.layRestrictionIcon) }
    val tvRestriction: TextView by lazy { view.find<TextView>(R.id.tvRestriction) }
    val imgFlag: ImageView? by lazy { view.findOptional<ImageView>(R.id.imgFlag) }
    val imgRedFlag: ImageView? by lazy { view.findOptional<ImageView>(R.id.imgRedFlag) }
    val imgFlame: ImageView? by lazy { view.findOptional<ImageView>(R.id.imgFlame) }
    val imgStartIcon: ImageView? by lazy { view.findOptional<ImageView>(R.id.imgStartIcon) }
    val tvStartLearning: TextView? by lazy { view.findOptional<TextView>(R.id.tvStartLearning) }
    val imgWarning: ImageView? by lazy { view.findOptional<ImageView>(R.id.imgWarningIcon) }
    val layDeleted: ViewGroup? by lazy { view.findOptional<ViewGroup>(R.id.layDeleted) }

    val ratingWidget: ViewGroup? by lazy { view.findOptional<ViewGroup>(R.id.ratingWidget) }
    val rating: TextView? by lazy { view.findOptional<TextView>(R.id.rating) }

    val learningTrackPreview: View? by lazy { view.findOptional<View>(R.id.learningTrackPreview) }
    val ltCourseCount: TextView? by lazy { view.findOptional<TextView>(R.id.ltCourseCount) }
    val subtitle: TextView? by lazy { view.findOptional<TextView>(R.id.subtitle) }
    val ltOverdueCount: TextView? by lazy { view.findOptional<TextView>(R.id.overdueCount) }

    val catalogCoursesLabel: TextView? by lazy { view.findOptional<TextView>(R.id.catalogCoursesLabel) }

    val learningTrackFilter: FrameLayout? by lazy { view.findOptional<FrameLayout>(R.id.learningTrackFilter) }

    /**
     * Starts false and, like the URL below, keeps its value when the holder is reused for another
     * item until code outside this class resets it.
     */
    var thumbnailLoadingFailed: Boolean = false
    var loadingThumbnailUrl: String = ""
}
