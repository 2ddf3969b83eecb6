// Stand-in for libGDX's AssetManager, obfuscated name a.e: runs registered loaders (SkeletonLoader) and hands out blank art placeholders.
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayDeque;
import java.util.HashMap;

public class e extends AssetManager {
    private final FileHandleResolver resolver;
    private final HashMap<Class, AssetLoader> loaders = new HashMap<>();
    private final ArrayDeque<AssetDescriptor> queue = new ArrayDeque<>();

    public e(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public void a(Class type, AssetLoader loader) {
        loaders.put(type, loader);
    }

    public void a(String fileName, Class type, AssetLoaderParameters parameter) {
        queue.add(new AssetDescriptor(fileName, type, parameter));
    }

    public void b(String fileName, Class type) {
        a(fileName, type, null);
    }

    public boolean a() {
        if (!queue.isEmpty()) load(queue.poll());
        return queue.isEmpty();
    }

    public void b() {
        while (!a()) {
        }
    }

    public float c() {
        return queue.isEmpty() ? 1 : assets.size() / (float) (assets.size() + queue.size());
    }

    public Object a(String fileName) {
        return assets.get(fileName);
    }

    public boolean c(String fileName) {
        return assets.containsKey(fileName);
    }

    public void b(String fileName) {
        assets.remove(fileName);
    }

    private void load(AssetDescriptor asset) {
        if (assets.containsKey(asset.fileName)) return;
        AsynchronousAssetLoader loader = (AsynchronousAssetLoader) loaders.get(asset.type);
        if (loader == null) {
            assets.put(asset.fileName, placeholder(asset.type));
            return;
        }
        FileHandle file = loader.resolver.a(asset.fileName);
        for (Object dependency : loader.a(asset.fileName, file, asset.params)) load((AssetDescriptor) dependency);
        loader.a(this, asset.fileName, file, asset.params);
        assets.put(asset.fileName, loader.b(this, asset.fileName, file, asset.params));
    }

    private static Object placeholder(Class type) {
        if (type == com.badlogic.gdx.b.b.class) return (com.badlogic.gdx.b.b) () -> -1L;
        if (type == com.badlogic.gdx.graphics.g2d.BitmapFont.class) return new com.badlogic.gdx.graphics.g2d.BitmapFont();
        if (type == com.badlogic.gdx.graphics.g2d.ParticleEffect.class) return new com.badlogic.gdx.graphics.g2d.ParticleEffect();
        return new TextureAtlas();
    }
}
