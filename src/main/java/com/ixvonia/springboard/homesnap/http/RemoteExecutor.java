package com.ixvonia.springboard.homesnap.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Executor that handles remote REST API calls and their responses.
 */
public class RemoteExecutor {

    private final HttpClient httpClient;

    /**
     * The context argument is accepted but not stored.
     */
    public RemoteExecutor(HttpClient httpClient, Context context) {
        this.httpClient = httpClient;
    }

    /**
     * Executes GET request to remote API and returns response in form of string.
     *
     * @param url The destination url
     * @return String containing response data
     * @throws ResponseException
     */
    public String executeGet(String url) throws ResponseException {
        HttpUriRequest request = new HttpGet(url);
        return execute(request);
    }

    /**
     * The entity's Content-Type is copied onto the request as an explicit header before the body
     * is attached.
     */
    public String executePost(String url, HttpEntity entity) throws ResponseException {
        HttpPost httpRequest = new HttpPost(url);
        httpRequest.addHeader(entity.getContentType());
        httpRequest.setEntity(entity);
        return execute(httpRequest);
    }

    /**
     * Executes an HTTP request and returns response in form of string.
     *
     * @param request The request object
     * @return String containing response data
     * @throws ResponseException
     */
    public String execute(HttpUriRequest request) throws ResponseException {
        String result;
        try {
            HttpResponse response;
            response = httpClient.execute(request);
            // check response code
            int statusCode = response.getStatusLine().getStatusCode();
            // Only 200, 201 and 202 are read as success; every other status, including other 2xx
            // codes, becomes a ResponseException.
            if ((statusCode == HttpStatus.SC_OK) || (statusCode == HttpStatus.SC_ACCEPTED) || (statusCode == HttpStatus.SC_CREATED)) {
                // read content in form of string
                InputStream content = response.getEntity().getContent();
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Bytes are collected first and decoded once at the end, so a multi-byte
                    // character split across two reads is not broken.
                    byte[] buffer = new byte[512];
                    int len;
                    while ((len = content.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    // Decoded with the platform default charset, not one taken from the response
                    // headers.
                    result = new String(baos.toByteArray());
                } catch (IOException e) {
                    throw new ResponseException("Malformed response for " + request.getRequestLine(), e);
                } finally {
                    // A close failure here is an IOException and is rethrown below as a
                    // ResponseException.
                    if (content != null) {
                        content.close();
                    }
                }

            } else {
                throw new ResponseException("Unexpected server response " + response.getStatusLine() + " for " + request.getRequestLine());
            }
        } catch (ResponseException e) {
            throw e;
        } catch (IOException e) {
            throw new ResponseException("Problem reading remote response for " + request.getRequestLine(), e);
        }
        return result;
    }
}
