// Stand-in for libGDX's FileHandle: internal files are read from the Activity's Android assets, others from the file system.
package com.badlogic.gdx.files;

import android.app.Activity;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    private final File file;
    private final Files.FileType type;

    public FileHandle(String path, Files.FileType type) {
        this.file = new File(path);
        this.type = type;
    }

    public File file() {
        return file;
    }

    public InputStream read() throws IOException {
        return type == Files.FileType.Internal ? ((Activity) Gdx.app).getAssets().open(file.getPath()) : new FileInputStream(file);
    }

    public String extension() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }
}
