/*
 * Forwards this service's lifecycle events to callbacks held in a static map keyed by intent
 * action. bind_lua files a callback under its getAction() value, and unbind_lua removes it by
 * identity. onStart reaches only the callbacks whose action equals the intent's action, while
 * onCreate and onDestroy reach every registered callback whatever its action. Because the map is
 * static, registrations outlive any one service instance. Binding is refused, since onBind returns
 * null.
 */
package sk.calvario.androlua;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceHelper extends Service{
	/**
	 * Concurrent map and copy-on-write lists let dispatch loops iterate while other threads bind
	 * or unbind, without ConcurrentModificationException.
	 */
	private static Map<String, List<ServiceLua>> proxies = new ConcurrentHashMap<String, List<ServiceLua>>();

	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	public void onStart(Intent intent, int startid){
		super.onStart(intent, startid);
		if(intent == null) return;
		String action = intent.getAction();
		if(action == null) return ;
		List<ServiceLua> lua = proxies.get(action);
		// Unbinding never deletes a map entry, so an action whose callbacks were all removed
		// leaves an empty list here.
		if(lua == null || lua.isEmpty()) return ;
		for(ServiceLua t : lua){
			t.onStart(intent, startid);
		}
	}
	
	public void onDestroy(){
		for(List<ServiceLua> lua:proxies.values()){
			for(ServiceLua t:lua){
				t.onDestroy();
			}
		}
		// Callbacks are told before the superclass tears down.
		super.onDestroy();
	}
	
	public void onCreate(){
		for(List<ServiceLua> lua:proxies.values()){
			for(ServiceLua t:lua){
				t.onCreate();
			}
		}
		super.onCreate();
	}
	
	public static void bind_lua(ServiceLua lua){
		if(lua == null) return ;
		String action = lua.getAction();
		if(action == null) return ;
		List<ServiceLua> luas = ServiceHelper.proxies.get(action);
		if(luas == null){
			luas = new CopyOnWriteArrayList<ServiceLua>();
			ServiceHelper.proxies.put(action, luas);
		}
		// Duplicates are allowed: a callback bound twice receives each event twice, and each
		// unbind removes one copy.
		luas.add(lua);
	}
	
	public static void unbind_lua(ServiceLua lua){
		if(lua == null) return;
		String action = lua.getAction();
		if(action == null) return ;
		List<ServiceLua> luas = proxies.get(action);
		if(luas == null) return ;
		int index = -1;
		for(int i = 0;i<luas.size();i++){
			// Matches by reference, not equals(), and stops at the first hit.
			if(luas.get(i) == lua){
				index = i;
				break;
			}
		}
		
		if (index != -1) {
			luas.remove(index);
		}
	}
	
	public interface ServiceLua{
		public String getAction();
		public String getName();
		public void onStart(Intent intent, int startid);
		public void onDestroy();
		public void onCreate();
	}
}
