// Stand-in for the maker's OCR library (com.stark.imgocr), which no registry serves. Its service
// is replaced by the local tesseract (Debian's tesseract-ocr with tesseract-ocr-eng).
package com.stark.imgocr.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OcrManager {

    public final Api api;

    public OcrManager(OcrConfig config) {
        api = new Api();
    }

    public static class Api {

        /**
         * Reads the picture at url (http, https or file) and its lines of text, off the main
         * thread; the callback comes on the main thread with url as its key. owner is not used.
         */
        public void imgUrlOcr(LifecycleOwner owner, String url, OcrCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                File img = null;
                String result;
                List<OcrRetBean.Word> words = null;
                try {
                    img = File.createTempFile("ocr", ".img", Utils.getApp().getCacheDir());
                    try (InputStream in = new URL(url).openStream();
                         OutputStream out = new FileOutputStream(img)) {
                        copy(in, out);
                    }
                } catch (IOException e) {
                    if (img != null) img.delete();
                    img = null;
                }
                if (img == null) {
                    result = "cannot read the image: " + url;
                } else {
                    try {
                        Process p = new ProcessBuilder("tesseract", img.getPath(), "stdout",
                                "-l", "eng").start();
                        String text = read(p.getInputStream());
                        String err = read(p.getErrorStream());
                        if (p.waitFor() == 0) {
                            result = text.trim();
                            words = new ArrayList<>();
                            for (String line : text.split("\n")) {
                                if (!line.trim().isEmpty()) words.add(new OcrRetBean.Word(line.trim()));
                            }
                        } else {
                            result = "tesseract failed: " + err.trim();
                        }
                    } catch (IOException | InterruptedException e) {
                        result = "tesseract failed: " + e;
                    }
                    img.delete();
                }
                String fResult = result;
                List<OcrRetBean.Word> fWords = words;
                main.post(() -> callback.onResult(url, fResult, fWords));
            }).start();
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        private static void copy(InputStream in, OutputStream out) throws IOException {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }
}
