package com.fennorio.onemorebrick.services.results;

/**
 * Page identifiers, each carrying a string key; RESULTS is the only one.
 */
public enum PageId {
    RESULTS("results");
    
    public final String key;

    PageId(String key) {
        this.key = key;
    }
}
