// Stand-in for the SingSound speech evaluation SDK's core (not served here): only what this app calls.
package com.tt;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The evaluation core. The real one is native code with acoustic models; this one scores the audio it
 * is fed (16-bit PCM) from what can be measured in it: how much speech there is against the length of
 * the reference text (integrity), how it is spread in time (fluency), and how loud and clear above the
 * background it is (pronunciation). While audio is fed it reports loudness and voice activity
 * ({"vad_status", "sound_intensity"}); when stopped it reports the result ({"eof": 1, "result": ...}).
 * Errors are reported as {"errId", "error"}. Every message goes to the callback as JSON text.
 */
public class SSound {
    private static final String TAG = "SSound";
    public static final int SSOUND_MESSAGE_TYPE_JSON = 1;

    public interface ssound_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final AtomicLong NEXT_RECORD = new AtomicLong(1);
    private static final Map<Long, Core> CORES = new ConcurrentHashMap<>();

    /** @return a handle to a new core, 0 when {@code cfg} is not a JSON object */
    public static long ssound_new(String cfg) {
        JSONObject config;
        try {
            config = new JSONObject(cfg == null || cfg.isEmpty() ? "{}" : cfg);
        } catch (JSONException e) {
            Log.w(TAG, "bad engine config: " + cfg);
            return 0;
        }
        long handle = NEXT_HANDLE.getAndIncrement();
        CORES.put(handle, new Core(config.optString("logPath", null)));
        return handle;
    }

    /** Starts an evaluation; {@code id} receives its record id. @return 0, or -1 after an error message */
    public static int ssound_start(long engine, String param, byte[] id, ssound_callback callback) {
        Core core = CORES.get(engine);
        if (core == null || callback == null) {
            return -1;
        }
        String recordId = Long.toHexString(System.currentTimeMillis()) + String.format("%04x", NEXT_RECORD.getAndIncrement() & 0xffff);
        byte[] idBytes = recordId.getBytes(StandardCharsets.US_ASCII);
        if (id != null) {
            Arrays.fill(id, (byte) 0);
            System.arraycopy(idBytes, 0, id, 0, Math.min(idBytes.length, id.length));
        }
        Session session;
        try {
            session = new Session(recordId, new JSONObject(param), callback);
        } catch (JSONException e) {
            send(callback, recordId, error(60001, "start param is not JSON"));
            return -1;
        }
        // Any non-empty coreType is scored locally here; the SDK evaluates cloud core types on its
        // servers.
        String coreType = session.request.optString("coreType", "");
        if (coreType.isEmpty()) {
            send(callback, recordId, error(60002, "coreType is missing"));
            return -1;
        }
        if (session.refText.trim().isEmpty()) {
            send(callback, recordId, error(60003, "refText is empty"));
            return -1;
        }
        synchronized (core) {
            core.session = session;
        }
        return 0;
    }

    /** Feeds recorded audio; reports loudness and voice activity. */
    public static int ssound_feed(long engine, byte[] data, int size) {
        Core core = CORES.get(engine);
        if (core == null) {
            return -1;
        }
        Session session;
        synchronized (core) {
            session = core.session;
        }
        if (session == null || data == null || size <= 0) {
            return -1;
        }
        JSONObject status = session.feed(data, Math.min(size, data.length));
        if (status != null) {
            send(session.callback, session.recordId, status);
        }
        return 0;
    }

    /** Ends the evaluation and reports its result. */
    public static int ssound_stop(long engine) {
        Core core = CORES.get(engine);
        if (core == null) {
            return -1;
        }
        Session session;
        synchronized (core) {
            session = core.session;
            core.session = null;
        }
        if (session == null) {
            return -1;
        }
        JSONObject message;
        try {
            message = session.evaluate();
        } catch (JSONException e) {
            message = error(60010, "result cannot be built: " + e.getMessage());
        }
        send(session.callback, session.recordId, message);
        return 0;
    }

