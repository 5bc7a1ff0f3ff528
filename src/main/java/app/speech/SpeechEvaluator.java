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
import com.solvaren.engine.a_2;

import org.json.JSONObject;

public class  SpeechEvaluator {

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

    private VoiceEvalTypeEnum evalType = VoiceEvalTypeEnum.EVAL_TYPE_LOCAL_SENT;
    private boolean speaking = false;
    private boolean feedbackEnabled = false;

    /**
     * 错误监听
     */
    private ErrorListener errorListener = null;

    private ResultListener resultListener = null;

    private ProgressListener progressListener = null;

    protected VolumeListener volumeListener;

    public void onStart() {
        listener = null;
    }

    private void startEngineThread() {
        new Thread() {
            @Override
            public void run() {
                try {
                    engine.a(engineListener);
                    switch (evalType) {
                        case EVAL_TYPE_LOCAL_PRED:
                        case EVAL_TYPE_LOCAL_SENT:
                        case EVAL_TYPE_LOCAL_WORD: {
                            engine.a(CoreProvideTypeEnum.NATIVE);
                        }
                        break;
                        case EVAL_TYPE_CLD_PRED:
                        case EVAL_TYPE_CLD_SENT:
                        case EVAL_TYPE_CLD_WORD:
                        case EVAL_TYPE_CLD_ALPHA:
                        case EVAL_TYPE_PRED_CN: {
                            engine.a(CoreProvideTypeEnum.CLOUD);
                        }
                        break;
                        default:
                            engine.a(CoreProvideTypeEnum.NATIVE);
                            break;
                    }
                    engine.a(false, "vad.0.1.bin");
                    engine.b(3000L);
                    engine.a(1000L);
                    engine.o();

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
    private StringPair config;
    private a_2 engine;

    public SpeechEvaluator(Context context, StringPair config, long vadPreTime, long vadBackTime) {
        this.context = context;
        this.config = config;
        engine = a_2.c(context);
        engine.g("resource1.1.8.zip");
        setStartTimeout(vadPreTime);
        setEndTimeout(vadBackTime);
        engine.b(true);
        try {
            engine.c(engine.a(config.getFirst(), config.getSecond()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        engine.a(engineListener);
    }

    public SpeechEvaluator(Activity context, StringPair config, long vadPreTime, long vadBackTime) {
        this.context = context;
        this.config = config;
        engine = a_2.c(context);
        engine.g("resource1.1.8.zip");
        setStartTimeout(vadPreTime);
        setEndTimeout(vadBackTime);
        engine.b(true);
        try {
            engine.c(engine.a(config.getFirst(), config.getSecond()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        engine.a(engineListener);
    }

    public void setResourcePath(String resFile) {
        engine.j(resFile);
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stop() {
        try {
            engine.o();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void cancel() {
        engine.B();
    }

    public void stopEvaluation() {
        if (!onRecordingStop()) {
            return;
        }
        if (engine != null) {
            engine.A();
            speaking = false;
        }
    }

    public void evaluateAudio(String text, String pcmFile) {
        if (!onRecordingStop()) {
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
                case EVAL_TYPE_CLD_ALPHA: {
                    params.put("coreType", "en.alpha.score");
                }
                    break;
                default:
                    break;
            }

            params.put("refText", text);
            params.put("rank", 100);
            if(feedbackEnabled) {
                params.put("feedback", 1);
            }
            JSONObject json = engine.a("guest", params);
            engine.d(json);
            engine.m(pcmFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStartTimeout(long timeout)
    {
        engine.c(timeout);
    }

    public void setEndTimeout(long timeout)
    {
        engine.d(timeout);
    }

    public void setMaxDuration(long duration)
    {
        this.engine.f(duration);
    }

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

            params.put("refText", text);
            params.put("rank", 100);
            if(feedbackEnabled) {
                params.put("feedback", 1);
            }

            engine.k(evalAudio);
            JSONObject json = engine.a("guest", params);
            engine.d(json);
            Log.e("start json", "startCfg");

            engine.y();
            speaking = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSavePath(String savePath) {
        engine.h(savePath);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    BaseSingEngine.m engineListener = new BaseSingEngine.m() {

        @Override
        public void onReady() {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onReady();
            }
        }

        @Override
        public void b() {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onStop();
            }
        }

        @Override
        public void c() {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onEnd();
            }
        }

        @Override
        public void a(final int code, final String msg) {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onError(code, msg);
            }
        }

        @Override
        public void a(final JSONObject result) {

            speaking = false;
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onResult(result.toString());
            }
        }

        @Override
        public void f() {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onFinish();
            }
        }

        @Override
        public void d() {
            speaking = false;
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onRecordingStart();
            }
        }

        @Override
        public void e() {
            speaking = false;
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onRecordingStop();
            }
        }

        @Override
        public void a(int volume) {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onVolumeChanged(volume);
            }
        }

        @Override
        public void a(byte[] data, int length) {
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onAudioData(data, length);
            }
        }

        @Override
        public void a() {
            speaking = false;
            if (SpeechEvaluator.this.listener != null) {
                SpeechEvaluator.this.listener.onStart();
            }
        }
    };

    public String getRecordingFilePath() {
        return engine.n();
    }

    public void setOutputPath(String path) {
        engine.k(path);
    }

    public void onEnd() {
        engine.g();
    }

    public void setVadEnabled(boolean enabled) {
        engine.a(enabled, "vad.0.1.bin");
    }

    public void setVadTimeout(long timeout) {
        engine.b(timeout);
    }

    public void onPartialResult(String partial) {
        engine.g(partial);
    }

    public void onStop() {
        engine.b();
    }

    public void startWithConfig(JSONObject cfg) {
        if (engine != null) {
            try {
                final JSONObject params = engine.a("guest", cfg);
                engine.d(params);
                Log.e("start json", "startCfg");
                engine.y();
                speaking = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setEvalType(VoiceEvalTypeEnum evalType) {
        this.evalType = evalType;
        switch (this.evalType) {
            case EVAL_TYPE_LOCAL_PRED:
            case EVAL_TYPE_LOCAL_SENT:
            case EVAL_TYPE_LOCAL_WORD: {
                engine.a(CoreProvideTypeEnum.NATIVE);
            }
            break;
            case EVAL_TYPE_CLD_PRED:
            case EVAL_TYPE_CLD_SENT:
            case EVAL_TYPE_CLD_WORD:
            case EVAL_TYPE_CLD_ALPHA:
            case EVAL_TYPE_PRED_CN:
            case EVAL_TYPE_WORD_CN:
            case EVAL_TYPE_SENT_CN: {
                engine.a(CoreProvideTypeEnum.CLOUD);
            }
            break;
            default:
                engine.a(CoreProvideTypeEnum.NATIVE);
                break;
        }
    }

    public void setServerType(ServerTypeEnum serverType) {
        switch (serverType) {
            case SERVER_TYPE_NATIVE: {
                engine.a(CoreProvideTypeEnum.NATIVE);
            }
            break;
            case SERVER_TYPE_CLOUD: {
                engine.a(CoreProvideTypeEnum.CLOUD);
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
        this.engine.a(limit);
    }

    public void setSaveAudio(boolean save) {
        engine.a(save);
    }

    public void setAudioType(AudioTypeEnum type){
        engine.a(type);
    }

    public static String getEngineVersion(Context context) {
        return BaseSingEngine.b(context);
    }

    public void onResult(String json) {
        engine.d(json);
    }

    public boolean onRecordingStop() {
        return engine == null ? false : true;
    }

    public void setVolumeListener(VolumeListener volumeListener){
        this.volumeListener = volumeListener;
    }
}
