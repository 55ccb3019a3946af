/*
 * Helpers that drive a Composer directly. updateKeyHash records hash as the remembered value and
 * then runs setter on the current node. runContent calls content before opening a replaceable
 * group under key, which the caller must close.
 */
@file:JvmName("SharedHelpers")

package misc

import androidx.compose.runtime.Composer

fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

fun runContent(changed: Int, content: (Any?, Composer, Int) -> Unit, updater: Any, composer: Composer, key: Int) {
    content(updater, composer, changed)
    composer.startReplaceableGroup(key)
}

// Each flag closes one level: true a node, false a replaceable group.
fun closeRow(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    // Levels close in argument order, so first must describe the innermost level still open.
    for (isNode in booleanArrayOf(first, second, third, fourth)) {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
    }
}
