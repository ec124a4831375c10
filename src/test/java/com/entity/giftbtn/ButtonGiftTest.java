/*
 * Robolectric tests that drive ButtonGift frame by frame, since each draw call advances its
 * animation. They check the red badge with its centred white text, and the fall from a set y onto
 * the line given by setBtnY. They also check the squash frames, the bouncing hops, and the new
 * drop that setStoreAnimal starts.
 */
package com.entity.giftbtn;

import static org.junit.Assert.*;

import android.graphics.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonGiftTest {

	Bitmap screen = ButtonBmpTest.solid(300, 600, 0);

	/**
	 * The image is 104x100 and sits at x=50 with its top at y=400.
	 */
	ButtonGift gift = new ButtonGift(ButtonBmpTest.solid(104, 100, Color.BLUE), 50, 400);

	/**
	 * Clears the screen before each frame, so the pixels show only the last frame drawn.
	 */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			screen.eraseColor(0);
			gift.draw(new Canvas(screen), new Paint(), 1, "8");
		}
	}

	/**
	 * Advances one frame for each value and checks y after it, within 0.01.
	 */
	void expectY(float... ys) {
		for (float y : ys) {
			frames(1);
			assertEquals(y, gift.getY(), 0.01);
		}
	}

	@Test
	public void drawsImageWithRedBadgeAndWhiteTextOnIt() {
		gift.setBtnY(400);
		frames(1);
		assertEquals(Color.BLUE, screen.getPixel(100, 450));
		assertEquals(Color.RED, screen.getPixel(139, 414));
		assertEquals(Color.RED, screen.getPixel(154, 399));
		int left = 999, right = 0;
		for (int x = 130; x < 180; x++)
			for (int y = 390; y < 440; y++)
				if (screen.getPixel(x, y) == Color.WHITE) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
		// The white text's horizontal centre must be within 2 px of x=154, the x where the badge's
		// red is sampled.
		assertEquals(154, (left + right) / 2f, 2);
	}

	@Test
	public void newGiftFallsToLineThenSquashesOneFrame() {
		gift.setY(0);
		gift.setBtnY(400);
		// The steps grow by 30 (+30, +60, +90, +120). The next step would pass the line at 400, so
		// y is clamped to it.
		expectY(0, 30, 90, 180, 300, 400);
		assertFalse(gift.isStore);
		frames(1);
		// On the landing frame the top of the image is gone at y=410 but present at 450, so it
		// draws shorter.
		assertEquals(0, screen.getPixel(100, 410));
		assertEquals(Color.BLUE, screen.getPixel(100, 450));
		frames(1);
		assertEquals(Color.BLUE, screen.getPixel(100, 410));
	}

	@Test
	public void hopsBouncesWithSeventyPercentAndRests() {
		gift.setBtnY(400);
		frames(2);
		// The hop steps grow by 18 (−32, −14, +4, +22, +40), and landing clamps y to 400. The
		// rebound is 400 − 0.7·58 + 18 = 377.4.
		expectY(350, 318, 304, 308, 330, 370, 400, 377.4f);
		frames(20);
		expectY(400, 400);
	}

	@Test
	public void every201FramesSquashesThreeFramesThenHops() {
		gift.setBtnY(400);
		frames(200);
		assertFalse(gift.isChangeSmall);
		frames(4);
		assertEquals(Color.BLUE, screen.getPixel(100, 430));
		assertTrue(gift.isChangeSmall);
		frames(1);
		assertEquals(0, screen.getPixel(100, 430));
		assertEquals(Color.BLUE, screen.getPixel(100, 450));
		// Once the squash ends, the hop starts with the same −50 first step.
		expectY(350);
	}

	@Test
	public void setStoreAnimalDropsAgainFrom300() {
		gift.setBtnY(400);
		frames(30);
		gift.setStoreAnimal(1);
		// The drop restarts from 300 with the same growing steps (+30, +60) and clamps at 400.
		expectY(300, 330, 390, 400);
		assertTrue(gift.isChangeSmall);
	}
}
