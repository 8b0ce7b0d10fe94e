// Stand-in for the maker's OCR library (com.stark.imgocr), which no registry serves: the settings
// of the maker's OCR service. The stand-in reads text with the local tesseract, so nothing here is
// used beyond being kept.
package com.stark.imgocr.api;

public class OcrConfig {
    public final int type;
    public final String apiKey;
    public final String secretKey;

    public OcrConfig(int type, String apiKey, String secretKey) {
        this.type = type;
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }
}
