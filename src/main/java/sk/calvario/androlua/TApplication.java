/*
 * At process start, initialises the LuaManager singleton with fixed strings, the application and
 * its package name, then starts it.
 */
package sk.calvario.androlua;

import android.app.Application;

public class TApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		LuaManager lua_mgr = LuaManager.getInstance();
		lua_mgr.init("fhq-1001", "3.6", this, this.getPackageName());
		lua_mgr.start();
		
	}
}
