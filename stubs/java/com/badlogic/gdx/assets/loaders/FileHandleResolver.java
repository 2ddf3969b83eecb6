// Stand-in for libGDX's FileHandleResolver: resolve(fileName) is a.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

public interface FileHandleResolver {
    FileHandle resolve(String fileName);
}
