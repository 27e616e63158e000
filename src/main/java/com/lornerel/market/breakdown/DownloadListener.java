/*
 * Callbacks for one download's lifecycle, keyed by its URL; only onStart also receives size and
 * id.
 */
package com.lornerel.market.breakdown;

public interface DownloadListener {
	public void onStart(int size,int id,String uri);
	public void onReset(String uri);
	public void onLoading(String url,int size);
	public void onFinish(String url);
	public void onCancel(String url);
	public void onPause(String url);
	public void onNetworkError(String url);
	public void onWaiting(String url);
}
