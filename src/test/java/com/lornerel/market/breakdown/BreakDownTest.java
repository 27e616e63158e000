/*
 * Checks that constructing a BreakDown leaves the download folder in place as a directory, even
 * after both folders were deleted beforehand, and that the anonymous subclass's own down is the
 * one called.
 */
package com.lornerel.market.breakdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;

public class BreakDownTest {
	@Test
	public void construction_makes_the_market_then_the_download_folder() {
		// /mnt/sdcard is the device's storage, which this host has to stand in for.
		new File("/mnt/sdcard").mkdirs();
		File market = new File(DownloadConfig.FIRST_LEVEL_PATH);
		File download = new File(DownloadConfig.SECOND_LEVEL_PATH);
		download.delete();
		market.delete();
		BreakDown breakdown = new BreakDown() {
			public int down() {
				return 7;
			}
		};
		assertTrue(download.isDirectory());
		assertEquals(7, breakdown.down());
	}
}
