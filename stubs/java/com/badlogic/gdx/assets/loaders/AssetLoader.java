// Stand-in for libGDX's AssetLoader (never named by the code): a loader with its file handle resolver.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;

public abstract class AssetLoader<T, P extends AssetLoaderParameters<T>> {
    public final FileHandleResolver resolver;

    public AssetLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }
}
