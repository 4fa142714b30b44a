package com.torleno.islearn.core_ui_kit.compose.navigationBarComponent

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.tokens.Color
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

/**
 * Toolbar whose title moves between an expanded position below the top row
 * and a collapsed position in the top row next to the navigation icon.
 *
 * @param modifier modifier to be applied
 * @param navigationIcon component at the start of the top row, hidden by
 * default
 * @param actions component at the end of the top row, hidden by default
 * @param centralContent component placed in the top row after the
 * navigation icon, hidden by default
 * @param additionalContent content drawn at the bottom of the toolbar, hidden
 * by default
 * @param title string that is drawn as the headline of the toolbar
 * @param expandedTitleMarginStart title start offset in the expanded state
 * @param containerColor the color used for the background of this toolbar
 * @param scrollBehavior scroll behaviour the toolbar applies on connected
 * scroll events
 * @param collapsedElevation shadow elevation shown while content is scrolled
 * under the toolbar
 */
@Composable
public fun CustomToolbar(
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    centralContent: (@Composable () -> Unit)? = null,
    additionalContent: (@Composable () -> Unit)? = null,
    title: String,
    expandedTitleMarginStart: Int,
    containerColor: androidx.compose.ui.graphics.Color,
    scrollBehavior: CustomToolbarScrollBehavior? = null,
    collapsedElevation: Dp = DefaultCollapsedElevation,
) {

    // 0 means fully expanded and 1 fully collapsed. The measure policy interpolates the toolbar
    // height and the title position by this value.
    val collapsedFraction = when {
        // Follows the scroll state
        scrollBehavior != null && centralContent == null -> {
            scrollBehavior.state.collapsedFraction
        }

        // Stays expanded while central content is shown
        scrollBehavior != null && centralContent != null -> 0f

        // Stays collapsed without a scroll behaviour
        else -> 1f
    }

    // The shadow shows in two cases. One is when the toolbar is fully collapsed and the content
    // offset is zero or below. The other is when central content is shown and the offset has
    // passed below -1. Changes animate rather than jump.
    val elevation by animateDpAsState(
        if (
            scrollBehavior != null &&
            ((scrollBehavior.state.contentOffset <= 0f &&
                    collapsedFraction == 1f) ||
            (scrollBehavior.state.contentOffset < -1f &&
                    centralContent != null))
        ) {
            collapsedElevation
        } else {
            0.dp
        }
    )

    // collapsedFraction is a key, so a new policy is built whenever the fraction changes, for
    // example on each scroll frame. The policy keeps the fraction as a fixed value.
    val policy = remember(
        expandedTitleMarginStart, scrollBehavior, centralContent,
        collapsedFraction,
    ) {
        CustomToolbarMeasurePolicy(
            expandedTitleMarginStart = expandedTitleMarginStart,
            scrollBehavior = scrollBehavior,
            centralContent = centralContent,
            collapsedFraction = collapsedFraction,
        )
    }

    // Rendering

    Surface(
        modifier = modifier,
        color = containerColor,
        shadowElevation = elevation
    ) {
        // The title style blends from title1 to title2 by the collapsedFraction computed above,
        // the same value the measure policy uses.
        Layout(
            content = {
                val style = androidx.compose.ui.text.lerp(
                    TextStyle.title1,
                    TextStyle.title2,
                    collapsedFraction,
                )

                Text(
                    text = title,
                    modifier = Modifier
                        .layoutId(ExpandedTitleId)
                        .wrapContentHeight(Alignment.Top),
                    color = Color.Text_Default,
                    style = style,
                )

                if (navigationIcon != null) {
                    // Each optional slot is emitted only when it is given. The measure policy
                    // treats a missing id as an absent slot and reserves only the 16dp margin in
                    // its place.
                    Box(
                        Modifier
                            .wrapContentSize()
                            .layoutId(NavigationIconId),
                        content = { navigationIcon() },
                        contentAlignment = Alignment.TopStart
                    )
                }

                if (actions != null) {
                    Row(
                        Modifier
                            .wrapContentSize()
                            .layoutId(ActionsId),
                        content = actions,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    )
                }

                if (centralContent != null) {
                    Box(
                        Modifier
                            .wrapContentSize()
                            .layoutId(CentralContentId),
                        content = { centralContent() },
                        contentAlignment = Alignment.TopStart
                    )
                }

                if (additionalContent != null) {
                    // This slot spans the full width and is placed below the interpolated top
                    // area, so it moves up as the toolbar collapses.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .layoutId(AdditionalContentId),
                        content = { additionalContent() },
                        contentAlignment = Alignment.TopStart
                    )
                }
            },
            modifier = Modifier.then(
                Modifier.heightIn(min = MinCollapsedHeight)
            ),
            measurePolicy = policy,
        )
    }

}

/** Ids of measurables */
private const val ExpandedTitleId = "expandedTitle"
/**
 * The measure policy matches these ids by equal string literals, so renaming one here needs the
 * same change there.
 */
private const val AdditionalContentId = "additionalContent"
private const val CentralContentId = "centralContent"
private const val NavigationIconId = "navigationIcon"
private const val ActionsId = "actions"

/**
 * Minimum height of the toolbar's top row.
 */
internal val MinCollapsedHeight = 56.dp

/**
 * Space below the expanded title.
 */
internal val ExpandedTitleBottomPadding = 8.dp

/**
 * Line height of the collapsed title style, used to center the collapsed
 * title vertically.
 */
internal val CollapsedTitleLineHeight =
    TextStyle.title2.lineHeight

/**
 * Default shadow elevation of the toolbar.
 */
private val DefaultCollapsedElevation = 4.dp

/**
 * Linear interpolation between [a] and [b] by [fraction].
 */
internal fun lerp(a: Float, b: Float, fraction: Float): Float = a + fraction * (b - a)
