// Stand-in for libGDX's Files: file handles by path and type.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle getFileHandle(String path, FileType type);

    enum FileType {
        Internal, Absolute
    }
}
