/*
 * Binds one training card's views for the catalog list, and each update method writes just one
 * field so that a partial rebind can call any of them alone. Views are found by id on every call
 * rather than cached. Images go through a Glide-based loader. The subtitle is a nested horizontal
 * RecyclerView whose contents come from a Groupie adapter that lives as long as this holder. Dates
 * are shown as a resource-defined date pattern followed by a fixed 24-hour time.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.training

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_api.utils.TrainingTypeUtils
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTrainingSummary
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class CatalogTrainingViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The loader is created once per holder from the card's context and reused for every thumbnail
     * this holder binds.
     */
    private val mImageLoader: IImageLoader = GlideImageLoader.fromContext(view.context)
    /**
     * This adapter belongs to the holder and is kept across binds; updateSubtitle replaces its
     * contents each time.
     */
    private val mSubtitleAdapter = GroupAdapter<GroupieViewHolder>()

    fun onClick(listener: () -> Unit) {
        itemView.findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
            listener()
        }
    }

    fun updateType(type: TrainingType) {
        itemView.findViewById<TextView>(R.id.type).text = TrainingTypeUtils.getTypeName(itemView, type)
    }

    /**
     * A null date hides both the dot separator and the date text and clears the text. Otherwise
     * the date text reads as "<formatted date> HH:mm". When the date is not single, that string is
     * placed into the "date" slot of a string template.
     */
    fun updateDate(date: ZonedDateTime?, isSingle: Boolean) {
        itemView.findViewById<TextView>(R.id.typeDotSeparator).visibility = if (date != null) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.date).visibility = if (date == null) View.GONE else View.VISIBLE

        itemView.findViewById<TextView>(R.id.date).text = if (date == null) {
            ""
        } else {
            itemView.resources
                .let { formatDate(date, it) + " " + formatTime(date) }
                .let { dateTime ->
                    if (isSingle) {
                        dateTime
                    } else {
                        expandTemplate(itemView, R.string.catalog_training_single_start_date) { replaceTo("date", dateTime) }
                    }
                }
        }

        itemView.findViewById<TextView>(R.id.date).requestLayout()
    }

    fun updateTitle(title: String) {
        itemView.findViewById<TextView>(R.id.title).text = title
    }

    fun updateThumbnail(thumbnailUrl: String?) {
        // A null, empty or blank URL shows the bundled training drawable, so a recycled card never
        // keeps the previous item's image.
        if (thumbnailUrl.isNullOrBlank()) {
            ContextCompat.getDrawable(itemView.context, R.drawable.thumb_training)
                .let(itemView.findViewById<ImageView>(R.id.thumbnail)::setImageDrawable)
        } else {
            mImageLoader.load(thumbnailUrl, itemView.findViewById(R.id.thumbnail))
        }
    }

    fun updateDescription(description: String?) {
        // On the phone layout this method does nothing at all, so there the description view keeps
        // whatever state the layout gives it.
        if (!isPhoneLayout(itemView.context)) {
            itemView.findViewById<TextView>(R.id.description).apply {
                visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
            }.text = description
        }
    }

    /**
     * There are three cases. With more than one session, the card shows a "several sessions" label
     * and the category. With one or zero sessions and a first session that has an instructor, it
     * shows the instructor and the category. In every other case it shows only the category name
     * as plain text.
     */
    fun updateSubtitle(summary: CatalogTrainingSummary) {
        itemView.findViewById<RecyclerView>(R.id.subtitle).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        itemView.findViewById<RecyclerView>(R.id.subtitle).adapter = mSubtitleAdapter

        val subtitle = mutableListOf<Item<*>>()

        if (summary.availableCount > 1) {
            itemView.resources.getString(R.string.training_list_several_sessions_available_label)
                .let(::ItemSubtitleText)
                .let(subtitle::add)

            summary.categoryName.let(::ItemSubtitleCategory).let(subtitle::add)
        } else {
            // The let block ends with add's non-null Boolean result, so the run fallback below
            // runs only when there is no first session or its instructor is null.
            summary.availableSessions.firstOrNull()?.instructor
                ?.let { instructor ->
                    subtitle.add(ItemSubtitleInstructor(instructor))
                    subtitle.add(ItemSubtitleCategory(summary.categoryName))
                } ?: run {
                summary.categoryName.value
                    .let(::ItemSubtitleText)
                    .let(subtitle::add)
            }
        }

        mSubtitleAdapter.update(subtitle)
    }

    private fun formatDate(
        zonedDateTime: ZonedDateTime,
        resources: Resources
    ): String {
        // The date pattern comes from resources, so it can differ by locale or configuration.
        val pattern = resources.getString(R.string.event_date_format)
        return zonedDateTime.format(DateTimeFormatter.ofPattern(pattern))
    }

    private fun formatTime(
        zonedDateTime: ZonedDateTime
    ): String {
        // The time pattern is fixed rather than read from resources. For example, 2:05 PM renders
        // as 14:05.
        val pattern = "HH:mm"
        return zonedDateTime.format(DateTimeFormatter.ofPattern(pattern))
    }
}
