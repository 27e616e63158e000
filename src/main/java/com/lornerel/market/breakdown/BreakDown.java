/*
 * Base for downloaders; its constructor prepares the storage folders first.
 */
package com.lornerel.market.breakdown;

import java.io.File;

public abstract class BreakDown {
	public BreakDown(){
		File file = new File(DownloadConfig.FIRST_LEVEL_PATH);
		if(!file.exists()){
			file.mkdir();
		}
		// Created second, since mkdir cannot make the missing parent.
		file = new File(DownloadConfig.SECOND_LEVEL_PATH);
		if(!file.exists()){
			file.mkdir();
		}
	}
	public abstract int down();
}
