// Stand-in for the maker's OCR library (com.stark.imgocr), which no registry serves: the answer of
// one recognition. obj is the List<OcrRetBean.Word> read (empty when there is no text), or null
// when it failed; result then says why.
package com.stark.imgocr.api;

import androidx.annotation.Nullable;

public interface OcrCallback {
    void onResult(String key, String result, @Nullable Object obj);
}