    /** Drops the evaluation without a result. */
    public static int ssound_cancel(long engine) {
        Core core = CORES.get(engine);
        if (core == null) {
            return -1;
        }
        synchronized (core) {
            core.session = null;
        }
        return 0;
    }

    public static int ssound_delete(long engine) {
        return CORES.remove(engine) == null ? -1 : 0;
    }

    /** Writes a line to the core's log file, or to the system log when it has none. */
    public static int ssound_log(long engine, String log) {
        Core core = CORES.get(engine);
        if (core == null || core.logPath == null) {
            Log.d(TAG, String.valueOf(log));
            return 0;
        }
        synchronized (core) {
            try (Writer w = new FileWriter(core.logPath, true)) {
                w.write(System.currentTimeMillis() + " " + log + "\n");
            } catch (IOException e) {
                Log.w(TAG, "cannot write log " + core.logPath + ": " + e.getMessage());
                return -1;
            }
        }
        return 0;
    }

    private static JSONObject error(int errId, String message) {
        JSONObject o = new JSONObject();
        try {
            o.put("errId", errId);
            o.put("error", message);
        } catch (JSONException ignored) {
        }
        return o;
    }

    private static void send(ssound_callback callback, String recordId, JSONObject message) {
        byte[] data = message.toString().getBytes(StandardCharsets.UTF_8);
        callback.run(recordId.getBytes(StandardCharsets.US_ASCII), SSOUND_MESSAGE_TYPE_JSON, data, data.length);
    }

    private static final class Core {
        final String logPath;
        Session session;

        Core(String logPath) {
            this.logPath = logPath;
        }
    }

    /** One evaluation: its parameters and the audio fed so far. */
    private static final class Session {
        static final int FRAME_MS = 20;
        static final Pattern WORD = Pattern.compile("[A-Za-z0-9']+|[\\u4e00-\\u9fff]");
        static final Pattern SENTENCE_END = Pattern.compile("[.!?;\\n\\u3002\\uff01\\uff1f\\uff1b]+");

        final String recordId;
        final JSONObject param;
        final JSONObject request;
        final ssound_callback callback;
        final String refText;
        final String coreType;
        final int rank;
        final int sampleRate;
        final int channels;
        final boolean vadEnabled;
        final long frontVadMs;
        final long backVadMs;
        final boolean intensityEnabled;
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        final List<String> sentences = new ArrayList<>();

        // voice activity while audio comes in
        int framesSeen;
        int voicedRun;
        int speechStartFrame = -1;
        int lastVoicedFrame = -1;
        double runningFloor = 0;
        int vadStatus;
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

        Session(String recordId, JSONObject param, ssound_callback callback) {
            this.recordId = recordId;
            this.param = param;
            this.callback = callback;
            JSONObject req = param.optJSONObject("request");
            this.request = req != null ? req : new JSONObject();
            this.refText = request.optString("refText", "");
            this.coreType = request.optString("coreType", "");
            this.rank = request.optInt("rank", 100) > 0 ? request.optInt("rank", 100) : 100;
            JSONObject audio = param.optJSONObject("audio");
            this.sampleRate = audio != null ? audio.optInt("sampleRate", 16000) : 16000;
            this.channels = audio != null ? Math.max(1, audio.optInt("channel", 1)) : 1;
            JSONObject vad = param.optJSONObject("vad");
            this.vadEnabled = vad != null && vad.optBoolean("enable", false);
            this.frontVadMs = vad != null ? vad.optLong("frontTime", 3000) : 3000;
            this.backVadMs = vad != null ? vad.optLong("backTime", 1000) : 1000;
            this.intensityEnabled = param.optInt("soundIntensityEnable", 1) == 1;
        }

        int frameBytes() {
            return Math.max(1, sampleRate * FRAME_MS / 1000) * 2 * channels;
        }

