/*
 * Lets a view be told to redraw one position or everything.
 */
package com.lornerel.market.breakdown;

public interface Refresher {
	
	public void notifyDirytyData(int pos);
	public void notifyAllData();
}
