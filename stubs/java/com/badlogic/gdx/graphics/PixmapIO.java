// Stand-in for libGDX's PixmapIO: writes a Pixmap as PNG through android.graphics.Bitmap.
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PixmapIO {
    public static void writePNG(FileHandle file, Pixmap pixmap) throws IOException {
        // Encodes through Android's Bitmap, not libGDX's own PNG writer.
        Bitmap bitmap = Bitmap.createBitmap(pixmap.width, pixmap.height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixmap.pixels);
        File target = file.file();
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
