// Stand-in for the project's Heyzap service interface: the results interstitial and the rewarded video.
package com.fennorio.onemorebrick.heyzap;

import com.fennorio.onemorebrick.services.results.ResultsController;
import com.fennorio.onemorebrick.services.results.ResultsPresenter;

public interface HeyzapService extends ResultsPresenter, ResultsController {
    void start(String publisherId);
}
