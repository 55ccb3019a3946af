/*
 * Presents a wrapped HTTP response as the response of a ClientCall. The body bytes come from a
 * producer function and the headers from a supplied map, while status, protocol version, timing
 * and coroutine context come from the wrapped response. ClientCall builds it inside its own
 * constructor and passes itself as the owning call.
 */
package app.http.call;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.date.GMTDate;
import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The response of a {@link ClientCall}: the content comes from the producer and the headers
 * from the given map; everything else comes from the wrapped response.
 */
public final class CallResponse extends HttpResponse {

    public final ClientCall call;
    /**
     * Called anew on every getRawContent call. The result is not cached here, so each read gets
     * whatever channel the producer returns at that moment.
     */
    public final Function0 requestData;
    public final HttpResponse response;
    public final Headers headers;
    public final CoroutineContext callContext;

    public CallResponse(
            ClientCall call,
            Function0 requestData,
            HttpResponse response,
            Headers headers
    ) {
        super();
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.call = call;
        this.requestData = requestData;
        this.response = response;
        this.headers = headers;
        // Captured once at construction, so later getCoroutineContext calls return this same
        // context without asking the wrapped response again.
        this.callContext = response.getCoroutineContext();
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final HttpClientCall getCall() {
        return  this.call;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.callContext;
    }

    @Override
    public final ByteReadChannel getRawContent() {
        // The cast throws ClassCastException if the producer returns anything other than a
        // ByteReadChannel.
        return (ByteReadChannel) this.requestData.invoke();
    }

    @Override
    public final GMTDate getRequestTime() {
        return this.response.getRequestTime();
    }

    @Override
    public final GMTDate getResponseTime() {
        return this.response.getResponseTime();
    }

    @Override
    public final HttpStatusCode getStatus() {
        return this.response.getStatus();
    }

    @Override
    public final HttpProtocolVersion getVersion() {
        return this.response.getVersion();
    }
}
