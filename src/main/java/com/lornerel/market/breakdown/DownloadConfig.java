/*
 * Fixed storage paths; the download folder sits inside the market folder.
 */
package com.lornerel.market.breakdown;

public class DownloadConfig {
	public final static String FIRST_LEVEL_PATH = "/mnt/sdcard/market";
	public final static String SECOND_LEVEL_PATH = FIRST_LEVEL_PATH
	+ "/download";
}
