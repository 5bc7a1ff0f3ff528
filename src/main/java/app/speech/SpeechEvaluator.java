/*
 * Wraps a StandardSingEngine speech-scoring engine: the constructor creates and configures it,
 * setters adjust its VAD, paths, server type and audio options, and the start methods build a JSON
 * start config and begin scoring, either from live recording or from a PCM file. The evaluation
 * type held in evalType picks the coreType sent with each start and, through setEvalType, whether
 * the engine runs natively or in the cloud. Engine callbacks arrive through engineListener, which
 * updates the speaking flag and forwards each event to the single registered Listener if one is
 * set. Set the type before starting, since coreType is read when the start config is built.
 */
package app.speech;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.tal.ailab.speech.entity.ServerTypeEnum;
import com.tal.ailab.speech.entity.StringPair;
import com.tal.ailab.speech.entity.VoiceEvalTypeEnum;
import com.solvaren.engine.BaseSingEngine;
import com.solvaren.engine.StandardSingEngine;

import org.json.JSONObject;

public class  SpeechEvaluator {

    /**
     * Receives the engine events relayed by engineListener, though not always under the same name:
     * a front VAD timeout arrives as onStop, a back VAD timeout as onEnd, the engine's end code
     * and message as onError, and both record-stop events as onRecordingStop.
     */
    public interface Listener {
        public void onStart();
        public void onStop();
        public void onError(int code, String msg);
        public void onEnd();
        public void onResult(String json);
        public void onFinish();
        public void onAudioData(byte[] data, int length);
        public void onPartialResult(String partial);
        public void onReady();
        public void onRecordingStop();
        public void onRecordingStart();
        public void onVolumeChanged(int volume);
    }

    /**
     * The only target for relayed engine events; every relay checks it for null, so while it is
     * unset, events are dropped without notice.
     */
    protected Listener listener;

    /**
     * 音量监听器
     *
     */
    public interface VolumeListener {
        void onVolume(int volume);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public interface ResultListener {
        void onResult(String refText, String pcmAudio);
    }

    public interface ErrorListener {
        void onError(Throwable error);
    }

    /**
     * Chooses the coreType and, through setEvalType, the server type; this default alone does not
     * set the engine's server type, which only setEvalType or setServerType do.
     */
    private VoiceEvalTypeEnum evalType = VoiceEvalTypeEnum.EVAL_TYPE_LOCAL_SENT;
    /**
     * Set true by a start call or the engine's begin callback; cleared by a result, a record stop,
     * the record length limit or stopEvaluation.
     */
    private boolean speaking = false;
    /**
     * When true, start configs carry feedback set to 1; otherwise the key is left out entirely.
     */
    private boolean feedbackEnabled = false;

    /**
     * 错误监听
     */
    private ErrorListener errorListener = null;

    private ResultListener resultListener = null;

    private ProgressListener progressListener = null;

    protected VolumeListener volumeListener;

    /**
     * Clears the registered listener, so engine events stop being forwarded until setListener is
     * called again.
     */
    public void onStart() {
        listener = null;
    }

