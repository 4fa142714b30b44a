/*
 * Renders one titled group of employee profile fields inside a caller's Column: a separator, the
 * group name, then each field in list order. Text fields and award lists go to their own
 * composables, with the group's callbacks bound to that field's PublicUserField, while award taps
 * report only the award id. A preview renders a mock group.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torleno.islearn.core_ui_kit.compose.SeparatorDefault
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle
import com.torleno.islearn.feature_awards_ui.AwardItem
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField

/**
 * Callers get the PublicUserField of the touched row, so one set of handlers serves every field in
 * the group.
 */
@Composable
internal fun ColumnScope.EmployeeFieldGroup(
    state: EmployeeUiState.FieldGroupState,
    onFieldClick: (PublicUserField) -> Unit,
    onFieldLongClick: (PublicUserField) -> Unit,
    onMenuClick: (PublicUserField) -> Unit,
    onAwardClick: (String) -> Unit,
) {
    SeparatorDefault(
        modifier = Modifier
            .padding(top = 24.dp)
            .mainGridMargin(),
        color = LegacyColor.list_Section_Separator
    )
    // The 24.dp top padding here adds to the separator's own 24.dp, spacing the title away from
    // the line above.
    Text(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 10.dp)
            .mainGridMargin(),
        color = LegacyColor.page_Paragraph,
        text = state.name,
        style = TextStyle.title3Medium
    )
    // The when tests branches top to bottom and runs the first match, so Awards is checked before
    // the general HorizontalList<*> branch. Awards are keyed by id, and a null imageUrl becomes an
    // empty icon URL.
    state.fields.forEach { fieldState ->
        when (fieldState) {
            is EmployeeUiState.FieldState.Text -> EmployeeTextField(
                state = fieldState,
                onMenuClick = { onMenuClick(fieldState.field) },
                onClick = { onFieldClick(fieldState.field) },
                onLongClick = { onFieldLongClick(fieldState.field) }
            )
            is EmployeeUiState.FieldState.Awards -> EmployeeHorizontalListField(
                state = fieldState,
                contentKeyProvider = { award ->
                    award.id
                },
                contentProducer = { award ->
                    AwardItem(
                        name = award.name,
                        iconUrl = award.imageUrl.orEmpty(),
                        onClick = { onAwardClick(award.id) }
                    )
                }
            )
            // Other horizontal lists are not shown in this group
            is EmployeeUiState.FieldState.HorizontalList<*> -> Unit
        }
    }
}

@Preview
@Composable
fun EmployeeFieldGroupPreview() {
    // A Column is needed because EmployeeFieldGroup is a ColumnScope extension and can only be
    // called inside one.
    Column {
        EmployeeFieldGroup(
            state = ComposeUiMock.employeeUiStateFieldGroupState(),
            onFieldClick = {},
            onFieldLongClick = {},
            onMenuClick = {},
            onAwardClick = {}
        )
    }
}
