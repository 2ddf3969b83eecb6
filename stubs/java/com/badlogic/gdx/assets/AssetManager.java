// Stand-in for libGDX's AssetManager: loads the assets and hands them out by file name.
package com.badlogic.gdx.assets;

import java.util.HashMap;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.ArrayDeque;

public class AssetManager {
    protected final HashMap<String, Object> assets = new HashMap<>();

    public <T> T get(String fileName, Class<T> type) {
        // A file not loaded gives null here, where libGDX throws.
        return type.cast(assets.get(fileName));
    }

    private final FileHandleResolver resolver;
    private final HashMap<Class, AssetLoader> loaders = new HashMap<>();
    private final ArrayDeque<AssetDescriptor> queue = new ArrayDeque<>();

    public AssetManager(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public void setLoader(Class type, AssetLoader loader) {
        loaders.put(type, loader);
    }

    public void load(String fileName, Class type, AssetLoaderParameters parameter) {
        queue.add(new AssetDescriptor(fileName, type, parameter));
    }

    public void load(String fileName, Class type) {
        load(fileName, type, null);
    }

    public boolean update() {
        // Loads at most one queued asset, fully and on the caller's thread, per call, unlike
        // libGDX's background loading.
        if (!queue.isEmpty()) load(queue.poll());
        return queue.isEmpty();
    }

    public void finishLoading() {
        while (!update()) {
        }
    }

    public float getProgress() {
        return queue.isEmpty() ? 1 : assets.size() / (float) (assets.size() + queue.size());
    }

    public Object get(String fileName) {
        return assets.get(fileName);
    }

    public boolean isLoaded(String fileName) {
        return assets.containsKey(fileName);
    }

    public void unload(String fileName) {
        // Drops the entry without disposing it or counting references, unlike libGDX.
        assets.remove(fileName);
    }

    private void load(AssetDescriptor asset) {
        if (assets.containsKey(asset.fileName)) return;
        AsynchronousAssetLoader loader = (AsynchronousAssetLoader) loaders.get(asset.type);
        if (loader == null) {
            // A type with no loader gets a placeholder here, where libGDX throws.
            assets.put(asset.fileName, placeholder(asset.type));
            return;
        }
        FileHandle file = loader.resolver.resolve(asset.fileName);
        for (Object dependency : loader.getDependencies(asset.fileName, file, asset.params)) load((AssetDescriptor) dependency);
        loader.loadAsync(this, asset.fileName, file, asset.params);
        assets.put(asset.fileName, loader.loadSync(this, asset.fileName, file, asset.params));
    }

    private static Object placeholder(Class type) {
        if (type == com.badlogic.gdx.audio.Sound.class) return (com.badlogic.gdx.audio.Sound) () -> -1L;
        if (type == com.badlogic.gdx.graphics.g2d.BitmapFont.class) return new com.badlogic.gdx.graphics.g2d.BitmapFont();
        if (type == com.badlogic.gdx.graphics.g2d.ParticleEffect.class) return new com.badlogic.gdx.graphics.g2d.ParticleEffect();
        return new TextureAtlas();
    }
}
