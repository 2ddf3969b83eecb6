package com.fennorio.onemorebrick.services.results;

/**
 * A view that can be enabled or disabled and asked to refresh.
 */
public interface ResultsView {

    void setEnabled(boolean enabled);

    void refresh();
}
