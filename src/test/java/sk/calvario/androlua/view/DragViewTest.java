/*
 * Drags the ad button that the Lua side adds and checks both outcomes of DragView. A move past the
 * touch slop shifts the margins by the finger's offset and shows no click toast. A 1-pixel move
 * stays within the slop, so the tap still shows the toast.
 */
package sk.calvario.androlua.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sk.calvario.androlua.LuaManagerTest;

@RunWith(RobolectricTestRunner.class)
public class DragViewTest {
	/** Touches the button at 10, 10, moves the finger by dx, dy and lifts it. */
	private static ImageAdButton drag(int dx, int dy) {
		ImageAdButton button = LuaManagerTest.addAdButton();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for(int action : actions) {
			// The down lands at 10, 10, while the move and the up land at 10 + dx, 10 + dy.
			int moved = action == MotionEvent.ACTION_DOWN ? 0 : 1;
			button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + moved * dx, 10 + moved * dy, 0));
			// Runs posted work on the main looper, such as the click, before the next event.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return button;
	}

	@Test
	public void drag_moves_the_button_with_the_finger_and_does_not_click() {
		ImageAdButton button = drag(50, 80);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
		// The start margins of 100 and 120 plus a drag of 50 and 80 give 150 and 200.
		assertEquals(150, params.leftMargin);
		assertEquals(200, params.topMargin);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void tap_still_clicks() {
		drag(1, 1);
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
