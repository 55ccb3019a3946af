/*
 * Turns a byte count into a size string by repeatedly dividing by 1024 and stepping up one unit
 * each time.
 */
package util

import java.util.Locale

object FormatUtils {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** Bytes as a readable size, e.g. 1536 -> "1.50 KB". */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        var size = bytes.toDouble()
        var unit = 0
        // Stops at TB, so 2^50 bytes prints "1024.00 TB"; anything under 1024, and any negative
        // count, stays in bytes, for example 1023 gives "1023 B".
        while (size >= 1024 && unit < units.lastIndex) {
            size /= 1024
            unit++
        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale is.
        return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.2f %s", size, units[unit])
    }
}
