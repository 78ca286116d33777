/*
 * Reacts to a settings switch being flipped. The switch's String tag chooses which flag of the
 * fragment's settings object to invert. Most cases then send an analytics hit whose event name
 * tells whether the flag is now on or off. fragment.loadStatus() runs afterwards for every tag.
 * The stored flag is inverted rather than set from isChecked, so it matches the switch only while
 * both start out equal and each switch change reaches this listener exactly once.
 */
package com.zalvidex.fragment;

import android.widget.CompoundButton;

import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

	final SettingsFragment fragment;

	SettingsToggleListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A switch on a String calls equals on it, so a switch with no tag throws
		// NullPointerException. A tag that is not a String throws ClassCastException at the cast.
		switch ((String) buttonView.getTag()) {
			case "push_post":
				// Example: with push messages on, a tap makes isMessagesPush false, so the else
				// branch sends setting-disable with settings push-post.
				fragment.settings.setMessagesPush(!fragment.settings.isMessagesPush());
				if (fragment.settings.isMessagesPush()) {
					// The payload has one key, settings, which names the flag. put with a non-null
					// key and a String value does not throw in practice, so the catch only meets
					// the checked exception.
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "push-post");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// setting-enable means the flag is now on; the same payload sent under
					// setting-disable means it is now off.
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);

				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "push-post");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
			case "sms_post":
				// SMS messages follow the same pattern and are reported as sms-post.
				fragment.settings.setMessagesSms(!fragment.settings.isMessagesSms());
				if (fragment.settings.isMessagesSms()) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "sms-post");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "sms-post");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
			case "email":
				// The email flag is inverted without any analytics hit.
				fragment.settings.setPrivateMessagesEmail(!fragment.settings.isPrivateMessagesEmail());
				break;
			case "push_pm":
				// Private message push is reported as push-pm.
				fragment.settings.setPrivateMessagePush(!fragment.settings.isPrivateMessagePush());
				if (fragment.settings.isPrivateMessagePush()) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "push-pm");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "push-pm");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
			case "sms_pm":
				// Private message SMS is reported as sms-pm.
				fragment.settings.setPrivateMessageSms(!fragment.settings.isPrivateMessageSms());
				if (fragment.settings.isPrivateMessageSms()) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "sms-pm");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "sms-pm");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
			case "push_thank":
				// Thanked push is reported as push-thank.
				fragment.settings.setThankedPush(!fragment.settings.isThankedPush());
				if (fragment.settings.isThankedPush()) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "push-thank");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "push-thank");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
			case "sms_thank":
				// Thanked SMS is reported as sms-thank.
				fragment.settings.setThankedSms(!fragment.settings.isThankedSms());
				if (fragment.settings.isThankedSms()) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "sms-thank");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "sms-thank");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
			case "push_comment":
				// Comment push is reported as push-comment.
				fragment.settings.setMessageCommentsPush(!fragment.settings.isMessageCommentsPush());
				if (fragment.settings.isMessageCommentsPush()) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "push-comment");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "push-comment");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
			case "sms_comment":
				// Comment SMS is reported as sms-comment.
				fragment.settings.setMessagesCommentsSms(!fragment.settings.isMessagesCommentsSms());
				if (fragment.settings.isMessagesCommentsSms()) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "sms-comment");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "sms-comment");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
			case "web":
				// Web visibility of conversations is reported as privacy-public-posts, a name that
				// does not follow the tag the way the other cases do.
				fragment.settings.setConversationViewableOnWeb(!fragment.settings.isConversationViewableOnWeb());
				if (fragment.settings.isConversationViewableOnWeb()) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "privacy-public-posts");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-enable", jsonObject);
				} else {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("settings", "privacy-public-posts");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					AnalyticsTracker.trackHit(fragment.getActivity(), "setting-disable", jsonObject);
				}
				break;
		}
		// Reached for any tag, including one that matches no case, in which case no flag has
		// changed.
		fragment.loadStatus();
	}
}
