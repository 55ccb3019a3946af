/*
 * Each invoke replaces the state's value, so composables that read state recompose with the latest
 * text; kind plays no part.
 */
package app.download

import androidx.compose.runtime.MutableState

/** Writes each new text into [state]. */
class StateSetterLambda(val kind: Int, val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
