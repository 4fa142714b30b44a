/*
 * Holds the views of one content tile in a RecyclerView list, plus a few per-holder state fields
 * for binding code. Each view property runs its lookup inside a uiLazy delegate, through one of
 * two private helpers. find is for views that every inflated layout must contain. findOptional is
 * for views that some layouts omit, and it yields null for those. The nullable type on a property
 * is what marks it optional, so callers must null-check those properties before use. The three var
 * fields are not views, start at empty or false, and this class never changes them itself.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_content_list_impl.R

class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // Required view: fails if the layout has no view with this id.
    private fun <T : View> View.find(@IdRes id: Int): T = findViewById(id)

    // Optional view: null if missing or of another type.
    @Suppress("NOTHING_TO_INLINE")
    private inline fun <reified T : View> View.findOptional(@IdRes id: Int): T? = findViewById<View>(id) as? T

    /**
     * Nullable, so the findOptional lookup gives null when this layout has no such guideline.
     */
    val guidelineTop: Guideline? by uiLazy { view.findOptional(R.id.guidelineTop) }

    /**
     * The type argument is inferred from the property type here; the lines below pass it
     * explicitly with the same effect.
     */
    val title: TextView by uiLazy { view.find(R.id.tvTileTitle) }
    val thumbnail: ImageView by uiLazy { view.find<ImageView>(R.id.thumbnail) }
    val defaultThumbnail: ImageView by uiLazy { view.find<ImageView>(R.id.defaultThumbnail) }
    val defaultThumbnailIcon: ImageView by uiLazy { view.find<ImageView>(R.id.defaultThumbnailIcon) }

    val statusIcon: ImageView? by uiLazy { view.findOptional(R.id.statusIcon) }
    val layStatusIcon: ViewGroup? by uiLazy { view.findOptional(R.id.layStatusIcon) }
    val tvStatus: TextView by uiLazy { view.find(R.id.tvStatus) }
    val imgFailedStatus: ImageView? by uiLazy { view.findOptional(R.id.imgFailedStatus) }
    val imgWaitStatus: ImageView? by uiLazy { view.findOptional(R.id.imgWaitStatus) }
    val progressBar: ProgressBar by uiLazy { view.find<ProgressBar>(R.id.pbProgress) }
    /**
     * Typed as plain View, so any view class with this id is accepted.
     */
    val laySyncWaiting: View? by uiLazy { view.findOptional<View>(R.id.laySyncWaiting) }

    val layRestrictionIcon: ViewGroup? by uiLazy { view.findOptional(R.id.layRestrictionIcon) }
    val tvRestriction: TextView by uiLazy { view.find<TextView>(R.id.tvRestriction) }
    /**
     * These ids come from the corecontentui module's R class rather than this feature's R.
     */
    val imgFlag: ImageView? by uiLazy { view.findOptional(com.torleno.islearn.corecontentui.R.id.imgFlag) }
    val imgRedFlag: ImageView? by uiLazy { view.findOptional(com.torleno.islearn.corecontentui.R.id.imgRedFlag) }
    val imgFlame: ImageView? by uiLazy { view.findOptional(com.torleno.islearn.corecontentui.R.id.imgFlame) }
    val imgStartIcon: ImageView? by uiLazy { view.findOptional(R.id.imgStartIcon) }
    val tvStartLearning: TextView? by uiLazy { view.findOptional(R.id.tvStartLearning) }

    val imgWarning: ImageView? by uiLazy { view.findOptional(R.id.imgWarningIcon) }
    val layDeleted: ViewGroup? by uiLazy { view.findOptional(R.id.layDeleted) }

    val ratingWidget: ViewGroup? by uiLazy { view.findOptional(R.id.ratingWidget) }
    val rating: TextView? by uiLazy { view.findOptional(com.torleno.islearn.corecontentui.R.id.rating) }

    val learningTrackPreview: View? by uiLazy { view.findOptional(R.id.learningTrackPreview) }
    val ltCourseCount: TextView? by uiLazy { view.findOptional(R.id.ltCourseCount) }
    val subtitle: TextView? by uiLazy { view.findOptional(R.id.subtitle) }
    val ltOverdueCount: TextView? by uiLazy { view.findOptional(R.id.overdueCount) }
    val catalogCoursesLabel: TextView? by uiLazy { view.findOptional(R.id.catalogCoursesLabel) }
    val learningTrackFilter: FrameLayout? by uiLazy { view.findOptional(R.id.learningTrackFilter) }
    /**
     * Plain mutable state, not a view lookup; it starts empty and lasts as long as this holder
     * instance, across rebinds.
     */
    var loadingThumbnailUrl: String = ""

    val supervisorRecommendationBadge: FrameLayout? by uiLazy { view.findOptional(R.id.supervisorRecommendationBadge) }

    var isBindedToView: Boolean = false
    var thumbnailLoadingFailed: Boolean = false
}
