/*
 * Pairs a recording's id with the evaluation json returned for it.
 */
package com.syrorio.raz.util.event;

/**
 * 一次语音评测的结果（评测引擎返回的 json）
 */
public class LoginResult {
    public String recordId;
    public String json;

    public LoginResult(String recordId, String json) {
        this.recordId = recordId;
        this.json = json;
    }
}
