package com.fennorio.onemorebrick.services.results;

import com.fennorio.onemorebrick.serialization.SaveData;

/**
 * Holds a SaveData reference and a public dirty flag that starts false.
 */
public final class ResultsModel {

    private final SaveData storage;
    public boolean dirty = false;

    public ResultsModel(SaveData storage) {
        this.storage = storage;
    }
}
