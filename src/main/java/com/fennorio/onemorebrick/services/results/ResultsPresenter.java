package com.fennorio.onemorebrick.services.results;

/**
 * Told which page is in use by PageId and given a new ResultsModel.
 */
public interface ResultsPresenter {
    void onPage(PageId pageId);

    void onModel(ResultsModel model);
}