        JSONObject feed(byte[] data, int size) {
            pcm.write(data, 0, size);
            pending.write(data, 0, size);
            byte[] bytes = pending.toByteArray();
            int frameBytes = frameBytes();
            int whole = bytes.length / frameBytes;
            double lastDb = -90;
            for (int f = 0; f < whole; f++) {
                short[] samples = toSamples(bytes, f * frameBytes, frameBytes, channels);
                lastDb = frameDb(samples);
                runningFloor = framesSeen == 0 ? lastDb : Math.min(runningFloor, lastDb);
                boolean voiced = lastDb > threshold(runningFloor);
                voicedRun = voiced ? voicedRun + 1 : 0;
                if (voiced) {
                    lastVoicedFrame = framesSeen;
                }
                if (speechStartFrame < 0 && voicedRun >= 3) {
                    speechStartFrame = framesSeen - 2;
                }
                framesSeen++;
            }
            pending.reset();
            pending.write(bytes, whole * frameBytes, bytes.length - whole * frameBytes);
            if (whole == 0 || (!vadEnabled && !intensityEnabled)) {
                return null;
            }
            long nowMs = (long) framesSeen * FRAME_MS;
            if (vadEnabled && vadStatus < 2) {
                if (speechStartFrame < 0) {
                    vadStatus = nowMs >= frontVadMs ? 3 : 0;
                } else if (nowMs - (long) (lastVoicedFrame + 1) * FRAME_MS >= backVadMs) {
                    vadStatus = 2;
                } else {
                    vadStatus = 1;
                }
            }
            JSONObject status = new JSONObject();
            try {
                if (vadEnabled) {
                    status.put("vad_status", vadStatus);
                }
                status.put("sound_intensity", intensity(lastDb));
            } catch (JSONException ignored) {
            }
            return status;
        }

