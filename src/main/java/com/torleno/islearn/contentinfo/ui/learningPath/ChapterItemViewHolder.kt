/*
 * Binds one row of a learning-path chapter list as a Groupie view holder, turning view-state
 * objects into visibility, text, icon and listener changes on child views of itemView. Callers
 * push the title, subtitle, main icon, download state, divider, launch click and description
 * through separate update methods, and most of them set both the shown and the hidden views for
 * their case, so a recycled row drops the previous item's look. The download popup menu and the
 * description expand listener are created lazily, once per holder, and reused across binds.
 * Listeners attached during binding are detached again in unbind, which also dismisses the menu.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.chapterItem.DownloadingViewState
import com.torleno.islearn.contentinfo.ui.view.chapterItem.MainIconViewState
import com.torleno.islearn.contentinfo.ui.view.chapterItem.SubtitleViewState
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.corecontentui.ui.ChapterItemDownloadPopupMenu
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.extensions.withView
import com.torleno.islearn.coreui.ui.view.DonutProgress
import com.torleno.islearn.coreui.ui.view.SimpleExpandTextView
import com.torleno.islearn.coreutils.exhaustive
import com.xwray.groupie.GroupieViewHolder

/**
 * typeNameProvider turns a content type into the first subtitle label, and it is also handed to
 * the StringPreparer that formats durations.
 */
