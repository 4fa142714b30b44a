/*
 * Binding extension functions that render the folder screen's toolbar and the folder icons in list
 * and card items. renderToolbar fills in the texts and the toolbar icon through setIcon. When
 * design settings are present, it sizes the background layout to the app bar height plus an
 * offset, applies the text colours and the gradient, and loads an optional thumbnail over it with
 * Glide. The overlay only appears after that load succeeds. Both item binding types pass their
 * folderImage binding to one private renderIcon, which chooses between the default icon and
 * FolderImageLoader.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.folder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.RequestManager
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.designSystem.dp
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.setListener
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.setTint
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_knowledge_base_impl.databinding.FragmentKbBaseFolderBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbFolderCardBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbFolderListBinding
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ViewFolderImageBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.ToolbarState
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.WorkspaceBackgroundGradientProvider
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.setImageSize

/**
 * Alpha of 220 out of 255 for the description text, so it reads slightly fainter than the title in
 * the same colour.
 */
private const val DESCRIPTION_ALPHA = 220
/**
 * Extra height added on top of the app bar's measured height when sizing the background layout.
 */
private val IMAGE_OFFSET = 30.dp

fun FragmentKbBaseFolderBinding.renderToolbar(state: ToolbarState, requestManager: RequestManager?) {
    // Hides the overlay and sets the large gradient variant as the background view's background.
    fun setDefaultBackground(@ColorInt color: Int) {
        overlay.gone()
        with(WorkspaceBackgroundGradientProvider()) {
            background.background = get(root.context, color, true)
        }
    }

    // With no request manager nothing is rendered, not even the title.
    requestManager ?: return
    collapsedToolbar.title = state.title
    title.text = state.title
    workspaceDescription.text = state.subtitle
    workspaceDescription.isVisible = state.subtitle != null
    backgroundLayout.isVisible = state.designSettings != null
    // The title colour is reset to the default first, so a colour from earlier design settings
    // does not carry over when the new state has none.
    title.setTextColorRes(R.color.Text_Default)
    setIcon(state, requestManager)
    // Texts and the icon are already set at this point, so a state without design settings still
    // shows its title and icon.
    val designSettings = state.designSettings ?: return
    // The app bar height is only reliable once the root has been laid out with no layout pending.
    // Otherwise sizing is deferred to the next layout pass, where it would otherwise read 0.
    if (root.isLaidOut && !root.isLayoutRequested) {
        backgroundLayout.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            height = appBarLayout.height + IMAGE_OFFSET
        }
    } else {
        root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                // The listener is removed first so it runs once; updateLayoutParams requests
                // another layout, which would otherwise fire this listener again.
                v.removeOnLayoutChangeListener(this)
                backgroundLayout.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                    height = appBarLayout.height + IMAGE_OFFSET
                }
            }
        })
    }
    title.setTextColor(designSettings.textColor)
    workspaceDescription.setTextColor(
        ColorUtils.setAlphaComponent(designSettings.textColor, DESCRIPTION_ALPHA),
    )
    overlay.isVisible = designSettings.thumbnailUrl != null
    overlay.setBackgroundColor(designSettings.overlayColor)
    // Draws the gradient as a fallback and hides the overlay, so the overlay is shown again only
    // in the thumbnail's onSuccess.
    setDefaultBackground(designSettings.backgroundColor)
    // If the thumbnail fails to load, the gradient stays and the overlay remains hidden.
    designSettings.thumbnailUrl?.let {
        requestManager
            .load(it)
            .setListener(
                onSuccess = {
                    overlay.visible()
                },
                onError = { },
            )
            .into(background)
    }
}

/**
 * Card and list items both hold a ViewFolderImageBinding, so they share the private renderIcon
 * below.
 */
fun ItemKbFolderCardBinding.renderIcon(item: KbItem.Folder.Item, folderImageLoader: FolderImageLoader?) {
    renderIcon(item, folderImageLoader, folderImage)
}

fun ItemKbFolderListBinding.renderIcon(item: KbItem.Folder.Item, folderImageLoader: FolderImageLoader?) {
    renderIcon(item, folderImageLoader, folderImage)
}

/**
 * Shows only the default image and hides the emoji and the custom image. Card items also lose the
 * image background. Sizing then goes through setImageSize.
 */
fun ViewFolderImageBinding.setDefaultIcon(item: KbItem.Folder.Item) {
    emoji.gone()
    defaultImage.visible()
    imageIcon.gone()
    emoji.imeOptions
    if (item.appearance == Appearance.CARD) {
        imageBackground.gone()
    }

    setImageSize(item)
}

private fun renderIcon(
    item: KbItem.Folder.Item,
    folderImageLoader: FolderImageLoader?,
    binding: ViewFolderImageBinding,
) {
    // In compact mode, list items get the default icon while card items are left untouched, and no
    // image is loaded either way.
    if (item.designMode is KbItem.Folder.DesignMode.Compact) {
        if (item.appearance == Appearance.LIST) {
            binding.setDefaultIcon(item)
        }
        return
    }

    if (item.icon == FolderIcon.Default) {
        binding.setDefaultIcon(item)
    } else {
        // With a null loader a custom icon is not rendered, and the views keep their previous
        // state.
        folderImageLoader?.load(binding.root.context, binding, item)
    }
}

private fun FragmentKbBaseFolderBinding.setIcon(
    state: ToolbarState,
    requestManager: RequestManager?,
) {
    // A visible icon gives the title zero top padding; without an icon the title is pushed down by
    // 65 dp.
    if (state.isIconVisible) {
        icon.visible()
        title.setPadding(title.paddingLeft, 0.dp, title.paddingRight, title.paddingBottom)
        when (val folderIcon = state.icon) {
            is FolderIcon.Image -> {
                icon.visible()
                image.visible()
                emoji.gone()
                // The folder colour tint is applied only after a successful load; on error the
                // toolbar falls back to the default folder icon.
                requestManager
                    ?.load(folderIcon.url)
                    ?.setListener(
                        onSuccess = {
                            image.setTint(folderIcon.color)
                        },
                        onError = {
                            setDefaultIcon(icon, image, emoji)
                        },
                    )
                    ?.into(image)
            }

            is FolderIcon.Emoji -> {
                icon.visible()
                emoji.visible()
                image.gone()
                emoji.text = folderIcon.text
            }

            else -> {
                setDefaultIcon(icon, image, emoji)
                title.setPadding(
                    title.paddingLeft,
                    0.dp,
                    title.paddingRight,
                    title.paddingBottom,
                )
            }
        }
    } else {
        icon.gone()
        title.setPadding(
            title.paddingLeft,
            65.dp,
            title.paddingRight,
            title.paddingBottom,
        )
    }
}

/**
 * Shows the default folder drawable tinted with Icon_Tertiary, hides the emoji, and makes sure the
 * icon container is visible.
 */
private fun setDefaultIcon(icon: FrameLayout, image: ImageView, emoji: TextView) {
    icon.visible()
    image.visible()
    image.setTint(R.color.Icon_Tertiary)
    emoji.gone()
    image.setImageResource(com.torleno.islearn.feature_knowledge_base_impl.R.drawable.ic_kb_folder)
}
