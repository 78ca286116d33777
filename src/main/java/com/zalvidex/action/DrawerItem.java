/*
 * Defines the drawer menu entries. Each entry resolves its title and two preference keys from
 * string resources when the enum is first loaded. Some entries also carry a Tab to open. The
 * preference keys name a boolean unread-dot flag and a count, which callers read through
 * AppPreferences.
 */
package com.zalvidex.action;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.util.AppPreferences;

/**
 * List of menu item in the hamburger.
 */
public enum DrawerItem {

	PROFILE(R.string.drawer_item_profile, R.drawable.icon_profile,
			R.string.prefs_key_dot_drawer_profile, R.string.prefs_key_dot_drawer_profile_count),
	COMMUNITY(R.string.drawer_item_home, R.drawable.icon_community,
			R.string.prefs_key_dot_drawer_community, R.string.prefs_key_dot_drawer_community_count, MainTab.FEED),
	PRIVATE_MESSAGE(R.string.drawer_item_private_messages, R.drawable.icon_messages,
			R.string.prefs_key_dot_drawer_pm, R.string.prefs_key_dot_drawer_pm_count),
	ACTIVITY(R.string.drawer_item_activity, R.drawable.icon_activity,
			R.string.prefs_key_dot_drawer_activity, R.string.prefs_key_dot_drawer_activity_count, ActivityTab.All);

	private String title;
	private int iconRes;
	private String prefsKey;
	private String countPrefsKey;
	private Tab tab;

	/** Whether there is at least one drawer item that contains unread content */
	public static boolean hasUnread(AppPreferences p) {
		return p.getBoolean(COMMUNITY.getPrefsKey())
				|| p.getBoolean(PRIVATE_MESSAGE.getPrefsKey())
				|| p.getBoolean(ACTIVITY.getPrefsKey());
	}

	/**
	 * Runs once per constant during class initialization, so
	 * BetterCompanyApplication.getInstance() must already return a live instance the first time
	 * any DrawerItem is touched.
	 */
	private DrawerItem(int titleRes, int iconRes, int prefsKeyRes, int countPrefsKeyRes) {
		this.title = BetterCompanyApplication.getInstance().getString(titleRes);
		this.iconRes = iconRes;
		this.prefsKey = BetterCompanyApplication.getInstance().getString(prefsKeyRes);
		this.countPrefsKey = BetterCompanyApplication.getInstance().getString(countPrefsKeyRes);
	}

	/**
	 * PROFILE and PRIVATE_MESSAGE use the four-argument form, so their tab stays null unless
	 * setTab is called.
	 */
	private DrawerItem(int titleRes, int iconRes, int prefsKeyRes, int countPrefsKeyRes, Tab tab) {
		this(titleRes, iconRes, prefsKeyRes, countPrefsKeyRes);
		this.tab = tab;
	}

	public Tab getTab() {
		return tab;
	}

	/**
	 * Enum constants are process-wide singletons, so this changes the tab seen by every caller of
	 * that constant.
	 */
	public void setTab(Tab tab) {
		this.tab = tab;
	}

	public String getTitle() {
		return title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getPrefsKey() {
		return prefsKey;
	}

	public String getCountPrefsKey() {
		return countPrefsKey;
	}

}
