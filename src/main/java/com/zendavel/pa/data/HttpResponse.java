/*
 * Holds one parsed server reply, with Gson filling data and error from the JSON keys of those
 * names. isSuccess() checks only that error is null, so a reply with neither key counts as a
 * success whose data is null.
 */
package com.zendavel.pa.data;

import com.google.gson.annotations.SerializedName;
import com.zendavel.pa.data.bean.Error;

public class HttpResponse<T> {

    @SerializedName("data")
    T data;

    @SerializedName("error")
    Error error;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
