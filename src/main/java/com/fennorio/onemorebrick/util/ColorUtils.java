package com.fennorio.onemorebrick.util;

import com.badlogic.gdx.graphics.Color;

/**
 * hslBuffer and rgbBuffer are shared static scratch arrays, so calls into this class must not run
 * concurrently.
 */
public final class ColorUtils {

	public enum HslChannel {
		HUE(0), SATURATION(1), LUMINANCE(2);

		private int index;

		HslChannel(int index) {
			this.index = index;
		}
	}

	private static float[] hslBuffer = new float[3];
	private static int[] rgbBuffer = new int[3];

	/**
	 * Stores skinColor with its luminance raised by 0.2 into color and returns color.
	 */
	public static Color adjustLuminance(Color skinColor, Color color) {
		// Example: black is HSL (0, 0, 0), luminance becomes 0.2, saturation stays below 0.01, so
		// every channel becomes (int)(0.2 * 255) = 51.
		HslChannel channel = HslChannel.LUMINANCE;
		float pixelValue = 0.2f;

		hslBuffer = toHsl(skinColor.r, skinColor.g, skinColor.b, hslBuffer);
		// Adjust the brightness in the color
		hslBuffer[channel.index] += pixelValue;
		// Truncate out of bounds value
		hslBuffer[channel.index] = hslBuffer[channel.index] > 1 ? channel == HslChannel.HUE ? hslBuffer[channel.index] - 1 : 1
				: hslBuffer[channel.index];
		hslBuffer[channel.index] = hslBuffer[channel.index] < 0 ? channel == HslChannel.HUE ? hslBuffer[channel.index] + 1 : 0
				: hslBuffer[channel.index];
		rgbBuffer = ColorUtils.fromHsl(hslBuffer[0], hslBuffer[1], hslBuffer[2], rgbBuffer);
		// Alpha is always 1; skinColor's alpha is not carried over.
		color.set(rgbBuffer[0] / 255f, rgbBuffer[1] / 255f, rgbBuffer[2] / 255f, 1f);
		return color;
	}

	/**
	 * @param h
	 *            Hue from 0 to 1
	 * @param s
	 *            Saturation from 0 to 1
	 * @param l
	 *            Luminance from 0 to 1
	 */
	private static int[] fromHsl(float h, float s, float l, int[] rgb) {
		// Make sure values are in range.
		h = h < 0 ? 0 : (h > 1 ? 1 : h);
		s = s < 0 ? 0 : (s > 1 ? 1 : s);
		l = l < 0 ? 0 : (l > 1 ? 1 : l);

		// A null array gets a new one; an array shorter than 3 throws IllegalArgumentException.
		rgb = rgb == null ? new int[3] : (rgb.length < 3 ? ColorUtils.<int[]>illegalArg("rgb") : rgb);

		float r, g, b;

		// Near-zero saturation is treated as grey, with all three channels equal.
		if (s < 0.01) {
			r = g = b = (l * 255f);
		} else {
			float q = l < 0.5 ? l * (1 + s) : (l + s - (l * s));
			float p = (2 * l) - q;

			r = 255f * hueToRgb(p, q, (h + 1.0f / 3.0f));
			g = 255f * hueToRgb(p, q, h);
			b = 255f * hueToRgb(p, q, (h - 1.0f / 3.0f));
		}
		// Casts truncate: a grey at luminance 0.5 gives 127.5, stored as 127.
		rgb[0] = (int) r;
		rgb[1] = (int) g;
		rgb[2] = (int) b;
		return rgb;
	}

	/**
	 * Ramps from p up to q over the first sixth of t, holds q until one half, falls back to p by
	 * two thirds, then stays at p.
	 */
	private static float hueToRgb(float p, float q, float h) {
		float t = h;
		// Normalize the value.
		if (t < 0)
			t += 1;
		if (t > 1)
			t -= 1;
		if (6 * t < 1)
			return p + ((q - p) * 6 * t);
		if (2 * t < 1)
			return q;
		if (3f * t < 2)
			return p + (2.0f / 3.0f - t) * (q - p) * 6;
		return p;
	}

	/**
	 * Converts an RGB color to HSL.
	 * 
	 * @param r
	 *            Red from 0 to 1
	 * @param g
	 *            Green from 0 to 1
	 * @param b
	 *            Blue from 0 to 1
	 */
	private static float[] toHsl(float r, float g, float b, float[] hsl) {
		hsl = hsl == null ? new float[3] : (hsl.length < 3 ? ColorUtils.<float[]>illegalArg("hsl") : hsl);

		float max = r > g ? r : g;
		max = b > max ? b : max;
		float min = b < (r < g ? r : g) ? b : (r < g ? r : g);

		float h, s, l = (max + min) / 2f;
		// A channel spread of 0.01 or less counts as grey, giving hue and saturation 0.
		if (max - min <= 0.01) {
			h = s = 0;
		} else {

			float d = max - min;
			s = l < 0.5f ? d / (max + min) : d / (2f - max - min);
			h = (max - r) / 6f + d / 2f;
			h /= d;
			float h1 = (max - g) / 6f + d / 2f;
			h1 /= d;
			float h2 = (max - b) / 6f + d / 2f;
			h2 /= d;
			if (r == max) {
				h = h2 - h1;
			} else if (g == max) {
				h = 1 / 3f + h - h2;
			} else {
				h = 2 / 3f + h1 - h;
			}

			// Wraps hue back into 0..1.
			h = h < 0 ? h + 1 : h;
			h = h > 1 ? h - 1 : h;

		}

		hsl[0] = h;
		hsl[1] = s;
		hsl[2] = l;

		return hsl;

	}

	private static <T> T illegalArg(String argName) {
		throw new IllegalArgumentException(argName + " array must have a length of at least 3");
	}
}
