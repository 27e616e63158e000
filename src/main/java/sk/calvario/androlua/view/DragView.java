package sk.calvario.androlua.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Moves the view it listens to with the finger, by its margins. A touch that stays within the
 * touch slop is left to the view, so it still clicks; a drag is consumed and does not.
 */
public class DragView implements View.OnTouchListener {
	private int touch_slop;
	private float down_x, down_y;
	private int down_left, down_top;
	private boolean dragging = false;

	public void init(Context context) {
		touch_slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		float dx = event.getRawX() - down_x;
		float dy = event.getRawY() - down_y;
		switch(event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			down_x = event.getRawX();
			down_y = event.getRawY();
			down_left = params.leftMargin;
			down_top = params.topMargin;
			dragging = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			if(!dragging && Math.hypot(dx, dy) <= touch_slop) return false;
			dragging = true;
			params.leftMargin = down_left + (int) dx;
			params.topMargin = down_top + (int) dy;
			v.setLayoutParams(params);
			return true;
		case MotionEvent.ACTION_UP:
			// The view saw the press but not the drag: unpress it, and keep the up from clicking.
			if(dragging) v.setPressed(false);
		}
		return dragging;
	}
}
