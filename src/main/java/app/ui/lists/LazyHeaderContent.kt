package app.ui.lists

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppSpacing
import app.theme.appColors
import cz.ixderen.arthur.R

/** The header of the bug report's list of report types (MultiLambda's id 20): what the list asks for. */
object LazyHeaderContent {
    val header: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.bug_report_choose), Modifier.padding(AppSpacing.medium), color = appColors.textDark)
    }
}
