/*
 * Screen for building a custom ball. show builds the UI: a top bar with a back button and the star
 * count, a scrolling column with the preview, radius and speed selectors and option buttons for
 * skin and two skills, and a bottom action panel. A CustomBallEditor holds the current choices;
 * the selectors and option listeners feed it, and refreshStats and refreshPreview reflect it. The
 * screen stays in editing mode until a ball is built, then offers use and reset; a saved custom
 * ball starts it outside editing mode.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fennorio.onemorebrick.BallSpecsCatalog;
import com.fennorio.onemorebrick.CustomBallEditor;
import com.fennorio.onemorebrick.GameAssets;
import com.fennorio.onemorebrick.OneMoreBrickGame;
import com.fennorio.onemorebrick.SoundManager;
import com.fennorio.onemorebrick.input.GlobalInputProcessor;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.ui.Assets;
import com.fennorio.onemorebrick.ui.Button;
import com.fennorio.onemorebrick.ui.NumberSelector;
import com.fennorio.onemorebrick.ui.SelectableButton;
import com.fennorio.onemorebrick.ui.TextBox;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The ball editor: builds the custom ball from a radius, a speed, and the skin and skills of the unlocked balls.
 */
public final class CustomBallScreen extends BaseScreen {

    /**
     * Receives the enum value of a chosen option button; each option group has its own handler.
     */
    abstract class EnumHandler {
        abstract void onSelected(Enum anEnum);
    }

    /**
     * Draws drawable as a square of side size, centred in its bounds; refreshPreview must fill
     * both before the first draw, which setSpecs does.
     */
    final class BallPreview extends Actor {
        BallSpecs specs;
        com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable;
        float size;

        /**
         * Null specs make the preview show the editor's current choices instead of a built ball.
         */
        void setSpecs(BallSpecs specs) {
            this.specs = specs;
            refreshPreview();
        }

