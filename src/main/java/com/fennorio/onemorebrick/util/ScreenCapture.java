package com.fennorio.onemorebrick.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Utility class for capturing the screen as a pixmap.
 */
public final class ScreenCapture {

	/**
	 * Reads a width by height region from the framebuffer's bottom-left corner into a new RGBA8888
	 * pixmap, which the caller owns and must dispose.
	 */
	public static Pixmap captureScreen(int width, int height) {
		// Pack pixel rows tightly (GL_PACK_ALIGNMENT = 1)
		Gdx.gl.glPixelStorei(3333, 1);

		// Create the pixmap where the content
		// from the framebuffer will be stored
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);

		// Obtain our pixmap's pixels
		ByteBuffer pixels = pixmap.getPixels();

		// Read the pixels from the 0,0 coordinate
		// of the screen given the frame buffer's
		// width and height.
		Gdx.gl.glReadPixels(0, 0, width, height, 6408, 5121, pixels);

		// Next, we have to fix our pixmap, which is upside-down:
		// the rows read from OpenGL are in the opposite order.

		// Grab our pixmap's pixels.
		pixels = pixmap.getPixels();

		// Create a byte array with enough
		// indices to fill the pixmap.
		byte[] bytes = new byte[width * height * 4];

		// The step is the width of the capture multiplied by the depth
		// (RGBA = 4).
		int step = width * 4;

		// stepPtr walks the rows of the byte array from the top,
		// bytePtr walks the rows of the pixel buffer from the bottom.
		for (int stepPtr = 0; stepPtr < height; stepPtr++) {
			// Calculate the byte pointer position from
			// the step pointer position
			int bytePtr = (height - stepPtr - 1) * step;

			// Copy one row starting at bytePtr into its flipped
			// position in the byte array.
			((Buffer) pixels).position(bytePtr);
			// Example: with width 10 and height 3, step is 40, so output row 0 takes 40 bytes from
			// buffer offset 80. The Buffer casts keep position and clear bound to the Buffer
			// methods across Java versions.
			pixels.get(bytes, stepPtr * step, step);
		}

		// Rewind the pixel buffer
		((Buffer) pixels).clear();

		// Put the flipped bytes back, then rewind the buffer again.
		pixels.put(bytes);
		((Buffer) pixels).clear();
		// The buffer is left cleared at position 0, so later reads of the pixmap see the whole
		// image.
		return pixmap;
	}
}
