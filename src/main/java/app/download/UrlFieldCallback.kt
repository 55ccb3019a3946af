/*
 * Only the latest value is kept; kind plays no part in invoke.
 */
package app.download

/** Writes each new text of the share-address field into [urlState]. */
class UrlFieldCallback(val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        urlState = value
    }
}
