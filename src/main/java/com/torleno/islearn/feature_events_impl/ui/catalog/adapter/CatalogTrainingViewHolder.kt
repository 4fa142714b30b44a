/*
 * Binds one catalog training summary into a RecyclerView row: title, thumbnail, description, a
 * nested subtitle list, and a line with the type, date and day count. The full bind runs every
 * update step. The payload bind runs only the steps named by the CatalogTrainingDiff values it
 * finds. Both binds end by setting the row click listener. The subtitle is a Groupie adapter owned
 * by this holder and refilled on each full bind. Row taps and category taps go back to the caller
 * through the two callbacks, each keyed by the summary's TrainingId.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_events_impl.databinding.ItemWithSessionTrainingBinding
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTrainingSummary
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.utils.TrainingTypeUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class CatalogTrainingViewHolder(
    private val binding: ItemWithSessionTrainingBinding,
    private val onClick: (TrainingId) -> Unit,
    private val onCategoriesClick: (TrainingId) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder from the root view's context and reused for every thumbnail this
     * recycled row loads.
     */
    private val mImageLoader: IImageLoader = GlideImageLoader.fromContext(binding.root.context)
    /**
     * One adapter per holder. Each full bind reattaches it and hands it a fresh item list.
     */
    private val mSubtitleAdapter = GroupAdapter<GroupieViewHolder>()

    fun bind(summary: CatalogTrainingSummary) {
        updateTitle(summary.title)
        updateThumbnail(summary.thumbnailUrl)
        updateDescription(summary.description)
        updateSubtitle(summary)
        setOnClickListener(summary.id)
        updateTypeAndDateTime(summary)
    }

    /**
     * Reads every payload that is a list of CatalogTrainingDiff values. Anything else updates
     * nothing but the click listener. The subtitle is never refreshed here.
     */
    fun bind(summary: CatalogTrainingSummary, payloads: MutableList<Any>) {
        // Only payloads that are lists are kept, and their elements are merged into one sequence.
        // For example, [[TITLE], [TYPE, DATE]] yields TITLE, TYPE, DATE, so updateTypeAndDateTime
        // runs twice.
        for (payload in payloads.filterIsInstance<List<*>>().flatten()) {
            when (payload) {
                // TYPE and DATE share one step because type visibility, the dots, the day count
                // and the date text all come from the same availableCount and meeting checks.
                CatalogTrainingDiff.TYPE, CatalogTrainingDiff.DATE -> {
                    updateTypeAndDateTime(summary)
                }
                CatalogTrainingDiff.TITLE -> {
                    updateTitle(summary.title)
                }
                CatalogTrainingDiff.THUMBNAIL_URL -> {
                    updateThumbnail(summary.thumbnailUrl)
                }
                CatalogTrainingDiff.DESCRIPTION -> {
                    updateDescription(summary.description)
                }
            }
        }
        // Runs whatever the payloads held, so the row always reports the summary it was last bound
        // with.
        setOnClickListener(summary.id)
    }

    /**
     * The lambda captures id at bind time, so every bind has to call this again or the row would
     * report the previous training.
     */
    private fun setOnClickListener(id: TrainingId) {
        binding.root.onClick {
            onClick(id)
        }
    }

    /**
     * Example: availableCount 1, several meetings, a next date, and 3 meetings in the first
     * session shows type, both dots, the day count for 3 and the template date. With
     * availableCount 2, type, dots and day count are hidden, and only the date shows, through the
     * catalog template.
     */
    private fun updateTypeAndDateTime(summary: CatalogTrainingSummary) {
        val availableCount = summary.availableCount
        val isSingleAvailable = availableCount == 1
        val hasMultipleMeetings = summary.hasMultipleMeetings
        binding.type.isVisible = isSingleAvailable
        binding.type.text = TrainingTypeUtils.getTypeName(itemView, summary.type)

        val nextAvailableDate = summary.nextAvailableStartDate
        val hasNextAvailableDate = summary.nextAvailableStartDate != null
        binding.date.isVisible = hasNextAvailableDate
        binding.dot1.isVisible = isSingleAvailable && hasNextAvailableDate
        binding.dot2.isVisible = isSingleAvailable && hasMultipleMeetings && hasNextAvailableDate

        // Counts meetings of the first available session only. With no sessions this is 0, which
        // hides daysCount.
        val numberOfDays = summary.availableSessions.firstOrNull()?.meetings?.size ?: 0
        val hasMultipleDays = isSingleAvailable && hasMultipleMeetings && numberOfDays != 0
        binding.daysCount.isVisible = hasMultipleDays
        // The plural text is set even while the view is hidden, possibly with a quantity of 0.
        binding.daysCount.text = binding.root.resources.getQuantityString(R.plurals.session_days_count, numberOfDays, numberOfDays)

        // Clears the text so a recycled row keeps no earlier training's date. The date view was
        // already hidden above.
        if (nextAvailableDate == null) {
            binding.date.text = ""
            return
        }

        val formattedDate = formatDate(nextAvailableDate)
        val formattedTime = formatTime(nextAvailableDate)
        // Medium date from formatMediumDate, a comma, then 24-hour time such as 09:30.
        val startDateTime = "$formattedDate, $formattedTime"

        // One session with several meetings shows the date only (formatDayFullMonthYearIfNotCurrentWithOptionalTime, no time). One
        // session shows "date, HH:mm". Otherwise the full date and time go into the catalog start
        // template.
        val startDate = when {
            isSingleAvailable && hasMultipleMeetings -> {
                binding.root.expandTemplate(R.string.training_start_date_time) {
                    replaceTo("date", ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrentWithOptionalTime(nextAvailableDate))
                }
            }
            isSingleAvailable -> {
                startDateTime
            }
            else -> {
                binding.root.expandTemplate(com.torleno.islearn.feature_events_impl.R.string.catalog_training_single_start_date) {
                    replaceTo("date", startDateTime)
                }
            }
        }
        binding.date.text = startDate
    }

    private fun updateTitle(title: String) {
        binding.title.text = title
    }

    /**
     * A null or blank URL sets the local placeholder drawable, which replaces whatever image the
     * recycled row showed. Any other URL goes to the shared loader.
     */
    private fun updateThumbnail(thumbnailUrl: String?) {
        if (thumbnailUrl.isNullOrBlank()) {
            binding.thumbnail.setImageDrawable(itemView.context.drawable(com.torleno.islearn.feature_events_impl.R.drawable.thumb_training))
        } else {
            mImageLoader.load(thumbnailUrl, binding.thumbnail)
        }
    }

    private fun updateDescription(description: String?) {
        // Hidden on phone layouts and when the description is null or blank. The text is still
        // assigned in every case.
        binding.description.isVisible = !description.isNullOrBlank() && !itemView.context.isPhoneLayout()
        binding.description.text = description
    }

    /**
     * More than one session gives a fixed label followed by the category item. Otherwise an
     * instructor item comes first if the first session has one. The category item is always last.
     * An availableCount of 0 takes the else branch.
     */
    private fun updateSubtitle(summary: CatalogTrainingSummary) {
        binding.subtitle.adapter = mSubtitleAdapter
        val items = mutableListOf<Item<*>>()

        if (summary.availableCount > 1) {
            val res = itemView.resources
            items += ItemSubtitleText(res.getString(com.torleno.islearn.feature_events_impl.R.string.training_list_several_sessions_available_label))
            items += getItemSubtitleCategory(summary)
        } else {
            val instructor = summary.availableSessions.firstOrNull()?.instructor
            if (instructor == null) {
                items += getItemSubtitleCategory(summary)
            } else {
                items += ItemSubtitleInstructor(instructor)
                items += getItemSubtitleCategory(summary)
            }
        }

        mSubtitleAdapter.update(items)
    }

    /**
     * counter is the number of extra categories beyond the first. Three categories give the first
     * name and counter 2. None gives an empty name and counter -1, which ItemSubtitleCategory
     * treats as hidden.
     */
    private fun getItemSubtitleCategory(summary: CatalogTrainingSummary) = ItemSubtitleCategory(
        categoryName = summary.categories.firstOrNull()?.name ?: "",
        counter = summary.categories.size - 1,
        onClick = { onCategoriesClick(summary.id) }
    )

    private fun formatDate(date: ZonedDateTime): String {
        return ZonedDateTimeFormatter.formatMediumDate(date)
    }

    private fun formatTime(date: ZonedDateTime): String {
        // 24-hour pattern, so 14:05 stays 14:05 rather than 2:05.
        return date.format(DateTimeFormatter.ofPattern("HH:mm"))
    }
}
