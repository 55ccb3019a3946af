package app.http.call;

import call.BaseCall;
import call.DelegatingRequest;

import client.WebClient;

import function.Producer;

import http.HeaderMap;

import jvmsupport.Checks;

/**
 * Call that keeps the origin call's request. Its response takes the content from the given
 * producer and the headers from the given map.
 */
public final class ClientCall extends BaseCall {

    /**
     * The request delegates to origin's request; the response keeps origin's response for
     * everything but content and headers. origin is not checked, so null fails at getRequest.
     */
    public ClientCall(WebClient client, Producer requestData, BaseCall origin, HeaderMap responseHeaders) {
        Checks.checkParameter(client, "client");
        Checks.checkParameter(responseHeaders, "responseHeaders");
        super(client);
        request = new DelegatingRequest(this, origin.getRequest());
        response = new CallResponse(this, requestData, origin.getResponse(), responseHeaders);
    }

}
