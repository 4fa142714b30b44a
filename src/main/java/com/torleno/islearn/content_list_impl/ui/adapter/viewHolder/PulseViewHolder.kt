/*
 * Shows a survey banner row in the content list whose look and text are fixed once, when the
 * holder is created. The init block sets phone padding, wires the two taps to the experiment
 * controller and picks the title and text. Since bind does nothing, a reused holder keeps its text
 * and, once hidden, stays hidden.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.viewHolder

import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController
import com.torleno.islearn.content_list_impl.ui.adapter.ContentItemDiff
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.feature_content_list_impl.R
import com.torleno.islearn.feature_content_list_impl.databinding.ItemPulseBannerBinding

class PulseViewHolder(
	binding: ItemPulseBannerBinding,
	private val pulseBannerExperimentController: IPulseBannerExperimentController
) : BaseAdapter.ViewHolder<ContentListItem, ContentItemDiff>(binding.root) {

	init {
		// Only on phone layouts, the side padding follows the grid margin and the top becomes 20
		// dp, while the bottom padding stays as inflated.
		if (itemView.resources.isPhoneLayout()) {
			val margin = MainGridHelper.getMargin(itemView.context)
			binding.root.run {
				setPadding(
					margin,
					20.dp,
					margin,
					paddingBottom
				)
			}
		}

		// Both taps hide the root with gone() before calling the controller: closing reports
		// onClose, while tapping the card opens the survey.
		binding.closeButton.onClick {
			binding.root.gone()
			pulseBannerExperimentController.onClose()
		}

		binding.card.onClick {
			binding.root.gone()
			pulseBannerExperimentController.openSurvey()
		}

		// One of the three title and text pairs is drawn at random per holder, not per bind, so
		// each pair has a one-in-three chance.
		RES.random().run {
			binding.title.setText(first)
			binding.text.setText(second)
		}
	}

	override fun bind(item: ContentListItem) {
		//no-op
	}

	companion object {
		private val RES = listOf(
			R.string.pulse_banner_title_v1 to R.string.pulse_banner_text_v1,
			R.string.pulse_banner_title_v2 to R.string.pulse_banner_text_v2,
			R.string.pulse_banner_title_v3 to R.string.pulse_banner_text_v3
		)
	}
}
