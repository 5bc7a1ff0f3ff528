/*
 * Parses each callback string from the sound engine as JSON and routes it by the keys present.
 * Objects with errId stop an active recording and are reported as errors. Objects with vad_status
 * or sound_intensity report the volume and may end the recording on a voice-activity status. All
 * other objects are delivered as final or partial results, and a string that is not valid JSON
 * produces status 70001 plus a log entry through SSound.
 */
package com.solvaren.engine;

import android.content.Context;
import android.util.Log;

import com.constraint.CoreProvideTypeEnum;
import com.tt.SSound;

import org.json.JSONException;
import org.json.JSONObject;

public class StandardSingEngine extends BaseSingEngine {

    /**
     * Private, so instances are made only through create.
     */
    private StandardSingEngine(Context context) {
        super(context);
    }

    public static StandardSingEngine create(Context context) {
        return new StandardSingEngine(context);
    }

    @Override
    protected void handleResult(String buf) {

        long now = System.currentTimeMillis();
        Log.w("BaseSingEngine",
                "standard ssoundCallBack: start " + buf + "  thread:" + Thread.currentThread().getId());
        try {
            JSONObject jsonObject = new JSONObject(buf);
            // The errId test comes first, so an object holding both errId and vad_status is
            // handled as an error.
            if (jsonObject.has("errId")) {
                recordError(buf);
                if (isRecording) {
                    stopRecord();
                }
                notifyError(buf);
            } else if (jsonObject.has("vad_status") || jsonObject.has("sound_intensity")) {
                // VAD状态与音量回调
                int vad_status = jsonObject.optInt("vad_status");
                Log.e("vad_status", vad_status + "");
                int sound_intensity = jsonObject.optInt("sound_intensity");
                notifyVolume(sound_intensity);
                // Status 2 stops recording and calls onVadEnd, both only while recording; status 3
                // calls onVadTimeout without stopping the recording.
                if (vad_status == 2) {
                    if (isRecording) {
                        stopRecord();
                        onVadEnd();
                    }
                }
                if (vad_status == 3 && isRecording) {
                    onVadTimeout();
                }
                Log.w("MainActivity_Log", "vad_status: " + jsonObject.optInt("vad_status"));
            } else {
                if (jsonObject.has("eof")) {
                    // Example: {"eof":1} gives notifyResult plus status 0 "success", and {"eof":0}
                    // gives only notifyPartialResult; a message with no eof key counts as final.
                    if (jsonObject.optInt("eof") == 1) {
                        notifyResult(jsonObject);
                        notifyStatus(0, "success");
                    } else {
                        notifyPartialResult(jsonObject);
                    }
                } else {
                    notifyResult(jsonObject);
                    notifyStatus(0, "success");
                }

                // Only result messages reach this native logging; error and VAD messages are not
                // logged here.
                if (coreProvideType != null) {
                    if (coreProvideType.equals(CoreProvideTypeEnum.NATIVE.getValue())) {
                        // 本地引擎时记录结果日志
                        SSound.ssound_log(engineHandle, jsonObject.toString());
                    }
                }
            }
        } catch (JSONException e) {
            notifyStatus(70001, "server result string error");
            Log.w("MainActivity_Log", "result: " + buf);
            SSound.ssound_log(engineHandle, "Error resault can't covert to json: " + buf);
            e.printStackTrace();
        }

        Log.w("BaseSingEngine",
                "standard ssoundCallBack: end   thread:" + Thread.currentThread().getId()
                        + "  time:  " + (System.currentTimeMillis() - now));
    }
}
