package com.lornerel.embedmarket;

/**
 * An app of the market, as LoadSequenceManager.down takes it.
 */
public class AppItem {
}
