/*
 * Unchecked exception carrying a numeric code: an HTTP status, or -1 when HttpTransport got no
 * status at all.
 */
package ru.zenbetor.baselib.model.exception;

public class NetworkException extends RuntimeException {

    private final int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
