package app.http.call;

import call.BaseCall;

import coroutine.ExecutionContext;

import date.Timestamp;

import function.Producer;

import http.HeaderMap;
import http.ProtocolVersion;
import http.StatusCode;

import io.ktor.utils.io.ByteReadChannel;

import jvmsupport.Checks;

import response.BaseResponse;

/**
 * The response of a {@link ClientCall}: the content comes from the producer and the headers
 * from the given map; everything else comes from the wrapped response.
 */
public final class CallResponse extends BaseResponse {

    public final ClientCall call;
    public final Producer requestData;
    public final BaseResponse response;
    public final HeaderMap headers;
    /**
     * Read from the wrapped response once, in the constructor; a later context there is not seen.
     */
    public final ExecutionContext callContext;

    public CallResponse(
            ClientCall call,
            Producer requestData,
            BaseResponse response,
            HeaderMap headers
    ) {
        Checks.checkParameter(headers, "headers");
        super();
        this.call = call;
        this.requestData = requestData;
        this.response = response;
        this.headers = headers;
        this.callContext = response.getContext();
    }

    @Override
    public final HeaderMap getHeaders() {
        return this.headers;
    }

    @Override
    public final BaseCall getCall() {
        return  this.call;
    }

    @Override
    public final ExecutionContext getContext() {
        return this.callContext;
    }

    @Override
    public final ByteReadChannel getContent() {
        // Invokes the producer on every call, so each read gets whatever it returns at that
        // moment; a result that is not a ByteReadChannel fails with ClassCastException.
        return (ByteReadChannel) this.requestData.invoke();
    }

    /**
     * Times, status and version are read through to the wrapped response on each call.
     */
    @Override
    public final Timestamp getRequestTime() {
        return this.response.getRequestTime();
    }

    @Override
    public final Timestamp getResponseTime() {
        return this.response.getResponseTime();
    }

    @Override
    public final StatusCode getStatus() {
        return this.response.getStatus();
    }

    @Override
    public final ProtocolVersion getVersion() {
        return this.response.getVersion();
    }
}
