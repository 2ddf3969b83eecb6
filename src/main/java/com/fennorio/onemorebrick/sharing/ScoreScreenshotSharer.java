/*
 * Shares the current score as a screenshot on Android. It captures the libGDX screen into a
 * Pixmap, writes it as a PNG into the app's private files folder, exposes that file through a
 * FileProvider content URI, and opens a send chooser with the text and image. Any failure along
 * the way shows a short toast instead of propagating.
 */
package com.fennorio.onemorebrick.sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.fennorio.onemorebrick.platform.share.ShareScoreListener;
import com.fennorio.onemorebrick.util.ScreenCapture;

import java.io.File;

public final class ScoreScreenshotSharer implements ShareScoreListener {
    private final Activity activity;

    public ScoreScreenshotSharer(Activity activity){
        this.activity = activity;
    }

    @Override
    public final void shareScore(int score) {
        String title = "One More Brick";
        String message = "Just scored "+score+" on One More Brick!";
        try {
            // Every share writes to the same fixed path, so each new screenshot replaces the
            // previous one.
            File screenshotFolder = new File(activity.getFilesDir(), "screenshots");
            File result = new File(screenshotFolder, "screenshot.png");

            // The authority string has to match a FileProvider declared for the app, otherwise
            // this call throws and the toast is shown. Getting the URI only maps the path, so it
            // can come before the file is written.
            Uri uri = FileProvider.getUriForFile(activity, "com.xvgames.ballsbounce.fileprovider", result);

            FileHandle fileHandle = Gdx.files.getFileHandle(result.getAbsolutePath(), Files.FileType.Absolute);

            // The capture covers the full framebuffer size reported by Gdx.graphics.
            Pixmap screenCapture = ScreenCapture.captureScreen(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

            try {
                PixmapIO.writePNG(fileHandle, screenCapture);
            } finally {
                screenCapture.dispose();
            }

            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, title);
            i.putExtra(Intent.EXTRA_TEXT, message);
            i.setType("image/png");
            i.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this flag the receiving app cannot open the content URI.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(i, "One More Brick - Share Via"));
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to take screenshot at this time.", Toast.LENGTH_SHORT).show();
        }
    }
}
