/*
 * Robolectric tests with native graphics that check ButtonBmp by drawing it and reading pixels.
 * They cover where the button draws, how far it grows while pressed, and its hit test, which
 * excludes edges and latches until update(). They also cover swapping between two images, moving
 * the button, and repeated cleanUp.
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
public class ButtonBmpTest {

	/**
	 * Fills a bitmap with one colour, so the test can compare a pixel to a Color constant
	 * directly.
	 */
	static Bitmap solid(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/**
	 * Draws onto a fresh transparent 400x400 bitmap, so a pixel of 0 means the button did not
	 * cover it.
	 */
	static Bitmap drawn(ButtonBmp btn) {
		Bitmap screen = solid(400, 400, 0);
		btn.draw(new Canvas(screen), new Paint());
		return screen;
	}

	/**
	 * The button is a 100x100 image at (100,100), covering x and y from 100 to 200.
	 */
	ButtonBmp btn = new ButtonBmp(solid(100, 100, Color.BLUE), 100, 100);

	@Test
	public void drawsAtXYAndLargerWhilePressed() {
		assertEquals(Color.BLUE, drawn(btn).getPixel(150, 150));
		// Before the press, x=97 is clear. After it, 97 is blue and 93 is still clear, so the
		// pressed image grows left by at least 3 and fewer than 7 pixels.
		assertEquals(0, drawn(btn).getPixel(97, 150));
		btn.isTouch(150, 150);
		assertEquals(Color.BLUE, drawn(btn).getPixel(97, 150));
		assertEquals(0, drawn(btn).getPixel(93, 150));
	}

	@Test
	public void touchInsideLatchesUntilUpdate() {
		// The point (101,199) lies one pixel inside the left and bottom edges.
		assertTrue(btn.isTouch(101, 199));
		assertTrue(btn.isTouch);
		btn.update();
		assertFalse(btn.isTouch);
	}

	@Test
	public void touchOnEdgeOrOutsideMissesAndKeepsState() {
		// The point x=100 lies exactly on the edge and counts as a miss.
		assertFalse(btn.isTouch(100, 150));
		assertFalse(btn.isTouch);
		btn.isTouch(150, 150);
		// A miss leaves an earlier latched press in place.
		assertFalse(btn.isTouch(150, 200));
		assertTrue(btn.isTouch);
	}

	@Test
	public void twoImagesSwapForDrawingAndTouch() {
		// The second image is 50x50 at the same origin, so (170,170) hits the first image only.
		btn = new ButtonBmp(new Bitmap[] {solid(100, 100, Color.BLUE), solid(50, 50, Color.RED)}, 100, 100);
		btn.changeState();
		assertEquals(Color.RED, drawn(btn).getPixel(120, 120));
		assertFalse(btn.isTouch(170, 170));
		btn.changeState();
		assertEquals(Color.BLUE, drawn(btn).getPixel(120, 120));
		btn.setState(false);
		assertEquals(Color.RED, drawn(btn).getPixel(120, 120));
		btn.setState(true);
		assertTrue(btn.isTouch(170, 170));
	}

	@Test
	public void moveAndPlaceCarryDrawingAndTouch() {
		// Moving by (50,20) puts the button at (150,120), so x=120 misses and (240,210) hits.
		btn.moveTo(50, 20);
		assertFalse(btn.isTouch(120, 150));
		assertTrue(btn.isTouch(240, 210));
		btn.setX(0);
		btn.setY(250);
		assertEquals(Color.BLUE, drawn(btn).getPixel(50, 300));
		assertEquals(0, drawn(btn).getPixel(50, 200));
	}

	@Test
	public void cleanUpRecyclesEveryImage() {
		Bitmap a = btn.bmp[0];
		btn.cleanUp();
		// A second cleanUp call must not throw after the images are recycled and nulled.
		btn.cleanUp();
		assertTrue(a.isRecycled());
		assertNull(btn.bmp[0]);
	}
}
