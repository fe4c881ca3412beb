/*
 * Holds one result of a remote call: status tells whether it succeeded, response holds the body on
 * success, and errorMessage and errorCode describe a failure.
 */
package com.ixvonia.springboard.homesnap.modals;

import java.io.Serializable;

/**
 * What CloudService hands back: the body of a successful call, or an error message and code.
 */
public class CloudResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * False by default, so a response counts as failed until setStatus(true).
     */
    private boolean status;
    private String errorMessage;
    private String errorCode;
    /**
     * The body as text; null unless set.
     */
    private String response;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
