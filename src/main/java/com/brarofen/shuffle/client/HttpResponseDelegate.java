package com.brarofen.shuffle.client;

import com.brarofen.rpc.http.delegate.ApiDelegate;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;

public class HttpResponseDelegate implements ApiDelegate<HttpResponse, Exception> {

    /**
     * Stays null until setRequest is called, so getHttpRequest returns null before then.
     */
    private HttpRequestBase request;

    @Override
    public HttpResponse processResponse(HttpResponse response) {
        return handleResponse(response);
    }

    public void setRequest(HttpRequestBase request) {
        this.request = request;
    }

    @Override
    public HttpUriRequest getHttpRequest() {
        return request;
    }

    /**
     * You can override this method to process the HTTP response.
     * 
     * @param response HttpResponse
     * @return the processed HttpResponse
     */
    public HttpResponse handleResponse(HttpResponse response) {
        return response;
    }

}
