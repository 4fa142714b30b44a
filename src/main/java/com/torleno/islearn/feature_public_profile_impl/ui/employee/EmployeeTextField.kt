/*
 * Draws one text field of an employee profile as a Compose row, with a leading icon, a one-line
 * name label, the field value beneath it and an optional trailing element chosen by the state's
 * end content. The whole row takes clicks and long clicks only when the state marks it clickable,
 * and passes them unchanged to the caller's callbacks. For the menu variant, a local expanded flag
 * opens a dropdown with a single complaint item, which closes the menu and then calls onMenuClick.
 * A preview function renders the field from mock state.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.core_ui_kit.compose.LinkifyText
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.rippleClickable
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.feature_public_profile_impl.R

@Composable
internal fun EmployeeTextField(
    modifier: Modifier = Modifier,
    state: EmployeeUiState.FieldState.Text,
    onMenuClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
) {
    // The flag is remembered across recompositions of this field but starts as false again when
    // the field re-enters composition, and only the MENU branch reads or changes it.
    var menuExpanded by remember { mutableStateOf(false) }

    // rippleClickable is applied before mainGridMargin and padding, so the touch area and ripple
    // span the full width, including the margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .rippleClickable(
                enabled = state.isClickable,
                onLongClick = onLongClick,
                onClick = onClick,
            )
            .mainGridMargin()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(state.iconRes),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = LegacyColor.icons_Info,
        )

        // weight(1f) gives the text column whatever width is left after the leading icon and the
        // trailing element, so a long value wraps instead of pushing the trailing element off the
        // row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, top = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is kept to a single unwrapped line that ends in an ellipsis when it is too
            // long, while the value below has no line limit and may wrap.
            Text(
                text = state.name,
                modifier = Modifier,
                color = LegacyColor.page_Prompt,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyle.paragraph,
            )
            // Both branches show the string form of state.value with the same top padding, color
            // and style, so the layout is the same whether or not links are made clickable.
            if (state.canHandleLinks) {
                LinkifyText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = state.value.toString(),
                    color = LegacyColor.page_Paragraph,
                    style = TextStyle.paragraph,
                )
            } else {
                Text(
                    text = state.value.toString(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = LegacyColor.page_Paragraph,
                    style = TextStyle.paragraph,
                )
            }
        }
        when (state.endContent) {
            EmployeeUiState.FieldState.EndContent.NONE -> {}

            // Only this arrow is centered vertically; the icon and text column stay aligned to the
            // top of the row, so on a multi-line value the arrow sits at mid-height.
            EmployeeUiState.FieldState.EndContent.ARROW -> {
                Icon(
                    painterResource(CoreUiKitR.drawable.ic_arrow_right_2),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(14.dp)
                        .padding(start = 4.dp),
                    tint = LegacyColor.icons_CourseList_Normal,
                )
            }

            EmployeeUiState.FieldState.EndContent.MENU -> {
                Box(contentAlignment = Alignment.TopStart) {
                    IconButton(
                        onClick = { menuExpanded = true },
                        modifier = Modifier.size(24.dp),
                    ) {
                        Icon(
                            painter = painterResource(com.torleno.islearn.feature_content_list_impl.R.drawable.ic_menu),
                            contentDescription = "",
                            tint = LegacyColor.icons_Info,
                        )
                    }
                    // The negative vertical offset moves the menu 16dp up from its default place
                    // below the anchor Box, and any dismiss request just clears the flag.
                    DropdownMenu(
                        expanded = menuExpanded,
                        onDismissRequest = { menuExpanded = false },
                        offset = DpOffset(0.dp, (-16).dp),
                        containerColor = LegacyColor.player_Background,
                    ) {
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = stringResource(com.torleno.islearn.coreres.R.string.complain),
                                    style = TextStyle.paragraph,
                                    color = LegacyColor.page_Paragraph,
                                )
                            },
                            onClick = {
                                menuExpanded = false
                                onMenuClick()
                            },
                            contentPadding = PaddingValues(horizontal = 16.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses mock text state from ComposeUiMock and the default no-op callbacks, so clicks and the menu
 * item do nothing here.
 */
@Composable
fun EmployeeTextFieldPreview() {
    EmployeeTextField(
        state = ComposeUiMock.employeeUiStateTextFieldState(),
    )
}
