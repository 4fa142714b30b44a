/*
 * Fills a material's preview view. It picks corner radii by appearance, then draws a placeholder
 * for the material type: a gradient background, a sized square and a type icon. When the item has
 * a thumbnail URL, Glide loads it into imageBackground. The placeholder is drawn before the load
 * begins, so it shows while loading. A successful load hides the icon group, and a failed load
 * redraws the placeholder. The shape appearance built from the same radii clips both the
 * placeholder and the loaded image.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.core_ui_kit.designSystem.getDp
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.setListener
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ViewMaterialImageBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

import javax.inject.Inject

class MaterialImageLoader @Inject constructor() {
    /**
     * Returns Glide's target from into when there is a URL, otherwise Unit from the placeholder
     * call, which is why the return type is Any.
     */
    fun load(context: Context, binding: ViewMaterialImageBinding, item: KbItem.Material.Item): Any {
        val glide = Glide.with(context)

        // List items use one small radius on all four corners, while cards have large top corners
        // and medium bottom corners.
        val cornerRadii = when (item.appearance) {
            Appearance.LIST -> {
                val radius = binding.root.context.dimen(UiKitR.dimen.Radius_Small).toFloat()
                Corners(radius, radius, radius, radius)
            }

            Appearance.CARD -> {
                val top = binding.root.resources.getDimensionPixelSize(UiKitR.dimen.Radius_Large).toFloat()
                val bottom = binding.root.resources.getDimensionPixelSize(UiKitR.dimen.Radius_Medium).toFloat()
                Corners(top, top, bottom, bottom)
            }
        }

        // Captures the radii and appearance computed above, so the error callback redraws the
        // placeholder with the same corners.
        val updateIcon = { setType(item.materialType, binding, cornerRadii, item.appearance) }

        updateIcon()

        binding.imageBackground.shapeAppearanceModel = getShapeAppearanceModel(cornerRadii)

        // A null, empty or whitespace-only URL takes the placeholder-only branch.
        return if (!item.thumbnailUrl.isNullOrBlank()) {
            glide
                .load(item.thumbnailUrl)
                .setListener(
                    onSuccess = { binding.icon.gone() },
                    // On a failed load the type placeholder is shown again
                    onError = { updateIcon() }
                )
                .into(binding.imageBackground)
        } else {
            // Any earlier request on this recycled view is cleared, then the placeholder runs a
            // second time for items without a URL and produces the return value.
            glide.clear(binding.imageBackground)
            updateIcon()
        }
    }

    /**
     * Built from a default model, with each of the four corner sizes overridden from the given
     * radii.
     */
    private fun getShapeAppearanceModel(cornerRadii: Corners): ShapeAppearanceModel =
        ShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCornerSize(cornerRadii.topLeftCorner)
            .setTopRightCornerSize(cornerRadii.topRightCorner)
            .setBottomLeftCornerSize(cornerRadii.bottomLeftCorner)
            .setBottomRightCornerSize(cornerRadii.bottomRightCorner)
            .build()

    /**
     * The steps run in a fixed order: show the icon group, resize it, paint the background
     * gradient, then set the icon. Article and Document have their own drawables, and every other
     * type falls back to the link icon.
     */
    private fun setType(
        type: MaterialType,
        binding: ViewMaterialImageBinding,
        cornerRadii: Corners,
        materialAppearance: Appearance,
    ) {
        binding.icon.visible()

        updateSizeAndBackgroundIcon(binding, materialAppearance)
        setGradient(binding.imageBackground, type, cornerRadii)

        binding.imageIcon.setImageResource(
            when (type) {
                is MaterialType.Article -> R.drawable.ic_kb_article
                is MaterialType.Document -> R.drawable.ic_kb_document
                else -> R.drawable.ic_kb_link
            }
        )
    }

    private fun updateSizeAndBackgroundIcon(
        binding: ViewMaterialImageBinding,
        materialView: Appearance,
    ) {
        // Each value is assigned exactly once by the exhaustive when below.
        val sizeSquare: Int
        val sizeIcon: Int
        val background: Int

        when (materialView) {
            Appearance.LIST -> {
                sizeSquare = 30.getDp()
                sizeIcon = 20.getDp()
                background = R.drawable.background_kb_material_list_icon
            }

            Appearance.CARD -> {
                sizeSquare = 62.getDp()
                sizeIcon = 32.getDp()
                background = R.drawable.background_kb_material_card_icon
            }
        }

        binding.imageSquare.setImageResource(background)

        // The params are assigned back to the view, because setLayoutParams requests a new layout
        // and changing the fields alone would not.
        binding.imageSquare.layoutParams = binding.imageSquare.layoutParams.apply {
            width = sizeSquare
            height = sizeSquare
        }
        binding.imageIcon.layoutParams = binding.imageIcon.layoutParams.apply {
            width = sizeIcon
            height = sizeIcon
        }
    }

    private fun setGradient(imageView: ImageView, type: MaterialType, corners: Corners) {
        // The image is set to transparent so a thumbnail left over from a recycled view does not
        // hide the gradient background set below.
        imageView.setImageResource(android.R.color.transparent)

        GradientDrawable().apply {
            setGradientCenter(0f, 0f)
            // The stroke width of 1 is in pixels, not dp.
            setStroke(1, imageView.context.getColor(UiKitR.color.Stroke_Separator_Subdued))
            // GradientDrawable reads the array as x/y pairs for top-left, top-right, bottom-right
            // and bottom-left. The first four values use topLeftCorner for both top corners, and
            // the last four use bottomLeftCorner for both bottom corners.
            cornerRadii = floatArrayOf(
                corners.topLeftCorner, corners.topLeftCorner,
                corners.topLeftCorner, corners.topLeftCorner,
                corners.bottomLeftCorner, corners.bottomLeftCorner,
                corners.bottomLeftCorner, corners.bottomLeftCorner,
            )

            // The radial gradient is centred at the top-left (relative 0,0) and spreads over a
            // 200dp radius.
            gradientType = GradientDrawable.RADIAL_GRADIENT
            gradientRadius = 200.getDp().toFloat()

            // Article is matched by equality and Document by type check. All other types,
            // including links, use the link colours.
            colors = when (type) {
                MaterialType.Article -> intArrayOf(
                    imageView.context.getColor(R.color.Kb_MaterialCard_Article_GradientStart),
                    imageView.context.getColor(R.color.Kb_MaterialCard_Article_GradientEnd)
                )

                is MaterialType.Document -> intArrayOf(
                    imageView.context.getColor(R.color.Kb_MaterialCard_Document_GradientStart),
                    imageView.context.getColor(R.color.Kb_MaterialCard_Document_GradientEnd)
                )

                else -> intArrayOf(
                    imageView.context.getColor(R.color.Kb_MaterialCard_Link_GradientStart),
                    imageView.context.getColor(R.color.Kb_MaterialCard_Link_GradientEnd)
                )
            }
            imageView.background = this
        }
    }
}
