package com.fennorio.onemorebrick.services.results;

/**
 * Opens and closes results, binds a Lifecycle and reports whether it is active.
 */
public interface ResultsController {

    void open();

    void bind(Lifecycle lifecycle);

    boolean isActive();

    void close();
}
