// Stand-in for the maker's OCR library (com.stark.imgocr), which no registry serves: what a
// recognition gives back, one Word per line of text.
package com.stark.imgocr.api.bean;

public class OcrRetBean {

    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
