/*
 * Starts a JDK HttpServer that answers 201 with an X-Origin header and the body "old", fetches it
 * through a real Ktor OkHttp client, and wraps that call in a ClientCall with new content and
 * headers. The assertions show which parts the wrapper replaces (body and headers) and which it
 * copies from the original call (status, protocol, timestamps and request). Client and server are
 * shut down even when an assertion fails.
 */
package app.http.call

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.utils.io.ByteReadChannel
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientCallTest {
    @Test
    fun wrapsContentAndHeadersKeepsTheOriginResponse() = runBlocking {
        // Port 0 takes any free port; backlog 0 leaves the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v") { ex ->
            ex.responseHeaders.add("X-Origin", "1")
            // The declared length 3 matches the three bytes of "old".
            ex.sendResponseHeaders(201, 3)
            // Closing the body completes the exchange.
            ex.responseBody.use { it.write("old".toByteArray()) }
        }
        server.start()
        val client = HttpClient(OkHttp)
        try {
            val origin = client.get("http://127.0.0.1:${server.address.port}/v").call
            // The lambda supplies the replacement body as a fresh channel holding "new".
            val call = ClientCall(client, { ByteReadChannel("new") }, origin, headersOf("X-New", "2"))
            val response = call.response
            assertEquals("new", response.bodyAsText())
            assertEquals("2", response.headers["X-New"])
            // The original header is gone, so the headers are replaced, not merged.
            assertNull(response.headers["X-Origin"])
            assertEquals(HttpStatusCode.Created, response.status)
            assertEquals(HttpProtocolVersion.HTTP_1_1, response.version)
            assertEquals(origin.response.requestTime, response.requestTime)
            assertEquals(origin.response.responseTime, response.responseTime)
            assertEquals(origin.request.url, call.request.url)
        } finally {
            client.close()
            // Stop delay 0 closes the server at once.
            server.stop(0)
        }
    }
}
