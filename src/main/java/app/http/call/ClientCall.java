package app.http.call;

import io.ktor.client.HttpClient;
import io.ktor.client.call.DelegatedRequest;
import io.ktor.client.call.HttpClientCall;
import io.ktor.http.Headers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Call that keeps the origin call's request. Its response takes the content from the given
 * producer and the headers from the given map.
 */
public final class ClientCall extends HttpClientCall {

    /**
     * The request delegates to origin's request; the response keeps origin's response for
     * everything but content and headers. origin is not checked, so null fails at getRequest.
     */
    public ClientCall(HttpClient client, Function0 requestData, HttpClientCall origin, Headers responseHeaders) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
        request = new DelegatedRequest(this, origin.getRequest());
        response = new CallResponse(this, requestData, origin.getResponse(), responseHeaders);
    }

}
