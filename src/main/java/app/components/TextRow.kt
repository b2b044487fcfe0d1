package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.appColors

/** A row of [text] across the width that runs [onClick] when tapped (a sheet's choice, a list's entry). */
@Composable
fun TextRow(text: String, onClick: () -> Unit) =
    Text(
        text,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        color = appColors.textDark,
        style = MaterialTheme.typography.bodyLarge,
    )
