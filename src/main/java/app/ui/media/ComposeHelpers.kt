/*
 * Top-level wrappers gathered into the ComposeHelpers class so Java can call Modifier,
 * Arrangement, Icon and Scaffold functions as plain static methods, with the receiver passed
 * first. Each wrapper forwards its arguments to the Compose function it wraps and adds no logic of
 * its own. Dp and Color stay inline value classes in these signatures, so Java passes them as raw
 * float and long values.
 */
@file:JvmName("ComposeHelpers")

package app.ui.media

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

// Java-callable names for Compose members whose JVM names are mangled.

@JvmName("padding")
fun padding(modifier: Modifier, all: Dp) = modifier.padding(all)

/**
 * Sharing the JVM name padding with the one-value form works because the parameter lists differ;
 * horizontal pads left and right, vertical pads top and bottom.
 */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)

@JvmName("heightIn")
fun heightIn(modifier: Modifier, min: Dp, max: Dp) = modifier.heightIn(min, max)

@JvmName("spacedBy")
fun spacedBy(space: Dp) = Arrangement.spacedBy(space)

@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit) =
    modifier.clickable(enabled, onClickLabel, role, onClick)

/**
 * Unlike the form above, this one takes the interaction source and indication from the caller and
 * passes null for either straight on to clickable.
 */
@JvmName("clickable")
fun clickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
) = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

/**
 * Being non-restartable, the wrapper opens no restart group of its own, so a recomposition reruns
 * its caller; Java callers still pass the Composer and change-flag arguments that the Compose
 * compiler adds.
 */
@Composable
@NonRestartableComposable
@JvmName("icon")
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(imageVector, contentDescription, modifier, tint)

@Composable
@NonRestartableComposable
@JvmName("scaffold")
fun scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
    containerColor, contentColor, contentWindowInsets, content,
)
