/*
 * Gives each board item a view when the board adds it, and drops that view when the item is
 * removed. Bricks get a BrickActor in ballGroup, powerups a PowerupActor or SkillPowerupActor in
 * bottomGroup, and stars a StarActor in bottomGroup, all drawn from the ball atlas. Model and
 * actor are linked both ways at the end. At turn end, a cleared board seen during simulation plays
 * the clear sound, reports the level and excites the player.
 */
package com.fennorio.onemorebrick;

import com.fennorio.onemorebrick.model.Board;
import com.fennorio.onemorebrick.model.BoardItem;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.Player;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.ui.BrickActor;
import com.fennorio.onemorebrick.ui.ModelView;
import com.fennorio.onemorebrick.ui.PowerupActor;
import com.fennorio.onemorebrick.ui.SkillPowerupActor;
import com.fennorio.onemorebrick.ui.StarActor;

public final class BoardItemsListener implements Board.Listener {
    final GameController controller;

    public BoardItemsListener(GameController gameController) {
        this.controller = gameController;
    }

    @Override
    public final void onItemRemoved(BoardItem boardItem) {
        // The actor is found through the link set in onItemAdded.
        GameplayStage.removeActor(boardItem.getEntityActor());
    }

    @Override
    public final void onItemAdded(BoardItem boardItem) {
        ModelView layeredActor;
        GameplayStage gameplayStage = controller.view;
        switch (boardItem.getObjectType()) {
            case BRICK:
                Brick brick = (Brick) boardItem;
                // Only SQUARE bricks use the "brick" drawable; every other shape gets the triangle
                // one.
                switch (brick.getBrickShape()) {
                    case SQUARE:
                        layeredActor = new BrickActor(gameplayStage.assets.smallFont);
                        layeredActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("brick"));
                        break;
                    default:
                        layeredActor = new BrickActor(gameplayStage.assets.smallFont);
                        layeredActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("bricktriangle"));
                        break;
                }
                gameplayStage.ballGroup.addActor((BrickActor) layeredActor);
                break;
            case POWERUP:
                Powerup powerup = (Powerup) boardItem;
                PowerupActor powerupActor;
                switch (powerup.getPowerupType()) {
                    // DOUBLE_BALL, BOUNCER, SPREAD and SKULL use SkillPowerupActor; the lasers and
                    // EXTRA_BALL use a plain PowerupActor.
                    case DOUBLE_BALL:
                        powerupActor = new SkillPowerupActor();
                        powerupActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("doubleball"));
                        break;
                    case BOUNCER:
                        powerupActor = new SkillPowerupActor();
                        powerupActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("groundbounce"));
                        break;
                    case HORIZONTAL_LASER:
                        powerupActor = new PowerupActor();
                        powerupActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("hlaser"));
                        // Only the two lasers get a listener: a row listener for the horizontal
                        // one and a column listener for the vertical one.
                        powerupActor.listener = new RowPowerupListener(gameplayStage);
                        break;
                    case VERTICAL_LASER:
                        powerupActor = new PowerupActor();
                        powerupActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("vlaser"));
                        powerupActor.listener = new ColPowerupListener(gameplayStage);
                        break;
                    case EXTRA_BALL:
                        powerupActor = new PowerupActor();
                        powerupActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("extraball"));
                        break;
                    case SPREAD:
                        powerupActor = new SkillPowerupActor();
                        powerupActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("spread"));
                        break;
                    case SKULL:
                        powerupActor = new SkillPowerupActor();
                        powerupActor.setRegion(gameplayStage.assets.ballAtlas.getDrawable("skull"));
                        break;
                    // A powerup type without a case here throws, as does any unknown item type
                    // below.
                    default:
                        throw new IllegalArgumentException("Unhandled powerup type " + powerup.getPowerupType());
                }
                gameplayStage.bottomGroup.addActor(powerupActor);
                layeredActor = powerupActor;
                break;
            case STAR:
                StarActor starActor = new StarActor();
                layeredActor = starActor;
                starActor.setRegion(gameplayStage.assets.getStarSprite());
                gameplayStage.bottomGroup.addActor(starActor);
                break;
            default:
                throw new IllegalArgumentException("Object type not handled " + boardItem.getObjectType());
        }
        // The links run both ways, so onItemRemoved can reach the actor from the item.
        layeredActor.setModel(boardItem);
        boardItem.setActor(layeredActor);
    }

    @Override
    public final void onTurnEnd() {
        // Only a turn that ends while SIMULATING counts as a cleared board; getValueOr0 reports
        // level 0 if unset.
        if (controller.state == GameController.GameState.SIMULATING) {
            SoundManager sounds = controller.sounds;
            sounds.playIfEnabled(sounds.assetStore.clearSound);
            controller.listener.showBoardCleared(controller.levelCounter.getValueOr0());
            // EXCITED is kept by BallEventsListener.onFinish.
            controller.player.setState(Player.PlayerState.EXCITED);
        }
    }
}
