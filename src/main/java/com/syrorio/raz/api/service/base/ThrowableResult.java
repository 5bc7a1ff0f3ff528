/*
 * Unchecked exception used as the single error type for API calls. It keeps a numeric status and a
 * message, and the message is also passed to the superclass so getMessage returns the same text.
 */
package com.syrorio.raz.api.service.base;

/**
 * 接口请求失败：服务端返回的错误码(code)与提示(message)，或网络异常
 */
public class ThrowableResult extends RuntimeException {
    private final int status;
    private final String msg;

    public ThrowableResult(int status, String msg) {
        super(msg);
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
