/*
 * Extends ButtonBmp with a red badge circle and centred text at its top right, and advances a
 * bounce animation on every draw call. The button falls with gravity to btn_y, squashes
 * vertically, jumps, and then bounces with damped rebounds. Every 201 frames it squashes and jumps
 * again. setStoreAnimal restarts the drop.
 */
package com.entity.giftbtn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.Log;

public class ButtonGift extends ButtonBmp{
	
	boolean isMove = false;
	
	/**
	 * This is the vertical scale used once the drop has landed.
	 */
	float store_scale = 1f;
	
	public boolean isChangeSmall = false;
	
	public boolean isStore = true;
	
	float x_speed = 0;
	float y_speed = 0;

	int frame_count = 0;
	
	float btn_y = 0;
	
	public ButtonGift(Bitmap b, float x, float y){
		super(b, x, y);
	}
	
	public ButtonGift(Bitmap[] b, float x, float y){
		super(b, x, y);
	}
	
	public void setBtnY(float y){
		btn_y = y;
	}

	public void draw(Canvas canvas, Paint paint, float scale, String s){
		if(isStore){
			canvas.save();
			super.draw(canvas, paint);
			paint.setColor(Color.RED);
			canvas.drawCircle(getX()+104*scale, getY() + 14*scale, 18*scale, paint);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Align.CENTER);
			paint.setTextSize(32*scale);
			canvas.drawText(s,getX()+104*scale,getY() + 25*scale, paint);
			canvas.restore();
		}else{
			canvas.save();
			// The squash pivots at a point 52 by 100 scaled units from the corner.
			canvas.scale(1f, store_scale, getX()+52*scale, getY()+100*scale);
			super.draw(canvas, paint);
			paint.setColor(Color.RED);
			canvas.drawCircle(getX()+104*scale, getY() + 14*scale, 18*scale, paint);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Align.CENTER);
			paint.setTextSize(32*scale);
			canvas.drawText(s,getX()+104*scale,getY() + 25*scale, paint);
			canvas.restore();
		}
		
		if (isStore) {
			moveTo(x_speed, y_speed);
			if (getY() >= btn_y) {
				setY(btn_y);
				isStore = false;
				isChangeSmall = true;
				// Because 0.7f is not greater than 0.7f, the next frame skips shrinking and jumps
				// at once. A periodic squash from 1 instead steps 0.87, 0.74, 0.61 before jumping.
				store_scale = 0.7f;
			}
			// Gravity is 30 scaled units per frame while dropping and 18 while bouncing.
			y_speed += 30f * scale;
		} else {
			if(isChangeSmall){
				if(store_scale > 0.7f){
					store_scale -= 0.13f;
				}else {
					isChangeSmall = false;
					store_scale = 1f;
					y_speed = -50f*scale;
				}
			}else {
				moveTo(x_speed, y_speed);
				if (getY() >= btn_y) {
					setY(btn_y);
					// Each rebound reverses the speed and keeps 70%. For example, landing at 40
					// leaves -28.
					y_speed = -0.7f * y_speed;
				}
				y_speed += 18f * scale;
			}
		}
		frame_count++;
		// A count of 201 is the first value above 200, so the squash repeats every 201 frames.
		if(frame_count>200){
			isChangeSmall = true;
			frame_count = 0;
		}
	}
	
	public void setStoreAnimal(float scale){
		Log.e("---------->", "setStoreAnimal");
		// The drop restarts from 300 scaled units with no vertical speed.
		setY(300f*scale);
        y_speed = 0;
        isStore = true;
        isChangeSmall = false;
	}
}
