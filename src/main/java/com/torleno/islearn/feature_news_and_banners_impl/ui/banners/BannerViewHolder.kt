/*
 * Binds one banner card: its size, background colour and image, title, action button, overlay and
 * click handling. The init block fixes the card's width and height once per holder, using
 * BannerSizeEvaluator and the parent width. bind then runs a chain of setters on the binding. Each
 * setter shows, hides or resets its own view, so a recycled holder does not keep the previous
 * banner's content.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui.banners

import android.graphics.Color
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.extensions.isCustomLargeFormatImageEnabled
import com.torleno.islearn.feature_news_and_banners_impl.R
import com.torleno.islearn.feature_news_and_banners_impl.databinding.ItemBannerBinding
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.Banner

class BannerViewHolder(
    private val binding: ItemBannerBinding,
    private val imageLoader: IImageLoader,
    private val onClick: IBannerOnClickEventHandler,
    private val parentWidth: Int,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.layoutParams.apply {
            // Sizes are computed once when the holder is created, not on each bind, so a holder
            // keeps the parent width it was built with.
            width = BannerSizeEvaluator.getBannerWidth(itemView.resources, parentWidth)
            height = BannerSizeEvaluator.getBannerHeight(itemView.resources, parentWidth)
        }
    }

    fun bind(item: Banner) {
        binding.apply {
            setBackgroundColor(item.backgroundColor)
            setBackgroundImage(item.backgroundImageUrl)
            setTitle(item)
            setButton(item)
            setOverlay(item)
            setClickable(item)
        }
    }

    private fun ItemBannerBinding.setTitle(item: Banner) {
        if (item.title != null) {
            title.visible()
            title.text = item.title
            // Color.parseColor throws on an unknown colour string. runCatching turns that into
            // null, and then the text colour is left as it was.
            runCatching { Color.parseColor(item.titleColor) }
                .getOrNull()
                ?.let {
                    title.setTextColor(it)
                }
        } else {
            title.gone()
        }
    }

    private fun ItemBannerBinding.setBackgroundImage(
        imageUrl: String?,
    ) {
        // If the background view has no image view, neither the scale type nor the image is
        // touched.
        val backgroundImage = background.image ?: return
        val customLargeFormatImageEnabled = itemView.context.isCustomLargeFormatImageEnabled()

        background.showAsLargeImage = customLargeFormatImageEnabled

        // CENTER_CROP is only forced when the large-format mode is off. Otherwise the view's own
        // showAsLargeImage handling decides the scaling.
        if (!customLargeFormatImageEnabled) {
            background.image?.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        if (imageUrl == null) {
            // Clearing, rather than doing nothing, keeps a recycled card from showing the previous
            // banner's picture.
            imageLoader.clear(backgroundImage)
        } else {
            imageLoader.load(imageUrl, backgroundImage)
        }
    }

    private fun ItemBannerBinding.setBackgroundColor(color: String?) {
        if (color != null) {
            // A colour string that cannot be parsed leaves the previous background in place. Only
            // a null colour resets it to transparent.
            runCatching { Color.parseColor(color) }
                .getOrNull()
                ?.let {
                    background.setBackgroundColor(it)
                }
        } else {
            background.setBackgroundResource(android.R.color.transparent)
        }
    }

    private fun ItemBannerBinding.setButton(item: Banner) {
        // The button needs both the flag and a link. A visible button whose text is null or blank
        // falls back to the default string resource.
        val isButtonVisible = item.isButtonVisible && item.resourceUrl != null
        button.isVisible = isButtonVisible
        if (isButtonVisible) {
            val buttonText = item.buttonText.takeUnless { it.isNullOrBlank() }
                ?: itemView.context.getString(R.string.banner_button_default_text)
            button.text = buttonText
        }
    }

    private fun ItemBannerBinding.setOverlay(item: Banner) {
        val isButtonVisibleAndNotBlank = item.buttonText != null && item.isButtonVisible
        // The overlay needs a background image and either a title or a visible button with
        // non-null text. For example, no title, buttonText "Go", the button flag set and an image
        // URL give a visible overlay. This check does not look at resourceUrl.
        val isVisible = !(item.title == null && !isButtonVisibleAndNotBlank) &&
            item.backgroundImageUrl != null

        overlay.isVisible = isVisible
    }

    private fun ItemBannerBinding.setClickable(item: Banner) {
        root.setOnClickListener {
            onClick.invoke(
                item.resourceUrl,
                item.isResourceFromAccount,
                item.id,
                item.isButtonVisible,
            )
        }
        // Returning true consumes long presses, so they never act as a click.
        root.setOnLongClickListener { true }
    }
}
