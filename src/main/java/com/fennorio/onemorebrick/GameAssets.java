/*
 * Chooses a resolution tier from the screen size when built, then uses it to form font and
 * asset-group file paths and a world scale, and picks the sound file extension by platform. The
 * skins, fonts, particle effects and sounds are public fields filled elsewhere; every sprite and
 * style getter reads them, so they must be assigned before use. Label styles and overlay drawables
 * are cached per color, so repeated requests return the same object. Static and instance helpers
 * also map ball types and skills to atlas region names.
 */
package com.fennorio.onemorebrick;

import com.esotericsoftware.spine.SkeletonData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.animation.SkeletonLoader;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;

public final class GameAssets implements Disposable {

    /**
     * Colors are packed as RGBA8888 hex, with red in the top byte and alpha in the low byte.
     */
    public static final Color FOREGROUND = new Color(0xF2F2F2FF);
    public static final Color ORANGE = new Color(0xE5A629FF);
    public static final Color BACKGROUND = new Color(0x38092FFF);
    /**
     * Same RGB as FOREGROUND at 40% alpha; built from its channels, so it is a separate Color
     * object.
     */
    public static final Color FOREGROUND_SOFT = new Color(FOREGROUND.r, FOREGROUND.g, FOREGROUND.b, 0.4f);

    public static final Color PANEL = new Color(0x4C2D46FF);
    /**
     * The same Color instance as BACKGROUND, not a copy, so changing one changes the other.
     */
    public static final Color BRICK_TEXT = BACKGROUND;

    public enum AssetGroup {
        LOADING("loading"),
        MAIN("main"),
        MENU("menu"),
        NINE_PATCH("ninepatch"),
        FONTS("fonts");

        /**
         * The folder name becomes the file name in getGroupFile.
         */
        private final String folder;

        AssetGroup(String folder) {
            this.folder = folder;
        }
    }

    /**
     * Resolves asset paths as internal files, such as those packaged with the app.
     */
    public final AssetManager assetLoader;

    public final Resolution resolution;
    public final Resolution metrics;
    public SkeletonData json;
    public Skin mainAtlas;
    public Skin ballAtlas;
    public Skin uiAtlas;
    public Skin editorAtlas;
    public com.badlogic.gdx.graphics.g2d.ParticleEffect ballTextures;
    public com.badlogic.gdx.graphics.g2d.ParticleEffect starTextures;
    public com.badlogic.gdx.graphics.g2d.ParticleEffect skullTextures;
    public com.badlogic.gdx.graphics.g2d.ParticleEffect uiTextures;
    public com.badlogic.gdx.graphics.g2d.BitmapFont defaultFont;
    public com.badlogic.gdx.graphics.g2d.BitmapFont smallFont;
    public com.badlogic.gdx.graphics.g2d.BitmapFont titleFont;
    public final String soundExtension;
    public com.badlogic.gdx.audio.Sound blopSound, blopGlutton, laserSound, bumpSound, extraSound, hitSound, duplicateSound,
        bounceSound, coinSound, coinComboSound, swooshSound, clearSound, clickSound, achievementSound, deathSound,
        explosionSound, gameStartSound, removeSkullSound, aimLockSound;

    /**
     * Style and overlay caches keyed by Color; libGDX compares colors by value, so equal colors
     * from different objects share an entry, and a key color must not be mutated after use.
     */
    private ObjectMap<com.badlogic.gdx.graphics.Color, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle> ballCache = new ObjectMap<>();
    private ObjectMap<com.badlogic.gdx.graphics.Color, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle> brickCache = new ObjectMap<>();
    private ObjectMap<com.badlogic.gdx.graphics.Color, com.badlogic.gdx.scenes.scene2d.utils.Drawable> overlayCache = new ObjectMap<>();

