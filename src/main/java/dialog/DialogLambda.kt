/*
 * Adapts a stored callback to a function object; each invoke calls onClick once.
 */
package dialog

/** Runs [onClick]; [kind] is kept as the caller gives it. */
class DialogLambda(val onClick: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}
