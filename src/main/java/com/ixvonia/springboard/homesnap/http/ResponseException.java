package com.ixvonia.springboard.homesnap.http;

/**
 * A remote call that failed or answered with an unexpected status.
 */
public class ResponseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
