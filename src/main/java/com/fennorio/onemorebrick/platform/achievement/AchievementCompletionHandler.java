/*
 * Completion callback owned by an achievement service. onResult first notifies an optional
 * forwarded callback and then always passes the same service to
 * OutboxAchievementGateway.syncFromOutbox, so every reported result triggers a sync, whether or
 * not a listener is present.
 */
package com.fennorio.onemorebrick.platform.achievement;

import com.fennorio.onemorebrick.OutboxAchievementGateway;

public final class AchievementCompletionHandler implements AchievementService.AchievementCallback{
    private final AchievementService achievement;

    private AchievementService.AchievementCallback listener;

    public AchievementCompletionHandler(AchievementService achievement){
        this.achievement = achievement;
    }

    @Override
    public final void onResult(){
        if(listener != null){
            listener.onResult();
        }
        OutboxAchievementGateway.syncFromOutbox(achievement);
    }
}
