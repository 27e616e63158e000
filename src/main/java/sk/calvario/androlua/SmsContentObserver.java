/*
 * Hands each content change notification, delivered on the given handler, to a callback,
 * swallowing any exception it throws so onChange never fails.
 */
package sk.calvario.androlua;

import android.database.ContentObserver;
import android.os.Handler;

public class SmsContentObserver extends ContentObserver {
	protected ContentObserverCallback callback = null;
	
	public SmsContentObserver(Handler handler, ContentObserverCallback callback) {
		super(handler);
		this.callback = callback;
	}

	@Override
	public void onChange(boolean selfChange) {
		try{
			// A null callback throws here and is caught, so the change is ignored.
			callback.onChange(selfChange);
		} catch(Exception e) {
			
		}
	}
	
	public interface ContentObserverCallback {
		public void onChange(boolean selfChange);
	}

}