    public GameAssets() {
        com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver resolver = new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver();
        assetLoader = new AssetManager(resolver);
        // Registers a loader so assetLoader can load SkeletonData files from internal storage.
        assetLoader.setLoader(SkeletonData.class, new SkeletonLoader(new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver()));

        // Screen size is read once here; the tier stays fixed even if the window is later resized.
        final float w = Gdx.graphics.getWidth();
        final float h = Gdx.graphics.getHeight();

        // Either dimension over its limit picks the tier: 1080x1920 gives HD, 800x1280 gives MD,
        // 720x960 gives SD.
        if (w > 1008 || h > 1344) {
            resolution = Resolution.HD;
        } else if (w > 720 || h > 960) {
            resolution = Resolution.MD;
        } else {
            resolution = Resolution.SD;
        }

        // metrics always equals resolution.
        metrics = resolution;
        Gdx.app.log("OneMoreBrick:", "Resolution Assets set to " + resolution);

        // iOS gets mp3 sounds, every other platform ogg.
        if (Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.iOS) {
            soundExtension = ".mp3";
        } else {
            soundExtension = ".ogg";
        }
    }

    /**
     * label is the folder and file-name suffix for a tier; scale multiplies getScale, so lower
     * tiers get a larger value.
     */
    public enum Resolution {
        SD("SD", 2.f),
        MD("MD", 1.4285715f),
        HD("HD", 1.f);
        private final String label;

        public final float scale;

        Resolution(String label, float scale) {
            this.label = label;
            this.scale = scale;
        }
    }

    /**
     * Loads a skin for the specified object.
     * Supported objects are {@link com.fennorio.onemorebrick.model.BallSkill} or {@link com.fennorio.onemorebrick.model.BallType}
     *
     * @param o     an object of the specified target class
     * @param clazz the class, must be the of the same type as o
     * @param <T>   subtype of Enum, target type
     */
    public <T extends Enum> com.badlogic.gdx.scenes.scene2d.utils.Drawable loadSkinOf(T o, Class<T> clazz) {
        // Returns null when clazz is neither BallType nor BallSkill; if o's type differs from
        // clazz, the cast throws ClassCastException.
        com.badlogic.gdx.scenes.scene2d.utils.Drawable skin = null;
        if (clazz.equals(BallType.class)) {
            // The region path comes from getBallTypeName, e.g. HEART gives "skins/heart".
            skin = uiAtlas.getDrawable("skins/" + getBallTypeName((BallType) o));
        } else if (clazz.equals(BallSkill.class)) {
            BallSkill skill = (BallSkill) o;
            final String skinString;
            switch (skill) {
                case DOUBLE_BOUNCE:
                    skinString = "doublebounce";
                    break;
                case DOUBLE_HIT:
                    skinString = "doublehit";
                    break;
                case HEART_EXPLOSION:
                    skinString = "heart";
                    break;
                case LUCKY:
                    skinString = "lucky";
                    break;
                case NONE:
                    skinString = "none";
                    break;
                case SKULL_CRASHER:
                    skinString = "skull";
                    break;
                case SLOW_MOTION:
                    skinString = "slowmo";
                    break;
                case ULTRA_SMALL:
                    skinString = "small";
                    break;
                case TRIPLE_BALL:
                    skinString = "trisplit";
                    break;
                case ULTRA_FAST:
                    skinString = "flash";
                    break;
                case UNSTABLE_SHOT:
                    skinString = "unstable";
                    break;
                default:
                    // Reached only for a skill constant not listed above.
                    throw new IllegalArgumentException("Unhandled Ball Skill " + skill);
            }
            // Skill icons live under special/, ball type icons under skins/.
            skin = uiAtlas.getDrawable("special/" + skinString);
        }
        return skin;
    }

    /**
     * Appends the tier label and extension: "title" on MD becomes "titleMD.fnt".
     */
    public String getFontPath(String fileName) {
        StringBuilder builder = new StringBuilder(fileName);
        builder.append(resolution.label).append(".fnt");

        return builder.toString();
    }

    public String getGroupFile(AssetGroup group) {
        // For example, HD with MENU gives "HD/menu.txt".
        return resolution.label + "/" + group.folder + ".txt";
    }

    public float getScale() {
        // A fixed factor times the tier scale: SD gives about 0.012963, MD about 0.0092593, HD
        // about 0.0064815.
        return 0.00648148148148148148f * resolution.scale;
    }

    public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle getLabelStyle(com.badlogic.gdx.graphics.Color color) {
        // Uses defaultFont, which must be set before the first call for a color, since the style
        // built then is cached and reused.
        return getPatch(ballCache, color, defaultFont);
    }

