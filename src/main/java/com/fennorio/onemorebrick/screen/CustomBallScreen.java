package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.f.a.b_2;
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

    abstract class EnumHandler {
        abstract void onSelected(Enum anEnum);
    }

    final class BallPreview extends b_2 {
        BallSpecs specs;
        com.badlogic.gdx.f.a.c.f drawable;
        float size;

        void setSpecs(BallSpecs specs) {
            this.specs = specs;
            refreshPreview();
        }

        @Override
        public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
            drawable.a(batch, f_3 + (h_3 - size) / 2, g_3 + (i_3 - size) / 2, size, size);
        }
    }

    static final class ActionPanel extends com.badlogic.gdx.f.a.b.i {
        void hide() {
            d_3 = false;
        }
    }

    final GameAssets assets;
    final SaveData saveData;
    final SoundManager soundPlayer;
    final BallSpecsCatalog ballSelector;
    CustomBallEditor editor;

    com.badlogic.gdx.f.a.h stage;
    private com.badlogic.gdx.f.a.b.i topTable;
    private com.badlogic.gdx.f.a.b.g scrollPane;
    com.badlogic.gdx.f.a.b.f starsLabel;
    com.badlogic.gdx.f.a.b.f radiusLabel;
    com.badlogic.gdx.f.a.b.f speedLabel;
    com.badlogic.gdx.f.a.b.f skill1Label;
    com.badlogic.gdx.f.a.b.f skill2Label;
    com.badlogic.gdx.f.a.b.f priceLabel;
    NumberSelector radiusSelector;
    NumberSelector speedSelector;
    BallPreview ballPreview;
    ActionPanel panel;
    SelectableButton buildButton;
    private com.badlogic.gdx.f.a.b.f buildLabel;
    TextBox useButton;
    TextBox resetButton;
    private EnumHandler skill1Handler;
    private EnumHandler skill2Handler;
    final Map<SelectableButton, Enum> skinButtons = new LinkedHashMap<>();
    final Map<SelectableButton, Enum> skill1Buttons = new LinkedHashMap<>();
    final Map<SelectableButton, Enum> skill2Buttons = new LinkedHashMap<>();
    private final Set<BallSkill> skill1Choices = EnumSet.noneOf(BallSkill.class);
    private final Set<BallSkill> skill2Choices = EnumSet.noneOf(BallSkill.class);
    private boolean editing;

    public CustomBallScreen(OneMoreBrickGame game) {
        super(game, ScreenType.BALL_EDITOR);
        assets = game.assetStore;
        saveData = game.saveData;
        soundPlayer = game.soundManager;
        ballSelector = game.adsManager;
        editor = new CustomBallEditor(ballSelector);
    }

    @Override
    public void show() {
        Assets.init();
        stage = Assets.createStage(game.batch);

        com.badlogic.gdx.InputMultiplexer multiplexer = new com.badlogic.gdx.InputMultiplexer(new GlobalInputProcessor());
        multiplexer.addProcessor(stage);
        com.badlogic.gdx.Gdx.input.setInputProcessor(multiplexer);
        stage.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean d(int keycode) {
                // 4 is the Android back key
                if (keycode == 4) {
                    changeScreen(ScreenType.BALLS);
                }
                return false;
            }
        });

        final float s = assets.resolution.scale;
        topTable = new com.badlogic.gdx.f.a.b.i();
        topTable.e(200f);
        Button.ClickButton backButton = new Button.ClickButton(assets.getBackSprite(), s);
        backButton.clickHandler = new Button.ClickButton.ClickHandler() {
            @Override
            public void onClick() {
                soundPlayer.playGameOverSound();
                changeScreen(ScreenType.BALLS);
            }
        };
        starsLabel = new com.badlogic.gdx.f.a.b.f(String.valueOf(saveData.data.getStars()),
                assets.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
        b_2 starImage = Button.createImage(assets.getStarSprite(), s);
        com.badlogic.gdx.f.a.b.i starsTable = new com.badlogic.gdx.f.a.b.i();
        starsTable.d(starsLabel).g(10f);
        starsTable.d(starImage).a(starImage.h_3, starImage.i_3);
        topTable.d(backButton).i().d().c().a(backButton.h_3, backButton.i_3).e(20f).d(20f);
        topTable.d(starsTable).i().f().c().g(20f).d(20f);

        final Set<BallType> skins = EnumSet.of(editor.skin);
        final Set<BallSkill> allSkills = EnumSet.of(BallSkill.NONE, editor.skill1, editor.skill2);
        for (BallType type : saveData.data.getUnlockedBallTypes()) {
            if (type != BallType.CUSTOM) {
                skins.add(type);
                allSkills.add(ballSelector.getSpecs(type).getSkill1());
            }
        }
        skill1Handler = new BClosure12(this, skill2Choices, allSkills);
        skill2Handler = new BClosure2(this, skill1Choices, allSkills);

        ballPreview = new BallPreview();
        radiusSelector = new NumberSelector(assets, soundPlayer);
        radiusSelector.listener = new BClosure9(this);
        speedSelector = new NumberSelector(assets, soundPlayer);
        speedSelector.listener = new BClosure10(this);

        com.badlogic.gdx.f.a.b.i content = new com.badlogic.gdx.f.a.b.i();
        content.d(ballPreview).a(300f, 300f);
        radiusLabel = addTitle(content, "Radius");
        content.s();
        content.d(radiusSelector);
        speedLabel = addTitle(content, "Speed");
        content.s();
        content.d(speedSelector);
        addTitle(content, "Skin");
        content.s();
        content.d(createOptions(skins, BallType.class, new BClosure11(this), skinButtons));
        skill1Label = addTitle(content, "Skill 1");
        content.s();
        content.d(createOptions(allSkills, BallSkill.class, skill1Handler, skill1Buttons));
        skill2Label = addTitle(content, "Skill 2");
        content.s();
        content.d(createOptions(allSkills, BallSkill.class, skill2Handler, skill2Buttons));
        scrollPane = new com.badlogic.gdx.f.a.b.g(content);

        buildButton = new SelectableButton(assets.getButtonBorder(), s);
        priceLabel = new com.badlogic.gdx.f.a.b.f("", assets.getLabelStyle(com.badlogic.gdx.graphics.Color.WHITE));
        b_2 priceStar = Button.createImage(assets.getMenuStar(), s);
        buildButton.d(priceLabel).d(-15f);
        buildButton.s();
        buildButton.d(priceStar).a(priceStar.h_3, priceStar.i_3).d(-10f);
        buildButton.a(new BClosure6(this));
        buildLabel = new com.badlogic.gdx.f.a.b.f("Build", assets.getLabelStyle(GameAssets.SHADOW));
        useButton = new TextBox(assets.uiAtlas.b("selectball"), s);
        useButton.setClickHandler(new BClosure7(this));
        resetButton = new TextBox(assets.uiAtlas.b("balleditorsmall"), s);
        resetButton.setWrappedLabel("Reset", assets.getLabelStyle(GameAssets.SHADOW), -14f);
        resetButton.setClickHandler(new BClosure8(this));
        panel = new ActionPanel();
        panel.e(250f);
        panel.a(assets.getOverlay(GameAssets.LIGHT_OVERLAY));

        applyEditor();
        ballPreview.setSpecs(saveData.data.getCustomBallSpecs());
        setEditing(ballPreview.specs == null);

        stage.a(topTable);
        stage.a(scrollPane);
        stage.a(panel);
    }

    private com.badlogic.gdx.f.a.b.f addTitle(com.badlogic.gdx.f.a.b.i content, String title) {
        content.s().d(30f);
        final com.badlogic.gdx.f.a.b.f titleLabel = new com.badlogic.gdx.f.a.b.f(title,
                assets.getLabelStyle(GameAssets.SHADOW));
        final com.badlogic.gdx.f.a.b.f valueLabel = new com.badlogic.gdx.f.a.b.f("",
                assets.getLabelStyle(GameAssets.DARK_OVERLAY));
        com.badlogic.gdx.f.a.b.i row = new com.badlogic.gdx.f.a.b.i();
        row.d(titleLabel).g(20f);
        row.d(valueLabel);
        content.d(row);
        return valueLabel;
    }

    private <T extends Enum> com.badlogic.gdx.f.a.b.i createOptions(Set<T> values, Class<T> clazz, EnumHandler handler,
                                                                   Map<SelectableButton, Enum> buttons) {
        final float s = assets.resolution.scale;
        com.badlogic.gdx.f.a.b.i options = new com.badlogic.gdx.f.a.b.i();
        int count = 0;
        for (T value : values) {
            SelectableButton button = new SelectableButton(assets.getEditorButtonBorder(), s);
            com.badlogic.gdx.f.a.b.e image = Button.createImage(assets.loadSkinOf(value, clazz), s);
            button.d(image).a(image.h_3, image.i_3);
            button.a(new BClosure4(this, handler, value));
            buttons.put(button, value);
            options.d(button).a(button.h_3, button.i_3).c(10f);
            if (++count % 6 == 0) {
                options.s();
            }
        }
        return options;
    }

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
        priceLabel.a(String.valueOf(price));
        buildButton.b(saveData.data.getStars() < price);
        for (Map.Entry<SelectableButton, Enum> entry : skill1Buttons.entrySet()) {
            entry.getKey().b(!editing || !skill1Choices.contains(entry.getValue()));
        }
        for (Map.Entry<SelectableButton, Enum> entry : skill2Buttons.entrySet()) {
            entry.getKey().b(!editing || !skill2Choices.contains(entry.getValue()));
        }
    }

    void refreshPreview() {
        final BallSpecs specs = ballPreview.specs;
        final RadiusUpgrade radius = specs != null ? specs.getRadiusUpgrade() : editor.radius;
        ballPreview.drawable = assets.getBallSprite(specs != null ? specs.getSkin() : editor.skin, radius);
        ballPreview.size = ballPreview.drawable.e() * assets.resolution.scale * radius.getUpgradeMultiplier();
    }

    void adjustCoins(int delta) {
        soundPlayer.playClickSound();
        saveData.setStars(saveData.data.getStars() + delta);
        saveData.save();
        starsLabel.a(String.valueOf(saveData.data.getStars()));
    }

    void setEditing(boolean editing) {
        this.editing = editing;
        radiusSelector.setButtonsEnabled(editing);
        speedSelector.setButtonsEnabled(editing);
        for (SelectableButton button : skinButtons.keySet()) {
            button.b(!editing);
        }
        panel.c();
        if (editing) {
            panel.d(buildLabel).g(20f);
            panel.d(buildButton).a(buildButton.h_3, buildButton.i_3);
        } else {
            panel.d(useButton).i();
            panel.d(resetButton).i();
        }
        panel.d_3 = true;
        refreshStats();
    }

    void resetFields() {
        editor = new CustomBallEditor(ballSelector);
        applyEditor();
    }

    @Override
    public void render(float delta) {
        stage.a(delta);
        com.badlogic.gdx.graphics.Color clearColor = GameAssets.LIGHT_OVERLAY;
        com.badlogic.gdx.Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, 1);
        // 16384 is the GL color buffer bit
        com.badlogic.gdx.Gdx.gl.glClear(16384);
        stage.a();
    }

    @Override
    public void resize(int width, int height) {
        stage.b.update(width, height);
        topTable.d(stage.b.worldWidth);
        topTable.c(stage.b.worldHeight - topTable.i_3);
        panel.d(stage.b.worldWidth);
        scrollPane.a(0f, panel.i_3);
        scrollPane.c(stage.b.worldWidth, stage.b.worldHeight - topTable.i_3 - panel.i_3);
    }

    @Override
    public void pause() {
    }

    @Override
    public void hide() {
        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                stage.d();
            }
        });
    }
}
