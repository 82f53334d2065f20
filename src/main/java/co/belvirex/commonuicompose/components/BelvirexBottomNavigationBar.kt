/*
 * Draws the bottom bar as one full-width row of text items, one per screen, each taking an equal
 * share of the width, and reports taps to the caller.
 */
package co.belvirex.commonuicompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.belvirex.commonuicompose.ui.Screen

private val SELECTED = Color(0xFF1565C0)

/**
 * One item per screen; the selected one is drawn in white on blue.
 */
@Composable
fun BelvirexBottomNavigationBar(currentItems: List<Screen>, selectedScreen: String, onItemClick: (Screen) -> Unit) {
    Row(Modifier.fillMaxWidth().background(Color.White)) {
        currentItems.forEach { screen ->
            val selected = screen.destination == selectedScreen
            BasicText(
                text = screen.title,
                modifier = Modifier.weight(1f)
                    .background(if (selected) SELECTED else Color.White)
                    .selectable(selected = selected, onClick = { onItemClick(screen) })
                    .padding(vertical = 16.dp),
                style = TextStyle(color = if (selected) Color.White else Color.DarkGray, textAlign = TextAlign.Center)
            )
        }
    }
}