internal class ChapterItemViewHolder(
    view: View,
    private val typeNameProvider: ITypeNameProvider,
) :
    GroupieViewHolder(view) {

    /**
     * Built on first use, and only the TypeWithDuration subtitle case reaches it.
     */
    private val mStringPreparer: StringPreparer by lazy {
        StringPreparer(view.resources, typeNameProvider)
    }

    /**
     * A single menu per holder, shared by the click handler that shows it and by the action
     * listener set in updateDownloadingIcon.
     */
    internal val mDownloadMenu: ChapterItemDownloadPopupMenu by lazy {
        val context = itemView.context
        ChapterItemDownloadPopupMenu(context)
    }

    /**
     * Clears every callback installed during binding, so a recycled row can no longer invoke the
     * previous item's lambdas or leave its popup menu on screen.
     */
    override fun unbind() {
        val ctx = this.itemView
        super.unbind()

        ctx.findViewById<View>(R.id.launchClickArea).setOnClickListener(null)
        ctx.findViewById<View>(R.id.downloadingClickArea).setOnClickListener(null)

        mDownloadMenu.setActionListener(null)
        mDownloadMenu.dismiss()

        ctx.findViewById<SimpleExpandTextView>(R.id.expandableDescription).removeOnCanExpandListener()
        ctx.findViewById<SimpleExpandTextView>(R.id.expandableDescription).removeOnExpandListener(mOnDescriptionExpandListener)
    }

    fun updateTitle(title: CharSequence) = withView {
        findViewById<TextView>(R.id.titleText).setText(title)
    }

    /**
     * Type shows only the type name; the dot and second label are made invisible rather than gone,
     * so they keep their layout space.
     */
    fun updateSubtitle(subtitleViewState: SubtitleViewState) = withView {
        when (subtitleViewState) {
            is SubtitleViewState.Type -> {
                findViewById<TextView>(R.id.descriptionText).visible()
                findViewById<TextView>(R.id.subtitleDot).invisible()
                findViewById<TextView>(R.id.subtitleDescription).invisible()

                findViewById<TextView>(R.id.descriptionText).text = typeNameProvider.get(subtitleViewState.type)
            }
            is SubtitleViewState.TypeWithDuration -> {
                findViewById<TextView>(R.id.descriptionText).visible()
                findViewById<TextView>(R.id.subtitleDot).visible()
                findViewById<TextView>(R.id.subtitleDescription).visible()

                findViewById<TextView>(R.id.descriptionText).text = typeNameProvider.get(subtitleViewState.type)
                findViewById<TextView>(R.id.subtitleDescription).text = mStringPreparer.seconds2HumanReadableShort(subtitleViewState.seconds)
                // Resets the color explicitly, because a recycled row may still carry the custom
                // colorRes applied by the TypeWithDescription case.
                findViewById<TextView>(R.id.subtitleDescription).setTextColor(ContextCompat.getColor(context, R.color.List_Cell_Content))
            }
            is SubtitleViewState.TypeWithDescription -> {
                findViewById<TextView>(R.id.descriptionText).visible()
                findViewById<TextView>(R.id.subtitleDot).visible()
                findViewById<TextView>(R.id.subtitleDescription).visible()

                findViewById<TextView>(R.id.descriptionText).text = typeNameProvider.get(subtitleViewState.type)
                findViewById<TextView>(R.id.subtitleDescription).text = subtitleViewState.text
                findViewById<TextView>(R.id.subtitleDescription).setTextColor(ContextCompat.getColor(context, subtitleViewState.colorRes))
            }
        }.exhaustive
    }

    /**
     * Image shows a drawable and hides both progress bars; Progress does the reverse. Both cases
     * show the sub icon only when subIconRes is non-null.
     */
    fun updateMainIcon(iconViewState: MainIconViewState) = withView {
        when (iconViewState) {
            is MainIconViewState.Image -> {
                findViewById<ProgressBar>(R.id.mainProgressBar).gone()
                findViewById<ProgressBar>(R.id.mainProgressBarTrack).gone()

                findViewById<ImageView>(R.id.mainIcon).visible()
                findViewById<ImageView>(R.id.mainIcon).setImageResource(iconViewState.resource)

                findViewById<AppCompatImageView>(R.id.iconLocked)?.visibleIfOrGone(iconViewState.subIconRes != null)
                iconViewState.subIconRes?.let { subIconRes ->
                    findViewById<AppCompatImageView>(R.id.iconLocked).setImageResource(subIconRes)
                }
            }
            is MainIconViewState.Progress -> {
                findViewById<ImageView>(R.id.mainIcon).gone()
                findViewById<ProgressBar>(R.id.mainProgressBar).visible()
                findViewById<ProgressBar>(R.id.mainProgressBarTrack).visible()
                // max is set before progress because ProgressBar clamps progress to the current
                // max: with an old max of 10, setting progress 50 first would store 10 before max
                // became 100.
                findViewById<ProgressBar>(R.id.mainProgressBar).max = iconViewState.maxValue
                findViewById<ProgressBar>(R.id.mainProgressBar).progress = iconViewState.value

                findViewById<AppCompatImageView>(R.id.iconLocked)?.visibleIfOrGone(iconViewState.subIconRes != null)
                iconViewState.subIconRes?.let { subIconRes ->
                    findViewById<AppCompatImageView>(R.id.iconLocked).setImageResource(subIconRes)
                }
            }
        }.exhaustive
    }

    /**
     * Reinstalls the click handler and the menu action listener on every bind, so they always
     * point at the current item's callback.
     */
    fun updateDownloadingIcon(viewState: DownloadingViewState, listener: () -> Unit = {}) = withView {
        // Tapping the area opens the popup menu anchored to the menu icon.
        findViewById<View>(R.id.downloadingClickArea).setOnClickListener {
            mDownloadMenu.show(findViewById<ImageView>(R.id.downloadingMenuIcon))
        }
        mDownloadMenu.setActionListener(listener)

        // The warning icon is hidden first, and only the Unviewable case shows it again.
        findViewById<ImageView>(R.id.imgWarningIcon).gone()

        when (viewState) {
            // Hidden and Unviewable remove the click area and dismiss any open menu, because the
            // user can no longer reach it.
            DownloadingViewState.Hidden -> {
                findViewById<ConstraintLayout>(R.id.downloadingIconContainer).invisible()
                findViewById<View>(R.id.downloadingClickArea).gone()
                mDownloadMenu.dismiss()
            }
            DownloadingViewState.Unviewable -> {
                findViewById<ConstraintLayout>(R.id.downloadingIconContainer).invisible()
                findViewById<View>(R.id.downloadingClickArea).gone()

                mDownloadMenu.dismiss()
                findViewById<ImageView>(R.id.imgWarningIcon).visible()
            }
            // The menu's single action follows the state: Options offers DOWNLOAD, Downloaded
            // offers DELETE and Progress offers STOP.
            DownloadingViewState.Options -> {
                findViewById<ConstraintLayout>(R.id.downloadingIconContainer).visible()
                findViewById<View>(R.id.downloadingClickArea).visible()
                findViewById<AppCompatImageView>(R.id.downloadedIcon).invisible()
                findViewById<DonutProgress>(R.id.downloadingProgressBar).invisible()

                mDownloadMenu.updateAction(ChapterItemDownloadPopupMenu.Action.DOWNLOAD)
            }
            is DownloadingViewState.Downloaded -> {
                findViewById<ConstraintLayout>(R.id.downloadingIconContainer).visible()
                findViewById<View>(R.id.downloadingClickArea).visible()
                findViewById<AppCompatImageView>(R.id.downloadedIcon).visible()
                findViewById<DonutProgress>(R.id.downloadingProgressBar).invisible()

                mDownloadMenu.updateAction(ChapterItemDownloadPopupMenu.Action.DELETE)
            }
            is DownloadingViewState.Progress -> {
                findViewById<ConstraintLayout>(R.id.downloadingIconContainer).visible()
                findViewById<View>(R.id.downloadingClickArea).visible()
                findViewById<AppCompatImageView>(R.id.downloadedIcon).invisible()
                findViewById<DonutProgress>(R.id.downloadingProgressBar).visible()
                // Max is set before progress here as well, matching the main icon's progress bar.
                findViewById<DonutProgress>(R.id.downloadingProgressBar).max = viewState.maxValue
                findViewById<DonutProgress>(R.id.downloadingProgressBar).progress = viewState.value

                mDownloadMenu.updateAction(ChapterItemDownloadPopupMenu.Action.STOP)
            }
        }.exhaustive
    }

    /**
     * INVISIBLE rather than GONE keeps the row height the same whether or not the divider is
     * drawn.
     */
    fun updateLastInChapterState(isLastInChapter: Boolean) = withView {
        findViewById<View>(R.id.bottomDivider).visibility = if (isLastInChapter) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The click listener is installed even when the row is not clickable, but it returns early, so
     * a tap then does nothing. The ripple background is resolved from the theme's
     * selectableItemBackground, and resource 0 removes it.
     */
    fun updateLaunchClickableArea(isClickable: Boolean, listener: () -> Unit = {}) = withView {
        findViewById<View>(R.id.launchClickArea).setOnClickListener {
            if (!isClickable) return@setOnClickListener
            listener()
        }

        if (isClickable) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            findViewById<View>(R.id.launchClickArea).setBackgroundResource(outValue.resourceId)
        } else {
            findViewById<View>(R.id.launchClickArea).setBackgroundResource(0)
        }
    }

    /**
     * onExpand is stored on the shared listener before that listener is added to the view, so
     * expand events from this bind reach the current callback.
     */
    fun updateDescription(text: String, isExpanded: Boolean, onExpand: (isExpanded: Boolean) -> Unit) = withView {

        mOnDescriptionExpandListener.listener = onExpand
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).text = text
        // Applies the saved expansion state without animating, so rebinding a scrolled row does
        // not replay the animation.
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).setExpandedInstantly(isExpanded)
        // Blank text hides the whole description.
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).visibleIfOrGone(text.isNotBlank())

        findViewById<SimpleExpandTextView>(R.id.expandableDescription).addOnExpandListener(mOnDescriptionExpandListener)

        // The view reports whether it can expand or collapse. When it can do neither, the click
        // area stops taking clicks and the button label becomes empty and gone; otherwise the
        // label offers whichever action is available.
        findViewById<SimpleExpandTextView>(R.id.expandableDescription).setOnCanExpandListener(object : SimpleExpandTextView.IOnCanExpandListener {
            override fun update(canExpand: Boolean, canCollapse: Boolean) {
                findViewById<FrameLayout>(R.id.expandableDescriptionClickableArea).isClickable = canExpand || canCollapse

                findViewById<TextView>(R.id.expandableDescriptionButtonTitle).text = when {
                    canExpand -> resources.getString(R.string.expand_button_can_expand)
                    canCollapse -> resources.getString(R.string.expand_button_can_collapse)
                    else -> ""
                }

                findViewById<TextView>(R.id.expandableDescriptionButtonTitle).visibleIfOrGone(canExpand || canCollapse)
            }
        })

        // A tap anywhere in the area toggles the description, which in turn fires the expand
        // listener.
        findViewById<FrameLayout>(R.id.expandableDescriptionClickableArea).setOnClickListener {
            findViewById<SimpleExpandTextView>(R.id.expandableDescription).toggle()
        }
    }

    /**
     * One instance per holder, so unbind can remove exactly the object that updateDescription
     * added.
     */
    private val mOnDescriptionExpandListener by lazy { DescriptionExpandListener() }

    /**
     * Both callbacks report !view.isExpanded, so the caller receives the opposite of the view's
     * isExpanded value at the moment the animation starts.
     */
    private class DescriptionExpandListener : SimpleExpandTextView.IOnExpandListener {

        /**
         * A no-op until updateDescription replaces it with the current item's callback.
         */
        var listener: (isExpanded: Boolean) -> Unit = {}

        override fun onExpandStart(view: SimpleExpandTextView) {
            listener(!view.isExpanded)
        }

        override fun onCollapseStart(view: SimpleExpandTextView) {
            listener(!view.isExpanded)
        }

    }
}
