/*
 * Loads Spine SkeletonData through libGDX's AssetManager in two phases. getDependencies declares
 * the texture atlas named in the parameter, so the manager loads it first. loadAsync then reads
 * the skeleton against that atlas off the render thread and stores the result in a field, and
 * loadSync hands that field back. Each call expects a SkeletonParameter: any other parameter type
 * fails the cast, and a null one fails on its first field read.
 */
package com.fennorio.onemorebrick.animation;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public final class SkeletonLoader extends AsynchronousAssetLoader {

    /**
     * Carries the result from loadAsync to the loadSync that follows. It is cleared at the start
     * of each load so an earlier asset is not left behind.
     */
    SkeletonData skeletonData;

    public static final class SkeletonParameter extends AssetLoaderParameters<SkeletonData> {
        public float scale;
        public String atlasPath;

        public SkeletonParameter(String atlasPath) {
            this.atlasPath = atlasPath;
            // Default scale applied to every coordinate the reader loads. Callers can overwrite
            // the public field before loading.
            this.scale = 0.0064814813f;
        }
    }

    public SkeletonLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public final Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters parameter) {
        SkeletonParameter skelParameter = (SkeletonParameter) parameter;
        Array<AssetDescriptor> deps = new Array<AssetDescriptor>();
        deps.add(new AssetDescriptor(skelParameter.atlasPath, TextureAtlas.class));
        return deps;
    }

    @Override
    public final void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters parameter) {
        SkeletonParameter skelParameter = (SkeletonParameter) parameter;

        this.skeletonData = null;

        TextureAtlas atlas = manager.get(skelParameter.atlasPath, TextureAtlas.class);
        // A skel extension, in any letter case, selects the binary reader. Every other extension
        // is read as JSON.
        if (file.extension().toLowerCase().equals("skel")) {
            SkeletonBinary binary = new SkeletonBinary(atlas);
            binary.scale = skelParameter.scale;
            this.skeletonData = binary.readSkeletonData(file);
        } else {
            SkeletonJson json = new SkeletonJson(atlas);
            json.scale = skelParameter.scale;
            this.skeletonData = json.readSkeletonData(file);
        }
    }

    @Override
    public final Object loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters parameter) {
        return this.skeletonData;
    }
}
