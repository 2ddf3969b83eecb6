/*
 * Scrolls the ball carousel to a clicked item only when that item is not already selected. Before
 * scrolling, it flags the scroll pane to mark that a click started the scroll.
 */
package com.fennorio.onemorebrick.ui;

public final class BallItemClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	final BallCarousel carousel;
	final BallCarousel.BallItem item;

	public BallItemClickListener(final BallCarousel carousel, final BallCarousel.BallItem ballItem) {
		this.carousel = carousel;
		this.item = ballItem;
	}

	@Override
	public final void clicked() {
		if (item.index != carousel.selectedIndex) {
			carousel.scrollPane.clicked = true;
			BallCarousel.scrollCarouselTo(carousel, item);
		}
	}
}
