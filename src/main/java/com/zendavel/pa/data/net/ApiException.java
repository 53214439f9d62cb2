package com.zendavel.pa.data.net;

import com.zendavel.pa.data.bean.Error;

/**
 * A business error answered by the server (HTTP 200 with an "error" object). getMessage() is the
 * server's msg, so callers that only know Throwable still show it.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String msg;

    public ApiException(Error error) {
        // A null error throws NullPointerException here. A null msg gives a null getMessage().
        super(error.getMsg());
        this.code = error.getCode();
        this.msg = error.getMsg();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
