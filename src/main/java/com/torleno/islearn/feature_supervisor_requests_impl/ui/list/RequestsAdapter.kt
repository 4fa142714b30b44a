/*
 * Shows learner request summaries in a RecyclerView through a ListAdapter, with one row per
 * LearnerRequestsSummary. onCreateViewHolder inflates the row binding and hands a Glide-backed
 * image loader to the ViewHolder, which attaches it and lays out the guidelines once. A full bind
 * fills avatar, name, request count and last-request date, and sets the click handler. A payload
 * bind refreshes only the fields named by Diff entries. The isEnrollmentTypeV2Enabled flag chooses
 * which date template the rows use.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.initGridGuidelinesSecondary
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemLearnerRequestsBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequestsSummary
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListAction

/**
 * onClick receives an OpenLearner action that wraps the learner of the tapped row.
 */
internal class RequestsAdapter(
    private val onClick: (action: RequestsListAction.OpenLearner) -> Unit,
    private val isEnrollmentTypeV2Enabled: Boolean,
) : ListAdapter<LearnerRequestsSummary, RequestsAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLearnerRequestsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each new holder gets its own loader, built from the parent's context.
        val imageLoader = GlideImageLoader.fromContext(parent.context)
        return ViewHolder(binding, imageLoader)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val item = getItem(position)

            setAvatar(item.learner)
            setRequestCount(item)
            setName(item.learner.name)
            lastRequestDate(item)

            // Only the full bind sets this listener, so it keeps the item captured at that bind;
            // payload binds leave it as it is.
            clickableArea.setOnClickListener { onClick(RequestsListAction.OpenLearner(item.learner)) }
        }
    }


    /**
     * An empty payload list means a full rebind, so super routes to the two-argument overload.
     * Otherwise every payload that is a list of Diff values is read; other payloads and entries
     * that are not Diff are ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        with(holder.binding) {
            val item = getItem(position)

            // For example, payloads [[AVATAR, NAME], "x"] keep only the inner list, which flattens
            // to AVATAR and NAME; this calls setAvatar and then setName, and the count and date
            // stay as they were.
            payloads.filterIsInstance<List<*>>().flatten().forEach { data ->
                when (data) {
                    Diff.AVATAR -> setAvatar(item.learner)
                    Diff.REQUEST_COUNT -> setRequestCount(item)
                    Diff.NAME -> setName(item.learner.name)
                    Diff.LAST_REQUEST_DATE -> lastRequestDate(item)
                }
            }
        }
    }

    private fun ItemLearnerRequestsBinding.setAvatar(learner: Learner) {
        avatar.update(learner.avatarUrl, learner.name)
    }

    private fun ItemLearnerRequestsBinding.setRequestCount(learnerRequestSummary: LearnerRequestsSummary) {
        // The count serves twice: it picks the plural form and fills the format argument, so 1 and
        // 3 can give differently worded strings in locales such as English.
        requestsCount.text = root.resources.getQuantityString(
            R.plurals.supervisor_requests_request_count,
            learnerRequestSummary.requestsCount,
            learnerRequestSummary.requestsCount,
        )
    }

    private fun ItemLearnerRequestsBinding.setName(learnerName: String) {
        name.text = learnerName
    }

    private fun ItemLearnerRequestsBinding.lastRequestDate(item: LearnerRequestsSummary) {
        // Clearing the text stops a recycled holder from still showing the date of the row it
        // showed before.
        if (item.lastRequestDate == null) {
            lastRequestDate.setText("")
            return
        }

        // The flag only chooses which template string carries the date; the formatted value is the
        // same in both cases.
        val id = if (isEnrollmentTypeV2Enabled) {
            R.string.supervisor_requests_last_recommendation_request
        } else {
            R.string.supervisor_requests_last_recommendation
        }
        // The template's placeholder named date is filled with the medium-style date formatted
        // from lastRequestDate.
        lastRequestDate.setTextWithTemplate(id) {
            replaceTo("date", ZonedDateTimeFormatter.formatMediumDate(item.lastRequestDate))
        }
    }

    class ViewHolder(
        val binding: ItemLearnerRequestsBinding,
        imageLoader: IImageLoader,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs once per holder rather than on each bind, so the loader and the guideline
         * setup are shared by every item this holder shows later.
         */
        init {
            binding.avatar.setImageLoader(imageLoader)
            val guidelineLeft: Guideline = binding.guidelineLeft
            val guidelineRight: Guideline = binding.guidelineRight
            guidelineLeft.initGridGuidelinesSecondary(guidelineRight)
        }
    }
}
