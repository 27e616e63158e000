package sk.calvario.androlua;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import org.luaj.vm2.Globals;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the process's one Lua state and runs the app's Lua side, assets/main.lua, in it.
 */
public class LuaManager {
	private static LuaManager instance = null;

	private Globals globals = JsePlatform.standardGlobals();
	private Context context = null;

	private LuaManager() {
		globals.load(new AppLuajavaLib());
	}

	public static synchronized LuaManager getInstance() {
		if(instance == null) {
			instance = new LuaManager();
		}
		return instance;
	}

	/**
	 * Hands the values to the Lua side as the globals app_id, app_version, context and
	 * package_name.
	 */
	public void init(String app_id, String app_version, Context context, String package_name) {
		this.context = context;
		globals.set("app_id", app_id);
		globals.set("app_version", app_version);
		globals.set("context", CoerceJavaToLua.coerce(context));
		globals.set("package_name", package_name);
	}

	public void start() {
		try {
			InputStream in = context.getAssets().open("main.lua");
			try {
				globals.load(in, "main.lua", "t", globals).call();
			} finally {
				in.close();
			}
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void add_o(RelativeLayout.LayoutParams params, Activity activity) {
		globals.get("add_o").call(CoerceJavaToLua.coerce(params), CoerceJavaToLua.coerce(activity));
	}

	/**
	 * luajava that finds classes through the app's class loader, not the system one, which sees
	 * none of the app's classes.
	 */
	public static class AppLuajavaLib extends LuajavaLib {
		@Override
		protected Class classForName(String name) throws ClassNotFoundException {
			return Class.forName(name, true, LuaManager.class.getClassLoader());
		}
	}
}
