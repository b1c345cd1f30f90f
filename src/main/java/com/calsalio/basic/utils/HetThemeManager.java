/*
 * Holds one process-wide theme id in a lazily created double-checked singleton; -1 means no theme
 * has been set, and hasTheme reports exactly that.
 */
package com.calsalio.basic.utils;

public class HetThemeManager {

	private HetThemeManager() {
	}

	private static HetThemeManager mSelf;

	public static HetThemeManager getInstance() {

		if (mSelf == null) {
			synchronized (HetThemeManager.class) {
				if (mSelf == null) {
					mSelf = new HetThemeManager();
				}
			}
		}
		return mSelf;
	}
	
	
	private int mTheme = -1;
	
	
	
	public int getTheme() {
		return mTheme;
	}

	public boolean hasTheme() {
		return mTheme != -1;
	}

	public void setTheme(int mTheme) {
		this.mTheme = mTheme;
	}
}
