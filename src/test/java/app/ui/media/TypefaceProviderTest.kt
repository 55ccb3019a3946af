/*
 * Plain JUnit checks of TypefaceProvider's static helpers and of its weight-based font choice. The
 * helpers cover placeholder formatting, range and index checks, overflow-checked addition, a NaN
 * guard on rounding, and a chained HMAC expansion whose expected bytes are rebuilt here step by
 * step with javax.crypto. Font choice is tested through an anonymous subclass whose abstract
 * loading and state methods do nothing.
 */
package app.ui.media

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import app.ui.media.TypefaceProvider.checkElementIndex
import app.ui.media.TypefaceProvider.checkRangeBounds
import app.ui.media.TypefaceProvider.formatWithPlaceholders
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TypefaceProviderTest {
    @Test
    fun formatWithPlaceholders() {
        // With fewer arguments than placeholders, the extra %s stays as written.
        assertEquals("a 1 b %s", formatWithPlaceholders("a %s b %s", 1))
        // Surplus arguments are appended in brackets, and null prints as null.
        assertEquals("x 1 [2, null]", formatWithPlaceholders("x %s", 1, 2, null))
        val bad = object { override fun toString(): String = throw IllegalStateException() }
        val text = formatWithPlaceholders("<%s>", bad)
        // A toString that throws is replaced by the class name, @, and text ending in " threw"
        // plus the exception class, all inside angle brackets that sit within the template's own
        // brackets.
        assertTrue(text, text.startsWith("<<${bad.javaClass.name}@") && text.endsWith(" threw java.lang.IllegalStateException>>"))
    }

    @Test
    fun checks() {
        val list = listOf(1, 2, 3)
        val order = assertThrows(IllegalArgumentException::class.java) { checkRangeBounds(5, 3, list) }
        // fromIndex greater than toIndex is an argument error with this exact message, checked
        // before the bounds.
        assertEquals("Indices are out of order. fromIndex (5) is greater than toIndex (3).", order.message)
        assertThrows(IndexOutOfBoundsException::class.java) { checkRangeBounds(-1, 2, list) }
        assertThrows(IndexOutOfBoundsException::class.java) { checkRangeBounds(0, 4, list) }
        // from equal to to equal to the size is an empty range at the end and passes.
        checkRangeBounds(3, 3, list)
        checkElementIndex(2, list)
        // Valid element indices run from 0 to size - 1.
        assertThrows(IndexOutOfBoundsException::class.java) { checkElementIndex(3, list) }
        assertThrows(IndexOutOfBoundsException::class.java) { checkElementIndex(-1, list) }
        // MAX_VALUE - 1 + 1 fits; one more overflows and throws, and the same holds below
        // MIN_VALUE.
        assertEquals(Int.MAX_VALUE, TypefaceProvider.checkedAdd(Int.MAX_VALUE - 1, 1))
        assertThrows(ArithmeticException::class.java) { TypefaceProvider.checkedAdd(Int.MAX_VALUE, 1) }
        assertThrows(ArithmeticException::class.java) { TypefaceProvider.checkedAdd(Int.MIN_VALUE, -1) }
        // NaN has no integer value, so rounding it throws.
        assertThrows(IllegalArgumentException::class.java) { TypefaceProvider.roundToInt(Float.NaN) }
    }

    @Test
    fun pHashIsTheHmacChain() {
        val key = SecretKeySpec("k".toByteArray(), "HmacSHA256")
        val label = "L".toByteArray()
        val seed = "S".toByteArray()
        // A length of 11 is refused.
        assertThrows(IllegalArgumentException::class.java) { TypefaceProvider.pHash(key, label, seed, 11) }
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        val a1 = mac.doFinal(label + seed)
        val a2 = mac.doFinal(a1)
        // A1 = HMAC(label + seed) and A2 = HMAC(A1); each output block is HMAC(A_i + label +
        // seed), and the blocks are concatenated.
        val expected = mac.doFinal(a1 + label + seed) + mac.doFinal(a2 + label + seed)
        // SHA-256 blocks are 32 bytes, so 48 bytes are all of block one plus the first 16 of block
        // two.
        assertArrayEquals(expected.copyOf(48), TypefaceProvider.pHash(key, label, seed, 48))
        // 12 bytes come from the start of block one.
        assertArrayEquals(expected.copyOf(12), TypefaceProvider.pHash(key, label, seed, 12))
    }

    @Test
    fun findClosestWeight() {
        val provider = object : TypefaceProvider() {
            override fun createFromResources(c: Context?, f: FamilyResourceEntry?, r: Resources?): Typeface? = null
            override fun createFromFontInfo(c: Context?, f: Array<FontInfo>?): Typeface? = null
            override fun setErrorState(enabled: Boolean) {}
            override fun setLoadingState(enabled: Boolean) {}
        }
        // Arguments are URI, TTC index, weight, italic flag and result code; only weight and
        // italic vary here.
        fun font(weight: Int, italic: Boolean) = FontInfo(Uri.EMPTY, 0, weight, italic, 0)
        val w500 = font(500, false)
        val w300 = font(300, false)
        val w400 = font(400, false)
        // Given 500 then 300, 500 is returned.
        assertSame(w500, provider.findClosestWeight(arrayOf(w500, w300)))
        // At equal weight the upright font wins over the italic one.
        assertSame(w400, provider.findClosestWeight(arrayOf(font(400, true), w400)))
        // An upright 500 is chosen over an italic 300.
        assertSame(w500, provider.findClosestWeight(arrayOf(font(300, true), w500)))
        // No candidates gives null.
        assertNull(provider.findClosestWeight(arrayOf()))
    }
}
