/*
 * Drives the Lua side through the running app. addAdButton builds TActivity with Robolectric,
 * clicks its Add view and takes the ad button that the Lua code placed. The tests check that
 * button's margins, its running animation and the toast its click shows, and that luajava, through
 * AppLuajavaLib, can build one of the app's own classes.
 */
package sk.calvario.androlua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.luaj.vm2.Globals;
import org.luaj.vm2.lib.jse.JsePlatform;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sk.calvario.androlua.view.ImageAdButton;

@RunWith(RobolectricTestRunner.class)
public class LuaManagerTest {
	/** Starts TActivity as the app does, clicks Add and returns the ad button that the Lua side added. */
	public static ImageAdButton addAdButton() {
		TActivity activity = Robolectric.buildActivity(TActivity.class).setup().get();
		activity.findViewById(R.id.t_add).performClick();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The button just added is the newest child of the content frame, so it is found by its
		// position as the last child.
		return (ImageAdButton) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void add_puts_an_animated_ad_button_at_its_margins() {
		// The other checks rely on the app's own application class, TApplication, having been
		// started, not a default one.
		assertTrue(RuntimeEnvironment.getApplication() instanceof TApplication);
		ImageAdButton button = addAdButton();
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
		assertEquals(100, params.leftMargin);
		assertEquals(120, params.topMargin);
		assertTrue(((AnimationDrawable) button.getBackground()).isRunning());
	}

	@Test
	public void ad_button_click_shows_the_toast_from_the_start_values() {
		addAdButton().performClick();
		// The expected text joins the values the app starts the Lua side with: an id, a version
		// and the package name.
		assertEquals("Ad fhq-1001 3.6 for sk.calvario.androlua", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lua_reaches_the_app_classes() {
		// A fresh Globals is used, not the singleton, so only the class lookup of AppLuajavaLib is
		// under test.
		Globals globals = JsePlatform.standardGlobals();
		globals.load(new LuaManager.AppLuajavaLib());
		// Both getFoo and tostring must give foo, which can only happen if luajava found
		// sk.calvario.androlua.Test.
		assertEquals("foo foo", globals.load("local t = luajava.newInstance('sk.calvario.androlua.Test')"
				+ " return t:getFoo() .. ' ' .. tostring(t)").call().tojstring());
	}
}
