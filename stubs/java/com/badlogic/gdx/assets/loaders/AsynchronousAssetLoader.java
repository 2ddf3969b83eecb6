// Stand-in for libGDX's AsynchronousAssetLoader.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public abstract class AsynchronousAssetLoader<T, P extends AssetLoaderParameters<T>> extends AssetLoader<T, P> {
    public AsynchronousAssetLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    public abstract Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter);

    public abstract void loadAsync(AssetManager manager, String fileName, FileHandle file, P parameter);

    public abstract T loadSync(AssetManager manager, String fileName, FileHandle file, P parameter);
}
