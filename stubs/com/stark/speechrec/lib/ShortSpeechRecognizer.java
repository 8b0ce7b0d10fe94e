// Stand-in for the maker's speech recognition library (com.stark.speechrec), which no registry
// serves. Its service is replaced by the local CMU Sphinx: Debian's sox makes a 16 kHz mono 16-bit
// WAV of the file, pocketsphinx_continuous with the pocketsphinx-en-us model reads it.
package com.stark.speechrec.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.base.IReqRetCallback;

public class ShortSpeechRecognizer {

    private static final String MODEL = "/usr/share/pocketsphinx/model/en-us/";
    private static final ShortSpeechRecognizer INSTANCE = new ShortSpeechRecognizer();

    public static ShortSpeechRecognizer getInstance() {
        return INSTANCE;
    }

    /**
     * Recognises the speech in the audio file at path, off the main thread. The callback comes on
     * the main thread: (true, "", the recognised lines) or (false, why, null).
     */
    public void startRecognize(Context context, String path, IReqRetCallback<ShortSpeechRecRet> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File cacheDir = context.getCacheDir();
        new Thread(() -> {
            File wav = null;
            ShortSpeechRecRet ret = null;
            String msg;
            try {
                wav = File.createTempFile("speech", ".wav", cacheDir);
                run("sox", path, "-r", "16000", "-c", "1", "-b", "16", wav.getPath());
                String text = run("pocketsphinx_continuous", "-infile", wav.getPath(),
                        "-hmm", MODEL + "en-us", "-lm", MODEL + "en-us.lm.bin",
                        "-dict", MODEL + "cmudict-en-us.dict", "-logfn", "/dev/null");
                ret = new ShortSpeechRecRet();
                ret.result = new ArrayList<>();
                for (String line : text.split("\n")) {
                    if (!line.trim().isEmpty()) ret.result.add(line.trim());
                }
                msg = "";
            } catch (IOException | InterruptedException e) {
                msg = e.getMessage();
            } finally {
                if (wav != null) wav.delete();
            }
            ShortSpeechRecRet fRet = ret;
            String fMsg = msg;
            main.post(() -> callback.onResult(fRet != null, fMsg, fRet));
        }).start();
    }

    /** Runs a command and gives its output; fails with its error output when it exits non-zero. */
    private static String run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).start();
        String out = read(p.getInputStream());
        String err = read(p.getErrorStream()).trim();
        if (p.waitFor() != 0) throw new IOException(cmd[0] + " failed: " + err);
        return out;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
