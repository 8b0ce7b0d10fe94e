// Stand-in for the maker's guess-the-drama library (com.stark.guesstv1.lib), which no registry
// serves: the levels of both games, from JSON files in the app's assets (guess/).
package com.stark.guesstv1.lib.model;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class TvPlayDataProvider {

    /** Game 1: guess the drama's name from its picture. */
    public static List<TvPlayBean> getDataForGuessImgForName() {
        return load("guess/name.json");
    }

    /** Game 2: guess the drama's type from its picture. */
    public static List<TvPlayBean> getDataForGuessTvType() {
        return load("guess/type.json");
    }

    private static List<TvPlayBean> load(String asset) {
        try (Reader reader = new InputStreamReader(Utils.getApp().getAssets().open(asset),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<TvPlayBean>>() {
            }.getType());
        } catch (IOException e) {
            return null;
        }
    }
}