    public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle getSmallLabelStyle(com.badlogic.gdx.graphics.Color color) {
        return getPatch(brickCache, color, smallFont);
    }

    /**
     * Creates the style on the first request for a color and stores it; later calls return that
     * same object, which keeps the font it was built with even if the font field changes.
     */
    private static com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle getPatch(ObjectMap<com.badlogic.gdx.graphics.Color, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle> cache, com.badlogic.gdx.graphics.Color color,
                                                       com.badlogic.gdx.graphics.g2d.BitmapFont font) {
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle patch = cache.get(color);
        if (patch == null) {
            patch = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, color);
            cache.put(color, patch);
        }
        return patch;
    }

    /**
     * Shares the small-label cache, so it returns the very object getSmallLabelStyle gives for the
     * same color.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle getValueStyle(com.badlogic.gdx.graphics.Color color) {
        return getSmallLabelStyle(color);
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getOverlay(com.badlogic.gdx.graphics.Color color) {
        if (!overlayCache.containsKey(color)) {
            // Tints the editor atlas's overlay region once per color; editorAtlas must be loaded
            // first.
            overlayCache.put(color, editorAtlas.newDrawable("overlay", color));
        }
        return overlayCache.get(color);
    }

    /**
     * Star, back and ball sprites come from ballAtlas; borders and the menu star come from
     * uiAtlas.
     */
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getStarSprite() {
        return ballAtlas.getDrawable("star");
    }


    public static String getBallTypeName(BallType type) {
        final String ballType;
        switch (type) {
            case DEFAULT:
                ballType = "default";
                break;
            case BIG:
                ballType = "big";
                break;
            case LUCKY:
                ballType = "lucky";
                break;
            case SKULL:
                ballType = "skull";
                break;
            case SMALL:
                ballType = "small";
                break;
            case ULTRA_FAST:
                ballType = "ultrafast";
                break;
            case CROSS:
                ballType = "cross";
                break;
            case DONUT:
                ballType = "donut";
                break;
            case HEART:
                ballType = "heart";
                break;
            case POKEBALL:
                ballType = "pokeball";
                break;
            case NINJA:
                ballType = "ninja";
                break;
            case KAWAII:
                ballType = "kawaii";
                break;
            case TONGUE:
                ballType = "tongue";
                break;
            case DEVIL:
                ballType = "devil";
                break;
            case SPIRAL:
                ballType = "spiral";
                break;
            case SQUARE:
                ballType = "square";
                break;
            case STAR:
                ballType = "star";
                break;
            case TIME:
                ballType = "time";
                break;
            case TRIANGLE:
                ballType = "triangle";
                break;
            case UNSTABLE:
                ballType = "unstable";
                break;
            case CUSTOM:
                ballType = "custom";
                break;
            default:
                // Reached only for a type not listed above, so a new BallType needs a case here
                // and a matching atlas region.
                throw new IllegalArgumentException("Ball type not handled: " + type);
        }
        return ballType;
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getBallSprite(BallType type, RadiusUpgrade skill) {
        String sizePath;
        // Upgrade levels above 3 use large sprites: level 4 with DEFAULT gives
        // "balls/large/default", level 3 gives "balls/medium/default".
        if (skill.getUpgradeLevel() > 3) {
            sizePath = "large/";
        } else {
            sizePath = "medium/";
        }
        return ballAtlas.getDrawable("balls/" + sizePath + getBallTypeName(type));
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getButtonBorder() {
        return uiAtlas.getDrawable("buttonborder");
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getMenuStar() {
        return uiAtlas.getDrawable("menustar");
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getBackSprite() {
        return ballAtlas.getDrawable("back");
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getEditorButtonBorder() {
        return uiAtlas.getDrawable("balleditorbuttonborder");
    }

    @Override
    public void dispose() {
        // Releases only the four skins; the null checks cover skins that were never assigned.
        if (mainAtlas != null) mainAtlas.dispose();
        if (ballAtlas != null) ballAtlas.dispose();
        if (uiAtlas != null) uiAtlas.dispose();
        if (editorAtlas != null) editorAtlas.dispose();
    }

}
