/*
 * Draws one profile field as a header row, with an icon and a one-line title, and below it a
 * horizontally scrolling list of the field's values. The caller supplies how each value is keyed
 * and drawn, so one layout serves any value type. The preview feeds it mock award state.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.getMainGridMargin
import com.torleno.islearn.core_ui_kit.compose.mainGridMargin
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.core_ui_kit.compose.tokens.TextStyle

/**
 * As a ColumnScope extension it emits two siblings, the header Row and the LazyRow, which the
 * enclosing Column stacks vertically. The caller's modifier applies only to the header Row, not to
 * the list.
 */
@Composable
public fun <TValue> ColumnScope.EmployeeHorizontalListField(
    modifier: Modifier = Modifier,
    state: EmployeeUiState.FieldState.HorizontalList<TValue>,
    contentKeyProvider: (TValue) -> String,
    contentProducer: @Composable (TValue) -> Unit
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .mainGridMargin()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = state.iconRes),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = LegacyColor.icons_Info,
        )
        Text(
            text = state.name,
            modifier = Modifier.padding(start = 10.dp, top = 2.dp),
            color = LegacyColor.page_Prompt,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.paragraph
        )
    }

    // The start padding is the grid margin plus 30dp, which is the 20dp icon plus the title's 10dp
    // start padding. This lines the first item up with the title text rather than the icon.
    LazyRow(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            start = getMainGridMargin() + 30.dp,
            end = getMainGridMargin(),
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys from contentKeyProvider must be unique within state.value, because LazyRow rejects
        // duplicate keys. A null contentType puts every item in one reuse pool. An empty list
        // still shows the header and the bottom padding.
        items(
            items = state.value,
            key = contentKeyProvider,
            contentType = { null },
        ) { item ->
            contentProducer(item)
        }
    }
}

@PreviewCommon
@Composable
public fun EmployeeHorizontalListFieldPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The content producer here draws nothing, so the preview shows only the header row.
        val certificate = ComposeUiMock.employeeUiStateEmployeeAwardState()
        EmployeeHorizontalListField(
            state = certificate,
            contentKeyProvider = { it.id },
            contentProducer = {}
        )
    }
}