        /** Scores all the audio fed. */
        JSONObject evaluate() throws JSONException {
            byte[] bytes = pcm.toByteArray();
            int frameBytes = frameBytes();
            int n = bytes.length / frameBytes;
            double[] db = new double[n];
            boolean[] clipped = new boolean[n];
            for (int f = 0; f < n; f++) {
                short[] samples = toSamples(bytes, f * frameBytes, frameBytes, channels);
                db[f] = frameDb(samples);
                clipped[f] = peak(samples) >= 32000;
            }
            double floor = n == 0 ? -90 : percentile(db, 0.10);
            double top = n == 0 ? -90 : percentile(db, 0.90);
            boolean[] voiced = new boolean[n];
            double thr = threshold(floor);
            for (int f = 0; f < n; f++) {
                voiced[f] = db[f] > thr;
            }
            smooth(voiced);

            List<Integer> voicedFrames = new ArrayList<>();
            int longPauses = 0;
            int gap = 0;
            int clippedVoiced = 0;
            double voicedDbSum = 0;
            for (int f = 0; f < n; f++) {
                if (voiced[f]) {
                    if (!voicedFrames.isEmpty() && gap * FRAME_MS >= 600) {
                        longPauses++;
                    }
                    gap = 0;
                    voicedFrames.add(f);
                    voicedDbSum += db[f];
                    if (clipped[f]) clippedVoiced++;
                } else {
                    gap++;
                }
            }
            int voicedCount = voicedFrames.size();
            double speechMs = voicedCount * FRAME_MS;
            long waveMs = (long) n * FRAME_MS;

            List<Unit> units = units();
            double expectedMs = 0;
            for (Unit u : units) expectedMs += u.expectedMs;

            int overall = 0, pron = 0, fluency = 0, integrity = 0;
            double clarity = 0;
            if (voicedCount > 0 && expectedMs > 0) {
                double coverage = speechMs / expectedMs;
                double integrityD = 100 * Math.min(1, coverage / 0.8);
                double spanMs = (voicedFrames.get(voicedCount - 1) - voicedFrames.get(0) + 1) * FRAME_MS;
                double pauseRatio = (spanMs - speechMs) / spanMs;
                double slowness = spanMs / (expectedMs / 0.75);
                double fluencyD = 100 - Math.max(0, pauseRatio - 0.3) * 150 - 8 * longPauses
                        - Math.max(0, slowness - 2.0) * 40;
                double meanVoicedDb = voicedDbSum / voicedCount;
                clarity = clamp((top - floor - 6) / 24);
                double pronD = 100 * loudClear(meanVoicedDb, clarity) * Math.sqrt(Math.min(1, coverage / 0.5))
                        - 50.0 * clippedVoiced / voicedCount;
                integrity = scaled(integrityD);
                fluency = scaled(fluencyD);
                pron = scaled(pronD);
                overall = scaled(0.5 * clamp(pronD / 100) * 100 + 0.25 * clamp(fluencyD / 100) * 100
                        + 0.25 * clamp(integrityD / 100) * 100);
            }

            // lay the words over the speech: at the expected pace, stretched when the reading took longer
            double scale = (expectedMs > 0 && speechMs >= 0.6 * expectedMs) ? speechMs / expectedMs : 1.0;
            double cursor = 0;
            for (Unit u : units) {
                double len = u.expectedMs / FRAME_MS * scale;
                int a = (int) Math.round(cursor);
                int b = (int) Math.min(voicedCount, Math.round(cursor + len));
                cursor += len;
                if (a >= voicedCount || a >= b) {
                    int at = voicedCount == 0 ? 0 : (voicedFrames.get(voicedCount - 1) + 1) * FRAME_MS;
                    u.start = at;
                    u.end = at;
                    u.score = 0;
                    continue;
                }
                double sum = 0;
                for (int i = a; i < b; i++) sum += db[voicedFrames.get(i)];
                u.start = voicedFrames.get(a) * FRAME_MS;
                u.end = (voicedFrames.get(b - 1) + 1) * FRAME_MS;
                double got = Math.min(1, (b - a) / len);
                u.score = scaled(100 * loudClear(sum / (b - a), clarity) * Math.sqrt(got));
            }

            JSONArray details = new JSONArray();
            if (coreType.endsWith(".pred.score")) {
                for (int s = 0; s < sentences.size(); s++) {
                    JSONArray words = new JSONArray();
                    int sum = 0, count = 0, start = -1, end = 0;
                    for (Unit u : units) {
                        if (u.sentence != s) continue;
                        words.put(u.toJson());
                        sum += u.score;
                        count++;
                        if (start < 0) start = u.start;
                        end = u.end;
                    }
                    JSONObject sentFluency = new JSONObject();
                    sentFluency.put("overall", fluency);
                    sentFluency.put("pause", pausesBetween(voiced, start / FRAME_MS, end / FRAME_MS));
                    sentFluency.put("speed", end > start ? Math.round(count * 60000.0 / (end - start)) : 0);
                    JSONObject sent = new JSONObject();
                    sent.put("text", sentences.get(s));
                    sent.put("score", Math.round((float) sum / count));
                    sent.put("fluency", sentFluency);
                    sent.put("snt_details", words);
                    details.put(sent);
                }
            } else {
                for (Unit u : units) details.put(u.toJson());
            }

            JSONObject result = new JSONObject();
            result.put("overall", overall);
            result.put("pron", pron);
            result.put("fluency", fluency);
            result.put("integrity", integrity);
            result.put("rank", rank);
            result.put("wavetime", waveMs);
            result.put("details", details);

            JSONObject message = new JSONObject();
            message.put("recordId", recordId);
            message.put("tokenId", recordId);
            message.put("refText", refText);
            message.put("eof", 1);
            message.put("params", param);
            message.put("result", result);
            return message;
        }

        private int scaled(double score100) {
            return (int) Math.round(clamp(score100 / 100) * rank);
        }

        /**
         * Words (English) or characters (Chinese) of the reference text, with the time each should take;
         * fills {@link #sentences} with the text of each sentence that has any.
         */
        private List<Unit> units() {
            List<Unit> units = new ArrayList<>();
            sentences.clear();
            int from = 0;
            Matcher ends = SENTENCE_END.matcher(refText);
            while (from < refText.length()) {
                int to = ends.find() ? ends.end() : refText.length();
                String text = refText.substring(from, to);
                Matcher m = WORD.matcher(text);
                boolean any = false;
                while (m.find()) {
                    String token = m.group();
                    boolean chinese = token.charAt(0) >= '\u4e00';
                    double expected = chinese ? 320 : 200 + 60 * Math.min(token.length(), 10);
                    units.add(new Unit(token, expected, sentences.size()));
                    any = true;
                }
                if (any) {
                    sentences.add(text.trim());
                }
                from = to;
            }
            return units;
        }

