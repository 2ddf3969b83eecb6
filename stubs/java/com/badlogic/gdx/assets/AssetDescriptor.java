// Stand-in for libGDX's AssetDescriptor: file name, type and loader parameters of one asset.
package com.badlogic.gdx.assets;

public class AssetDescriptor<T> {
    public final String fileName;
    public final Class<T> type;
    public final AssetLoaderParameters params;

    public AssetDescriptor(String fileName, Class<T> assetType) {
        this(fileName, assetType, null);
    }

    public AssetDescriptor(String fileName, Class<T> assetType, AssetLoaderParameters params) {
        this.fileName = fileName;
        this.type = assetType;
        this.params = params;
    }
}
