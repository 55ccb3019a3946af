/*
 * Fixes the app to the default Material 3 light scheme and offers its colours to Java as packed
 * longs. AppTheme runs a DispatchTask with the current view after each successful composition,
 * then draws its content inside MaterialTheme.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import app.download.DispatchTask

val appColorScheme = lightColorScheme()

/** Colours of [appColorScheme] as packed longs, for Java. */
class AppPalette(@JvmField val primary: Long, @JvmField val icon: Long)

object ThemeColors {
    @JvmField
    val palette = AppPalette(
        appColorScheme.primary.value.toLong(),
        appColorScheme.onSurfaceVariant.value.toLong(),
    )
}

/** Applies [appColorScheme] (the only scheme; the flags are taken as given) and tints the system bars. */
@Composable
fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val view = LocalView.current
    SideEffect { DispatchTask(1, view).invoke() }
    MaterialTheme(colorScheme = appColorScheme, content = content)
}
