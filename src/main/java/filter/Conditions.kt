/*
 * Predicates over any value, combined with short-circuiting; on an empty list AllOf matches
 * everything and AnyOf matches nothing.
 */
package filter

fun interface Condition {
    fun matches(value: Any?): Boolean
}

class AllOf(val conditions: List<Condition>) : Condition {
    override fun matches(value: Any?) = conditions.all { it.matches(value) }
}

class AnyOf(val conditions: List<Condition>) : Condition {
    override fun matches(value: Any?) = conditions.any { it.matches(value) }
}