        private static int pausesBetween(boolean[] voiced, int from, int to) {
            int pauses = 0, gap = 0;
            boolean seen = false;
            for (int f = Math.max(0, from); f < Math.min(voiced.length, to); f++) {
                if (voiced[f]) {
                    if (seen && gap * FRAME_MS >= 600) pauses++;
                    seen = true;
                    gap = 0;
                } else {
                    gap++;
                }
            }
            return pauses;
        }

        /** Closes gaps up to 160 ms inside speech, then drops bursts shorter than 60 ms. */
        private static void smooth(boolean[] voiced) {
            int lastVoiced = -1;
            for (int f = 0; f < voiced.length; f++) {
                if (voiced[f]) {
                    if (lastVoiced >= 0 && f - lastVoiced - 1 <= 8) {
                        for (int g = lastVoiced + 1; g < f; g++) voiced[g] = true;
                    }
                    lastVoiced = f;
                }
            }
            int f = 0;
            while (f < voiced.length) {
                if (!voiced[f]) {
                    f++;
                    continue;
                }
                int start = f;
                while (f < voiced.length && voiced[f]) f++;
                if (f - start < 3) {
                    for (int g = start; g < f; g++) voiced[g] = false;
                }
            }
        }
    }

    private static final class Unit {
        final String text;
        final double expectedMs;
        final int sentence;
        int start;
        int end;
        int score;

        Unit(String text, double expectedMs, int sentence) {
            this.text = text;
            this.expectedMs = expectedMs;
            this.sentence = sentence;
        }

        JSONObject toJson() throws JSONException {
            JSONObject o = new JSONObject();
            o.put("char", text);
            o.put("score", score);
            o.put("start", start);
            o.put("end", end);
            o.put("dur", end - start);
            return o;
        }
    }

    /** Loudness and clarity of speech, 0..1: -50 dBFS and below is inaudible, -25 dBFS and up is clear. */
    private static double loudClear(double meanDb, double clarity) {
        double level = clamp((meanDb + 50) / 25);
        return 0.6 * clarity + 0.4 * level;
    }

    private static double threshold(double floorDb) {
        return Math.max(-45, Math.min(floorDb + 10, -35));
    }

    private static int intensity(double db) {
        return (int) Math.round(clamp((db + 60) / 60) * 100);
    }

    private static double clamp(double v) {
        return v < 0 ? 0 : (v > 1 ? 1 : v);
    }

    private static short[] toSamples(byte[] bytes, int offset, int length, int channels) {
        int frames = length / (2 * channels);
        short[] out = new short[frames];
        for (int i = 0; i < frames; i++) {
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                int p = offset + (i * channels + c) * 2;
                sum += (short) ((bytes[p] & 0xff) | (bytes[p + 1] << 8));
            }
            out[i] = (short) (sum / channels);
        }
        return out;
    }

    private static double frameDb(short[] samples) {
        if (samples.length == 0) return -90;
        double sumSq = 0;
        for (short s : samples) sumSq += (double) s * s;
        double rms = Math.sqrt(sumSq / samples.length);
        return rms < 1 ? -90 : Math.max(-90, 20 * Math.log10(rms / 32768.0));
    }

    private static int peak(short[] samples) {
        int p = 0;
        for (short s : samples) p = Math.max(p, Math.abs((int) s));
        return p;
    }

    private static double percentile(double[] values, double q) {
        double[] sorted = values.clone();
        Arrays.sort(sorted);
        return sorted[(int) Math.min(sorted.length - 1, Math.floor(q * sorted.length))];
    }
}
