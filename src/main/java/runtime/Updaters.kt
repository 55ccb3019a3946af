/*
 * Exposes two Compose node-update helpers as plain static calls: set hands a value and a receiver
 * block to an Updater on the given composer, and nodeUpdater wraps the composer in a
 * SkippableUpdater.
 */
@file:JvmName("Updaters")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

// The boxed SkippableUpdater that a modifier materializer expects.
fun nodeUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)
