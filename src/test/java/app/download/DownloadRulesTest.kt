/*
 * Plain JVM tests, with no Robolectric, that pin down header forwarding and text-search helpers by
 * calling them directly, each behaviour chosen by an integer first argument.
 */
package app.download

import io.ktor.http.Url
import io.ktor.http.cio.RequestResponseBuilder
import kotlinx.io.readString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DownloadRulesTest {
    @Test
    fun headerForwardingRules() {
        val builder = RequestResponseBuilder()
        // The writer adds "Name: value\r\n" lines to the builder, and the merge step below
        // forwards into it.
        val line = HttpHeaderLambda(7, builder)
        val merge = HttpHeaderLambda(1, line)
        // Content-Length and Content-Type passed through the merge step produce no output.
        merge.invoke("Content-Length", listOf("3"))
        merge.invoke("Content-Type", listOf("text/plain"))
        // Date gets one line per value, Cookie values join with "; " and Accept values with ",".
        merge.invoke("Date", listOf("d1", "d2"))
        merge.invoke("Cookie", listOf("a=1", "b=2"))
        merge.invoke("Accept", listOf("x", "y"))
        // Content-Length and Expect given straight to the writer are dropped as well.
        line.invoke("Content-Length", "3")
        line.invoke("Expect", "100-continue")
        assertEquals(
            "Date: d1\r\nDate: d2\r\nCookie: a=1; b=2\r\nAccept: x,y\r\n",
            builder.build().readString(),
        )
    }

    @Test
    fun textSearches() {
        val digits = Regex("\\d+")
        // Returns the first regex match as a MatchResult, or null when nothing matches.
        assertEquals("42", (BackgroundTask(2, digits, "ab42").invoke() as MatchResult).value)
        assertNull(BackgroundTask(2, digits, "ab").invoke())
        val one = arrayListOf(1)
        // Gives the path without query or fragment; in "/a#f?x" the ?x sits inside the fragment,
        // so the result is "/a".
        assertEquals("/a/b", BackgroundTask(3, one, Url("https://h.com/a/b?q=1#f")).invoke())
        assertEquals("/a", BackgroundTask(3, one, Url("https://h.com/a#f?x")).invoke())
        assertEquals("/a", BackgroundTask(3, one, Url("https://h.com/a")).invoke())
        // With an empty list the result is an empty string.
        assertEquals("", BackgroundTask(3, ArrayList<Any>(), Url("https://h.com/a")).invoke())

        val chars = HttpHeaderLambda(2, charArrayOf(',', ';'))
        // Returns the index and a length of 1 for the first character from the set: ';' at 2 in
        // "ab;c,d".
        assertEquals(2 to 1, chars.invoke("ab;c,d", 0))
        assertNull(chars.invoke("abc", 0))
        // A negative start counts as 0; at the first index where a candidate matches, the first
        // listed candidate wins, so "a" gives 1 to 1 and, in the next line, "ab" gives 1 to 2.
        assertEquals(1 to 1, HttpHeaderLambda(3, listOf("a", "ab")).invoke("xab", -5))
        assertEquals(1 to 2, HttpHeaderLambda(3, listOf("ab", "a")).invoke(StringBuilder("xab"), -5))
        assertEquals(1 to 1, HttpHeaderLambda(3, listOf("b")).invoke("abc", 0))
        assertNull(HttpHeaderLambda(3, listOf("q", "r")).invoke("abc", 0))

        fun trim(vararg s: String) = DispatchTask(7, arrayListOf(*s)).invoke()
        // Empty strings at both ends are dropped, and all-empty or empty input gives an empty
        // list.
        assertEquals(listOf("a"), trim("", "a", ""))
        assertEquals(listOf("a", "b"), trim("a", "b"))
        assertEquals(emptyList<String>(), trim(""))
        assertEquals(emptyList<String>(), trim("", ""))
        assertEquals(emptyList<String>(), trim())
    }
}
