/*
 * Draws a bitmap button at a fixed position, picking the current frame from an array by index, and
 * hit-tests touches against that frame's bounds. A successful hit sets a pressed flag that makes
 * draw enlarge the image by 10% around its centre. update clears the flag for the next frame.
 */
package com.entity.giftbtn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ButtonBmp {

	float x;

	float y;

	public boolean isTouch = false;
	
	int index=0;
	
	Bitmap[] bmp;

	public ButtonBmp(Bitmap b, float x, float y) {
		bmp = new Bitmap[1]; 
		bmp[0] = b;
		this.x = x;
		this.y = y;
	}
	
	public ButtonBmp(Bitmap[] b, float x, float y){
		bmp = b;
		this.x = x;
		this.y = y;
	}
	

	public void draw(Canvas canvas, Paint paint) {
		if (isTouch) {
			canvas.save();
			// The pivot is the bitmap's centre, so the image grows evenly. For example, a 100x60
			// frame at (10,20) pivots at (60,50).
			canvas.scale(1.1f, 1.1f, x + bmp[index].getWidth() / 2, y + bmp[index].getHeight() / 2);
			canvas.drawBitmap(bmp[index], x, y, paint);
			canvas.restore();
		} else {
			canvas.drawBitmap(bmp[index], x, y, paint);
		}
	}

	public boolean isTouch(float tx, float ty) {
		// Strict comparisons mean a point exactly on an edge does not count as a hit.
		if (tx>x && tx<x+bmp[index].getWidth() && ty>y && ty<y+bmp[index].getHeight()) {
			if(!isTouch){isTouch = true;}
			return true;
		}else{
			return false;
		}
	}
	
	public void changeState(){
		// Flips index between 0 and 1, so the array needs at least two frames.
		index = 1-index;
	}
	
	public void setState(boolean _open){
		// Open selects frame 0 and closed selects frame 1.
		index = _open?0:1;
	}
	
	public void update() {
		isTouch = false;
	}

	public void cleanUp() {
		for(int i=0; i<bmp.length; i++){
			if (bmp[i] != null) {
				// Frees the pixel memory, so the button must not be drawn after this.
				bmp[i].recycle();
				bmp[i] = null;
			}
		}
	}
	
    public void moveTo(float dx, float dy){
    	x+=dx;
    	y+=dy;
    }

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