        @Override
        public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
            // Example: a width of 300 and a size of 120 place the image 90 units in from the left.
            drawable.draw(batch, x + (width - size) / 2, y + (height - size) / 2, size, size);
        }
    }

    static final class ActionPanel extends com.badlogic.gdx.scenes.scene2d.ui.Table {
        void hide() {
            visible = false;
        }
    }

    final GameAssets assets;
    final SaveData saveData;
    final SoundManager soundPlayer;
    final BallSpecsCatalog ballSelector;
    /**
     * Not final: resetFields swaps in a fresh editor.
     */
    CustomBallEditor editor;

    com.badlogic.gdx.scenes.scene2d.Stage stage;
    private com.badlogic.gdx.scenes.scene2d.ui.Table topTable;
    private com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scrollPane;
    com.badlogic.gdx.scenes.scene2d.ui.Label starsLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label radiusLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label speedLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label skill1Label;
    com.badlogic.gdx.scenes.scene2d.ui.Label skill2Label;
    com.badlogic.gdx.scenes.scene2d.ui.Label priceLabel;
    NumberSelector radiusSelector;
    NumberSelector speedSelector;
    BallPreview ballPreview;
    ActionPanel panel;
    SelectableButton buildButton;
    private com.badlogic.gdx.scenes.scene2d.ui.Label buildLabel;
    TextBox useButton;
    TextBox resetButton;
    private EnumHandler skill1Handler;
    private EnumHandler skill2Handler;
    /**
     * Button-to-value maps; LinkedHashMap keeps display order, and the maps are walked later to
     * enable or disable buttons.
     */
    final Map<SelectableButton, Enum> skinButtons = new LinkedHashMap<>();
    final Map<SelectableButton, Enum> skill1Buttons = new LinkedHashMap<>();
    final Map<SelectableButton, Enum> skill2Buttons = new LinkedHashMap<>();
    /**
     * skill1Choices goes to the skill 2 handler and skill2Choices to the skill 1 handler;
     * refreshStats enables a skill button only while its value is in the matching set.
     */
    private final Set<BallSkill> skill1Choices = EnumSet.noneOf(BallSkill.class);
    private final Set<BallSkill> skill2Choices = EnumSet.noneOf(BallSkill.class);
    /**
     * In editing mode the selectors and option buttons can be used, and the panel shows Build.
     */
    private boolean editing;

    public CustomBallScreen(OneMoreBrickGame game) {
        super(game, ScreenType.BALL_EDITOR);
        assets = game.assetStore;
        saveData = game.saveData;
        soundPlayer = game.soundManager;
        ballSelector = game.ballSpecsCatalog;
        editor = new CustomBallEditor(ballSelector);
    }

    @Override
    public void show() {
        // Everything below is built afresh on each show; hide disposes the stage.
        Assets.init();
        stage = Assets.createStage(game.batch);

        // GlobalInputProcessor sees each event before the stage.
        com.badlogic.gdx.InputMultiplexer multiplexer = new com.badlogic.gdx.InputMultiplexer(new GlobalInputProcessor());
        multiplexer.addProcessor(stage);
        com.badlogic.gdx.Gdx.input.setInputProcessor(multiplexer);
        stage.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean keyDown(int keycode) {
                // 4 is the Android back key
                if (keycode == 4) {
                    changeScreen(ScreenType.BALLS);
                }
                // Returning false lets the key event go on to other listeners.
                return false;
            }
        });

        final float s = assets.resolution.scale;
        topTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        topTable.setHeight(200f);
        Button.ClickButton backButton = new Button.ClickButton(assets.getBackSprite(), s);
        backButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playClickSound();
                changeScreen(ScreenType.BALLS);
            }
        };
        // The star count is read from save data here and updated by adjustCoins.
        starsLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(String.valueOf(saveData.data.getStars()),
                assets.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
        Actor starImage = Button.createImage(assets.getStarSprite(), s);
        com.badlogic.gdx.scenes.scene2d.ui.Table starsTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        starsTable.add(starsLabel).padRight(10f);
        starsTable.add(starImage).size(starImage.width, starImage.height);
        topTable.add(backButton).expandX().left().top().size(backButton.width, backButton.height).padLeft(20f).padTop(20f);
        topTable.add(starsTable).expandX().right().top().padRight(20f).padTop(20f);

        // The current skin and skills, plus NONE, always get a button; each unlocked type other
        // than CUSTOM adds its skin and its first skill. EnumSet drops duplicates and iterates in
        // enum order, so the buttons follow declaration order, not unlock order.
        final Set<BallType> skins = EnumSet.of(editor.skin);
        final Set<BallSkill> allSkills = EnumSet.of(BallSkill.NONE, editor.skill1, editor.skill2);
        for (BallType type : saveData.data.getUnlockedBallTypes()) {
            if (type != BallType.CUSTOM) {
                skins.add(type);
                allSkills.add(ballSelector.getSpecs(type).getSkill1());
            }
        }
        // The handlers must exist before applyEditor runs.
        skill1Handler = new Skill1SelectionHandler(this, skill2Choices, allSkills);
        skill2Handler = new Skill2SelectionHandler(this, skill1Choices, allSkills);

        ballPreview = new BallPreview();
        radiusSelector = new NumberSelector(assets, soundPlayer);
        radiusSelector.listener = new RadiusValueListener(this);
        speedSelector = new NumberSelector(assets, soundPlayer);
        speedSelector.listener = new SpeedValueListener(this);

        com.badlogic.gdx.scenes.scene2d.ui.Table content = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        content.add(ballPreview).size(300f, 300f);
        // Each addTitle starts a new row, and the row() after it puts the control beneath its
        // title.
        radiusLabel = addTitle(content, "Radius");
        content.row();
        content.add(radiusSelector);
        speedLabel = addTitle(content, "Speed");
        content.row();
        content.add(speedSelector);
        addTitle(content, "Skin");
        content.row();
        content.add(createOptions(skins, BallType.class, new SkinSelectionHandler(this), skinButtons));
        skill1Label = addTitle(content, "Skill 1");
        content.row();
        content.add(createOptions(allSkills, BallSkill.class, skill1Handler, skill1Buttons));
        skill2Label = addTitle(content, "Skill 2");
        content.row();
        content.add(createOptions(allSkills, BallSkill.class, skill2Handler, skill2Buttons));
        scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(content);

        buildButton = new SelectableButton(assets.getButtonBorder(), s);
        priceLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", assets.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
        Actor priceStar = Button.createImage(assets.getMenuStar(), s);
        buildButton.add(priceLabel).padTop(-15f);
        buildButton.row();
        buildButton.add(priceStar).size(priceStar.width, priceStar.height).padTop(-10f);
        buildButton.addListener(new BuildBallListener(this));
        buildLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Build", assets.getLabelStyle(GameAssets.FOREGROUND));
        useButton = new TextBox(assets.uiAtlas.getDrawable("selectball"), s);
        useButton.setClickHandler(new UseCustomBallHandler(this));
        resetButton = new TextBox(assets.uiAtlas.getDrawable("balleditorsmall"), s);
        resetButton.setWrappedLabel("Reset", assets.getLabelStyle(GameAssets.FOREGROUND), -14f);
        resetButton.setClickHandler(new ResetCustomBallHandler(this));
        panel = new ActionPanel();
        panel.setHeight(250f);
        panel.setBackground(assets.getOverlay(GameAssets.BACKGROUND));

        // applyEditor must follow the creation of the selectors and handlers; setEditing comes
        // after it, since its refreshStats reads the skill choice sets.
        applyEditor();
        // With no saved ball, specs stay null, so the preview follows the editor and editing mode
        // starts.
        ballPreview.setSpecs(saveData.data.getCustomBallSpecs());
        setEditing(ballPreview.specs == null);

        stage.addActor(topTable);
        stage.addActor(scrollPane);
        stage.addActor(panel);
    }

    /**
     * Adds a padded row with a title and an empty orange value label, and returns the value label
     * so it can be kept in a field and filled later.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.Label addTitle(com.badlogic.gdx.scenes.scene2d.ui.Table content, String title) {
        content.row().padTop(30f);
        final com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(title,
                assets.getLabelStyle(GameAssets.FOREGROUND));
        final com.badlogic.gdx.scenes.scene2d.ui.Label valueLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("",
                assets.getLabelStyle(GameAssets.ORANGE));
        com.badlogic.gdx.scenes.scene2d.ui.Table row = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        row.add(titleLabel).padRight(20f);
        row.add(valueLabel);
        content.add(row);
        return valueLabel;
    }

    /**
     * Makes one option button per value showing that value's skin image, wires it to the handler
     * and records it in buttons.
     */
    private <T extends Enum> com.badlogic.gdx.scenes.scene2d.ui.Table createOptions(Set<T> values, Class<T> clazz, EnumHandler handler,
                                                                   Map<SelectableButton, Enum> buttons) {
        final float s = assets.resolution.scale;
        com.badlogic.gdx.scenes.scene2d.ui.Table options = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        int count = 0;
        for (T value : values) {
            SelectableButton button = new SelectableButton(assets.getEditorButtonBorder(), s);
            com.badlogic.gdx.scenes.scene2d.ui.Image image = Button.createImage(assets.loadSkinOf(value, clazz), s);
            button.add(image).size(image.width, image.height);
            button.addListener(new EnumOptionChangeListener(this, handler, value));
            buttons.put(button, value);
            options.add(button).size(button.width, button.height).pad(10f);
            // Six buttons go in each row. Example: 8 values give a row of 6 and a row of 2.
            if (++count % 6 == 0) {
                options.row();
            }
        }
        return options;
    }

    /**
     * Pushes the editor's current values into the UI: each selector is set and its listener is
     * called with the same level, and each skill handler is given its skill.
     */
    private void applyEditor() {
        radiusSelector.setValue(editor.radius.getUpgradeLevel());
        radiusSelector.listener.onValue(editor.radius.getUpgradeLevel());
        speedSelector.setValue(editor.speed.getUpgradeLevel());
        speedSelector.listener.onValue(editor.speed.getUpgradeLevel());
        skill1Handler.onSelected(editor.skill1);
        skill2Handler.onSelected(editor.skill2);
    }

    void refreshStats() {
        final int price = editor.calculatePrice();
        priceLabel.setText(String.valueOf(price));
        // Build is disabled only when stars fall below the price: with 90 stars, a price of 100
        // disables it and a price of 90 does not.
        buildButton.setDisabled(saveData.data.getStars() < price);
        for (Map.Entry<SelectableButton, Enum> entry : skill1Buttons.entrySet()) {
            // Outside editing mode every skill button is disabled; inside it, only values in the
            // matching choice set are enabled.
            entry.getKey().setDisabled(!editing || !skill1Choices.contains(entry.getValue()));
        }
        for (Map.Entry<SelectableButton, Enum> entry : skill2Buttons.entrySet()) {
            entry.getKey().setDisabled(!editing || !skill2Choices.contains(entry.getValue()));
        }
    }

    void refreshPreview() {
        final BallSpecs specs = ballPreview.specs;
        // A built ball's specs take precedence over the editor's fields.
        final RadiusUpgrade radius = specs != null ? specs.getRadiusUpgrade() : editor.radius;
        ballPreview.drawable = assets.getBallSprite(specs != null ? specs.getSkin() : editor.skin, radius);
        // Example: a drawable 40 wide, at scale 1.5 with multiplier 2, gives a preview 120 across.
        ballPreview.size = ballPreview.drawable.getMinWidth() * assets.resolution.scale * radius.getUpgradeMultiplier();
    }

    /**
     * delta is added to the stars, so a negative delta spends them; the coin sound plays either
     * way, and the result is saved at once.
     */
    void adjustCoins(int delta) {
        soundPlayer.playCoinComboSound();
        saveData.setStars(saveData.data.getStars() + delta);
        saveData.save();
        starsLabel.setText(String.valueOf(saveData.data.getStars()));
    }

    /**
     * Switches between editing and built mode. The selectors and skin buttons follow the flag, and
     * the panel is rebuilt with either Build or Use and Reset, then shown again even if it was
     * hidden.
     */
    void setEditing(boolean editing) {
        this.editing = editing;
        radiusSelector.setButtonsEnabled(editing);
        speedSelector.setButtonsEnabled(editing);
        for (SelectableButton button : skinButtons.keySet()) {
            button.setDisabled(!editing);
        }
        panel.clearChildren();
        if (editing) {
            panel.add(buildLabel).padRight(20f);
            panel.add(buildButton).size(buildButton.width, buildButton.height);
        } else {
            panel.add(useButton).expandX();
            panel.add(resetButton).expandX();
        }
        panel.visible = true;
        refreshStats();
    }

    /**
     * A fresh editor starts from the catalog's defaults and is pushed into the UI; the saved
     * custom ball and the preview specs are left as they are.
     */
    void resetFields() {
        editor = new CustomBallEditor(ballSelector);
        applyEditor();
    }

    @Override
    public void render(float delta) {
        // Actions advance before the clear and the draw.
        stage.act(delta);
        com.badlogic.gdx.graphics.Color clearColor = GameAssets.BACKGROUND;
        com.badlogic.gdx.Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, 1);
        // 16384 is the GL color buffer bit
        com.badlogic.gdx.Gdx.gl.glClear(16384);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // The top table sits against the top edge, the panel along the bottom, and the scroll pane
        // fills the gap. Example: a world height of 1920 with the 200 top and 250 panel heights
        // gives a pane at y 250 that is 1470 high.
        stage.viewport.update(width, height);
        topTable.setWidth(stage.viewport.worldWidth);
        topTable.setY(stage.viewport.worldHeight - topTable.height);
        panel.setWidth(stage.viewport.worldWidth);
        scrollPane.setPosition(0f, panel.height);
        scrollPane.setSize(stage.viewport.worldWidth, stage.viewport.worldHeight - topTable.height - panel.height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void hide() {
        // Disposal is posted to the next frame, so the stage is not disposed while the current
        // frame still uses it.
        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                stage.dispose();
            }
        });
    }
}
