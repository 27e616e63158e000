/*
 * Contract for a download queue: down() enqueues an app with a listener and Handler, while the
 * other calls act on an entry by its int key.
 */
package com.lornerel.market.breakdown;

import android.os.Handler;

import com.lornerel.embedmarket.AppItem;

public interface LoadSequenceManager{
	public void continueDown(int log);
	public void down(AppItem app,DownloadListener l,Handler h);
	public void cancel(int log);
	public void pause(int log);
	public boolean isInQueue(int log);
	public void pauseAll();
	public void onNetWorkagain();
	public void tempPauseAll();
	public boolean hasTaskGoing();
}
