package com.zendavel.pa.ui.home.houseParty.model;

import com.google.gson.annotations.SerializedName;

/**
 * Game start/stop notice (signal message types 3 and 4): the member who started the guess-word
 * game and, on start, the word, e.g. {"user_id": 7, "word": "apple"}.
 */
public class GameModel {
    /**
     * Gson fills these by the JSON keys. A key that is absent leaves 0 or null, so word can be
     * null.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("word")
    private String word;

    public int getUserId() {
        return userId;
    }

    public String getWord() {
        return word;
    }
}
