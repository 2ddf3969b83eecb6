package com.fennorio.onemorebrick.util;

/**
 * Counts down the specified duration.
 */
public final class Countdown {

	public interface FinishListener {

		void onFinished();
	}

	private final float duration;
	private final FinishListener listener;
	private float remaining;

	public Countdown(float duration, FinishListener listener) {
		this.duration = duration;
		this.listener = listener;
		reset();
	}

	/**
	 * @param delta
	 *            the amount of time elapsed since last call.
	 */
	public final void update(float delta) {
		// Fires at most once per reset; once remaining reaches zero, later updates do nothing. A
		// duration of zero or less never fires.
		if (remaining > 0) {
			remaining -= delta;
			if (remaining <= 0) {
				listener.onFinished();
			}
		}
	}

	public final void reset() {
		remaining = duration;
	}
}
