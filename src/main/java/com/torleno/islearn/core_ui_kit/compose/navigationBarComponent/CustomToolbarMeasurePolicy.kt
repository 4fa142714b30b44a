/*
 * Lays out the toolbar slots that CustomToolbar tags with layout ids, finding each measurable by
 * its id string. The top row height comes from the central content and a 56dp floor. The total
 * height and the title position are then blended between the expanded and collapsed layouts by
 * collapsedFraction. While measuring, the policy writes heightOffsetLimit into the scroll state,
 * so the scroll behaviour's collapse range follows the measured title height. Additional content
 * is stacked below the blended height.
 */
package com.torleno.islearn.core_ui_kit.compose.navigationBarComponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Measures and places the toolbar slots by their layout ids.
 *
 * The toolbar height and the title position are interpolated between the
 * expanded and the collapsed state by [collapsedFraction]. The scroll
 * behaviour is only touched in the layout phase, where its height offset
 * limit is updated.
 *
 * ## Components empty placements behaviour
 * [CustomToolbar] for more
 */
internal class CustomToolbarMeasurePolicy(
    private val expandedTitleMarginStart: Int,
    private val scrollBehavior: CustomToolbarScrollBehavior?,
    private val centralContent: (@Composable () -> Unit)?,
    private val collapsedFraction: Float,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The same 16dp gap serves as the start margin, the end margin and the space on each side
        // of the navigation icon and the actions.
        val horizontalOffset = 16.dp.toPx()
        val expandedTitleBottomPadding = ExpandedTitleBottomPadding.toPx()
        // minWidth is dropped to 0 so the slot can be narrower than the toolbar; the other
        // incoming constraints pass through unchanged.
        val navigationIconPlaceable = measurables
            .firstOrNull { it.layoutId == "navigationIcon" }
            ?.measure(constraints.copy(minWidth = 0))
        val actionsPlaceable = measurables
            .firstOrNull { it.layoutId == "actions" }
            ?.measure(constraints.copy(minWidth = 0))
        // expandedTitleMarginStart is an Int already in pixels and is subtracted directly. For
        // example, at density 3 with maxWidth 1080 and a margin of 48, the limit is 1080 - 48 - 48
        // = 984.
        val expandedTitlePlaceable = measurables
            .firstOrNull { it.layoutId == "expandedTitle" }
            ?.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (
                            /* MaxWidth - MarginEnd - MarginStart */
                            constraints.maxWidth -
                                    horizontalOffset -
                                    expandedTitleMarginStart
                            ).roundToInt(),
                    minHeight = 0
                )
            )
        // Additional content gets the incoming constraints unchanged, so a min width above 0
        // forces it to that width.
        val additionalPlaceable = measurables
            .firstOrNull { it.layoutId == "additionalContent" }
            ?.measure(constraints)

        // This is the x where content after the navigation icon begins: the icon width plus a gap
        // on each side. With a 144px icon and a 48px gap it is 240; with no icon it is just the
        // 48px gap.
        val navigationIconTranslatableHorizontal =
            when {
                navigationIconPlaceable == null -> horizontalOffset
                else -> navigationIconPlaceable.width + 2 * horizontalOffset
            }

        val actionsTranslatableHorizontal =
            when {
                actionsPlaceable == null -> horizontalOffset
                else -> actionsPlaceable.width + 2 * horizontalOffset
            }

        // The central content is measured after both horizontal offsets are known, because its max
        // width leaves room for the icon on the left and the actions on the right.
        val centralContentPlaceable = measurables
            .firstOrNull { it.layoutId == "centralContent" }
            ?.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (
                            /* MaxWidth - MarginStart - MarginEnd */
                            constraints.maxWidth -
                                    navigationIconTranslatableHorizontal -
                                    actionsTranslatableHorizontal
                            ).roundToInt()
                )
            )

        // The top row is at least 56dp tall and grows only when the central content is taller.
        val topContentHeight = when (centralContentPlaceable) {
            null -> MinCollapsedHeight.toPx()
            else -> max(
                MinCollapsedHeight.toPx(),
                centralContentPlaceable.height.toFloat(),
            )
        }
        // This y centres the navigation icon in the top row; when there is no icon it is half the
        // row height but is never used.
        val topContentPlaceableY =
            /* centered vertically */
            ((topContentHeight - (navigationIconPlaceable?.height ?: 0)) / 2f)
                .roundToInt()

        /* AlignEnd */
        val actionsPlaceableX =
            (constraints.maxWidth -
                    (actionsPlaceable?.width ?: 0) -
                    horizontalOffset).roundToInt()
        val actionsPlaceableY =
            ((topContentHeight - (actionsPlaceable?.height ?: 0)) / 2f)
                .roundToInt()

        // Both stay 0 when there is no title slot, and nothing is placed with them then.
        var expandedTitlePlaceableX = 0
        var expandedTitlePlaceableY = 0

        // Collapsing vertical offset if we have measured the
        // expanded title component
        var measuredHeight = topContentHeight
        if (expandedTitlePlaceable != null) {
            val expandedTitlePlaceableHeightWithPadding =
                expandedTitlePlaceable.height + expandedTitleBottomPadding

            // Without central content the toolbar can collapse by the
            // height of the expanded title
            scrollBehavior?.state?.run {
                // A negative limit lets the scroll behaviour collapse the toolbar by the title
                // height plus its bottom padding. With central content the limit is pinned to
                // -1px, which matches collapsedFraction being held at 0 in that case.
                heightOffsetLimit = if (centralContent == null)
                    -(expandedTitlePlaceableHeightWithPadding)
                else -1f
            }

            // Toolbar height with the title fully expanded
            val expandedHeight = MinCollapsedHeight.toPx() +
                    expandedTitlePlaceableHeightWithPadding +
                    32.dp.toPx()

            // For example, with expandedHeight 400, topContentHeight 168 and fraction 0.5, the
            // height is 284.
            measuredHeight = lerp(
                a = expandedHeight,
                b = topContentHeight,
                fraction = collapsedFraction,
            )
            // The title slides from its expanded start margin to just after the navigation icon.
            expandedTitlePlaceableX = lerp(
                a = expandedTitleMarginStart.toFloat(),
                b = navigationIconTranslatableHorizontal,
                fraction = collapsedFraction,
            ).roundToInt()

            // Mind that the Y axis is anchored from the top
            // to bottom directly
            expandedTitlePlaceableY = lerp(
                a = expandedHeight -
                        expandedTitlePlaceable.height -
                        expandedTitleBottomPadding,
                b = topContentHeight / 2f -
                        CollapsedTitleLineHeight.toPx()
                            .roundToInt() /
                        2,
                fraction = collapsedFraction,
            ).roundToInt()
        } else {
            // Without a title there is nothing to hide, so the collapse range is held at -1px.
            scrollBehavior?.state?.run {
                heightOffsetLimit = -1f
            }
        }

        // The layout height is the blended toolbar height plus the height of the additional
        // content, if present.
        return layout(
            constraints.maxWidth,
            measuredHeight.roundToInt() + (additionalPlaceable?.height ?: 0)
        ) {
            if (navigationIconPlaceable != null) {
                navigationIconPlaceable.placeRelative(
                    x = horizontalOffset.roundToInt(),
                    y = topContentPlaceableY,
                )
            }

            if (actionsPlaceable != null) {
                actionsPlaceable.placeRelative(
                    x = actionsPlaceableX,
                    y = /* centered vertically */
                    actionsPlaceableY,
                )
            }

            if (centralContentPlaceable != null) {
                centralContentPlaceable.placeRelative(
                    x = /* after the navigation icon */
                        navigationIconTranslatableHorizontal.roundToInt(),
                    y = /* centered vertically */
                        ((topContentHeight - centralContentPlaceable.height) / 2)
                            .roundToInt(),
                )
            }

            if (expandedTitlePlaceable != null) {
                expandedTitlePlaceable.placeRelative(
                    x = expandedTitlePlaceableX,
                    y = expandedTitlePlaceableY,
                )
            }

            // Because it is placed at the blended height, the additional content moves up as the
            // toolbar collapses.
            if (additionalPlaceable != null) {
                additionalPlaceable.placeRelative(
                    x = 0,
                    y = /* below the toolbar content */
                        measuredHeight.roundToInt(),
                )
            }
        }
    }

}