    private void startEngineThread() {
        new Thread() {
            @Override
            public void run() {
                try {
                    engine.setListener(engineListener);
                    switch (evalType) {
                        case EVAL_TYPE_LOCAL_PRED:
                        case EVAL_TYPE_LOCAL_SENT:
                        case EVAL_TYPE_LOCAL_WORD: {
                            engine.setServerType(CoreProvideTypeEnum.NATIVE);
                        }
                        break;
                        case EVAL_TYPE_CLD_PRED:
                        case EVAL_TYPE_CLD_SENT:
                        case EVAL_TYPE_CLD_WORD:
                        case EVAL_TYPE_CLD_ALPHA:
                        case EVAL_TYPE_PRED_CN: {
                            engine.setServerType(CoreProvideTypeEnum.CLOUD);
                        }
                        break;
                        default:
                            engine.setServerType(CoreProvideTypeEnum.NATIVE);
                            break;
                    }
                    engine.setOpenVad(false, "vad.0.1.bin");
                    engine.setConnectTimeout(3000L);
                    engine.setServerTimeout(1000L);
                    engine.createEngine();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    public void setFeedback(boolean feedback){
        feedbackEnabled = feedback;
    }

    private Context context;
    /**
     * Kept after the constructor builds the engine's init config from its first and second values.
     */
    private StringPair config;
    /**
     * Created once in the constructor and never reassigned; nearly every setter calls straight
     * into it.
     */
    private StandardSingEngine engine;

    /**
     * The engine must be assigned first because setStartTimeout and setEndTimeout call into it. If
     * building the init config from the pair fails, the exception is only printed and the listener
     * is still attached, so construction succeeds even when configuration did not.
     */
    public SpeechEvaluator(Context context, StringPair config, long vadPreTime, long vadBackTime) {
        this.context = context;
        this.config = config;
        engine = StandardSingEngine.create(context);
        engine.setNativeZip("resource1.1.8.zip");
        setStartTimeout(vadPreTime);
        setEndTimeout(vadBackTime);
        engine.setVolumeEnabled(true);
        try {
            engine.setNewCfg(engine.buildInitJson(config.getFirst(), config.getSecond()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        engine.setListener(engineListener);
    }

    /**
     * Runs the same steps as the Context constructor, for callers that hold an Activity.
     */
    public SpeechEvaluator(Activity context, StringPair config, long vadPreTime, long vadBackTime) {
        this.context = context;
        this.config = config;
        engine = StandardSingEngine.create(context);
        engine.setNativeZip("resource1.1.8.zip");
        setStartTimeout(vadPreTime);
        setEndTimeout(vadBackTime);
        engine.setVolumeEnabled(true);
        try {
            engine.setNewCfg(engine.buildInitJson(config.getFirst(), config.getSecond()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        engine.setListener(engineListener);
    }

    public void setResourcePath(String resFile) {
        engine.setNativeResourcePath(resFile);
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /**
     * Stops the engine but leaves speaking unchanged, and any exception is printed and swallowed;
     * stopEvaluation is the variant that also clears the flag.
     */
    public void stop() {
        try {
            engine.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void cancel() {
        engine.cancel();
    }

    /**
     * Does nothing when no engine exists; otherwise it stops the engine and clears speaking at
     * once rather than waiting for a stop callback.
     */
    public void stopEvaluation() {
        if (!onRecordingStop()) {
            return;
        }
        if (engine != null) {
            engine.stop();
            speaking = false;
        }
    }

    /**
     * Scores an existing PCM file against the reference text instead of recording. Unlike
     * startEvaluation, it does not set speaking and does not notify any listener on failure; it
     * only prints the exception.
     */
    public void evaluateAudio(String text, String pcmFile) {
        if (!onRecordingStop()) {
            return;
        }
        try {
            final JSONObject params = new JSONObject();
            // Maps the type to a coreType, with local and cloud variants sharing one value; an
            // unlisted type leaves coreType out of the config.
            switch (evalType) {
                case EVAL_TYPE_CLD_SENT:
                case EVAL_TYPE_LOCAL_SENT: {
                    params.put("coreType", "en.sent.score");
                }
                    break;
                case EVAL_TYPE_CLD_WORD:
                case EVAL_TYPE_LOCAL_WORD: {
                    params.put("coreType", "en.word.score");
                }
                    break;
                case EVAL_TYPE_CLD_ALPHA: {
                    params.put("coreType", "en.alpha.score");
                }
                    break;
                case EVAL_TYPE_CLD_PRED:
                case EVAL_TYPE_LOCAL_PRED: {
                    params.put("coreType", "en.pred.score");
                }
                    break;
                case EVAL_TYPE_PRED_CN: {
                    params.put("coreType", "cn.pred.score");
                }
                    break;
                case EVAL_TYPE_WORD_CN: {
                    params.put("coreType", "cn.word.score");
                }
                    break;
                case EVAL_TYPE_SENT_CN: {
                    params.put("coreType", "cn.sent.score");
                }
                    break;
                default:
                    break;
            }

            // Example: type EVAL_TYPE_CLD_WORD, text "apple" and feedback on give {coreType:
            // en.word.score, refText: apple, rank: 100, feedback: 1}, which buildStartJson then
            // wraps together with "guest".
            params.put("refText", text);
            params.put("rank", 100);
            if(feedbackEnabled) {
                params.put("feedback", 1);
            }
            JSONObject json = engine.buildStartJson("guest", params);
            engine.setStartCfg(json);
            engine.startWithPCM(pcmFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the engine's front VAD time; the constructor calls it with vadPreTime.
     */
    public void setStartTimeout(long timeout)
    {
        engine.setFrontVadTime(timeout);
    }

    /**
     * Sets the engine's back VAD time; the constructor calls it with vadBackTime.
     */
    public void setEndTimeout(long timeout)
    {
        engine.setBackVadTime(timeout);
    }

    public void setMaxDuration(long duration)
    {
        this.engine.setRecordLength(duration);
    }

    /**
     * Starts a live evaluation: it skips when there is no engine, builds the start config for the
     * current evalType, sets the wav output path, starts the engine and then marks speaking.
     */
    public void startEvaluation(String text, String evalAudio) {
        if (engine == null) {
            return;
        }
        try {
            final JSONObject params = new JSONObject();
            switch (evalType) {
                case EVAL_TYPE_CLD_SENT:
                case EVAL_TYPE_LOCAL_SENT: {
                    params.put("coreType", "en.sent.score");
                }
                break;
                case EVAL_TYPE_CLD_WORD:
                case EVAL_TYPE_LOCAL_WORD: {
                    params.put("coreType", "en.word.score");
                }
                break;
                case EVAL_TYPE_CLD_PRED:
                case EVAL_TYPE_LOCAL_PRED : {
                    params.put("coreType", "en.pred.score");
                }
                break;
                case EVAL_TYPE_PRED_CN : {
                    params.put("coreType", "cn.pred.score");
                }break;
                case EVAL_TYPE_CLD_ALPHA: {
                    params.put("coreType", "en.alpha.score");
                }
                break;
                case EVAL_TYPE_WORD_CN: {
                    params.put("coreType", "cn.word.score");
                }
                break;
                case EVAL_TYPE_SENT_CN: {
                    params.put("coreType", "cn.sent.score");
                }
                break;
                default:
                    break;
            }

            // These are the same params evaluateAudio builds, with rank fixed at 100.
            params.put("refText", text);
            params.put("rank", 100);
            if(feedbackEnabled) {
                params.put("feedback", 1);
            }

            // Setting this before start means getRecordingFilePath reports evalAudio for this run.
            engine.setWavPath(evalAudio);
            JSONObject json = engine.buildStartJson("guest", params);
            engine.setStartCfg(json);
            Log.e("start json", "startCfg");

            engine.start();
            // Set only when start returns without throwing.
            speaking = true;
        } catch (Exception e) {
            // On failure, speaking is left as it was, and the error reaches both listeners, the
            // Listener receiving code -1 with the exception message.
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(e);
            }
            if (listener != null) {
                listener.onError(-1, e.getMessage());
            }
        }

    }

    public void setSavePath(String savePath) {
        engine.setLogPath(savePath);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Bridges engine callbacks to the Listener, reading listener at call time. Several callbacks
     * update speaking before notifying, so isSpeaking is already current when the Listener runs.
     */
    BaseSingEngine.ResultListener engineListener = new BaseSingEngine.ResultListener() {

        @Override
        public void onReady() {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onReady();
            }
        }

        @Override
        public void onFrontVadTimeOut() {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onStop();
            }
        }

        @Override
        public void onBackVadTimeOut() {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onEnd();
            }
        }

        @Override
        public void onEnd(final int code, final String msg) {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onError(code, msg);
            }
        }

        @Override
        public void onResult(final JSONObject result) {

            speaking = false;
            if (SpeechEvaluator.this.listener != null) {
                // Forwards only the nested result object, serialized back into a JSON string.
                SpeechEvaluator.this.listener.onResult(result.optJSONObject("result").toString());
            }
        }

        @Override
        public void onPlayCompeleted() {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onFinish();
            }
        }

        @Override
        public void onRecordLengthOut() {
            // Reaching the record length limit is reported exactly like a normal record stop.
            speaking = false;
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onRecordingStop();
            }
        }

        @Override
        public void onRecordStop() {
            speaking = false;
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onRecordingStop();
            }
        }

        @Override
        public void onUpdateVolume(int volume) {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onVolumeChanged(volume);
            }
        }

        @Override
        public void onRecordingBuffer(byte[] data, int length) {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onAudioData(data, length);
            }
        }

        @Override
        public void onBegin() {
            // Marks speaking before notifying, then fires onStart followed by onRecordingStart.
            speaking = true;
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onStart();
                SpeechEvaluator.this.listener.onRecordingStart();
            }
        }
    };

    /**
     * Returns the wav path the engine currently holds, as set by setOutputPath or startEvaluation.
     */
    public String getRecordingFilePath() {
        return engine.getWavPath();
    }

    public void setOutputPath(String path) {
        engine.setWavPath(path);
    }

    /**
     * Releases the engine through delete.
     */
    public void onEnd() {
        engine.delete();
    }

    public void setVadEnabled(boolean enabled) {
        // The VAD model file name is fixed; only the on/off flag varies.
        engine.setOpenVad(enabled, "vad.0.1.bin");
    }

    public void setVadTimeout(long timeout) {
        engine.setConnectTimeout(timeout);
    }

    public void onPartialResult(String partial) {
        // Passes the string to the engine as its native zip name, replacing resource1.1.8.zip from
        // the constructor.
        engine.setNativeZip(partial);
    }

    public void onStop() {
        // Stops only the recording through stopRecord, whereas stop stops the engine itself.
        engine.stopRecord();
    }

    /**
     * Starts live recording with a caller-built config, bypassing evalType, refText and feedback;
     * on failure it only prints the exception and notifies no listener.
     */
    public void startWithConfig(JSONObject cfg) {
        if (engine != null) {
            try {
                final JSONObject params = engine.buildStartJson("guest", cfg);
                engine.setStartCfg(params);
                Log.e("start json", "startCfg");
                engine.start();
                speaking = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the type and sets the server type: the three local types run natively, the cloud and
     * Chinese types run in the cloud, and anything else runs natively. A later setServerType call
     * overrides this choice.
     */
    public void setEvalType(VoiceEvalTypeEnum evalType) {
        this.evalType = evalType;
        switch (this.evalType) {
            case EVAL_TYPE_LOCAL_PRED:
            case EVAL_TYPE_LOCAL_SENT:
            case EVAL_TYPE_LOCAL_WORD: {
                engine.setServerType(CoreProvideTypeEnum.NATIVE);
            }
            break;
            case EVAL_TYPE_CLD_PRED:
            case EVAL_TYPE_CLD_SENT:
            case EVAL_TYPE_CLD_WORD:
            case EVAL_TYPE_CLD_ALPHA:
            case EVAL_TYPE_PRED_CN:
            case EVAL_TYPE_WORD_CN:
            case EVAL_TYPE_SENT_CN: {
                engine.setServerType(CoreProvideTypeEnum.CLOUD);
            }
            break;
            default:
                engine.setServerType(CoreProvideTypeEnum.NATIVE);
                break;
        }
    }

    /**
     * Sets the server type directly and leaves evalType, and therefore coreType, untouched; a
     * value not listed here changes nothing.
     */
    public void setServerType(ServerTypeEnum serverType) {
        switch (serverType) {
            case SERVER_TYPE_NATIVE: {
                engine.setServerType(CoreProvideTypeEnum.NATIVE);
            }
            break;
            case SERVER_TYPE_CLOUD: {
                engine.setServerType(CoreProvideTypeEnum.CLOUD);
            }
            break;
            default:
                break;
        }
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setRecordLimit(long limit) {
        this.engine.setServerTimeout(limit);
    }

    public void setSaveAudio(boolean save) {
        engine.setOpenWritePcm(save);
    }

    public void setAudioType(AudioTypeEnum type){
        engine.setAudioType(type);
    }

    /**
     * Static, so the version can be read without creating an evaluator.
     */
    public static String getEngineVersion(Context context) {
        return BaseSingEngine.getVersion(context);
    }

    public void onResult(String json) {
        // Hands the string straight to the engine as its start config.
        engine.setStartCfg(json);
    }

    /**
     * Reports whether an engine exists; stopEvaluation and evaluateAudio use it as their guard.
     */
    public boolean onRecordingStop() {
        return engine == null ? false : true;
    }

    public void setVolumeListener(VolumeListener volumeListener){
        this.volumeListener = volumeListener;
    }
}
