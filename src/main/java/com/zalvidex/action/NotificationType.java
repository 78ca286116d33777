/*
 * Maps notification labels to types, and fromLabel turns a received label back into a constant.
 */
package com.zalvidex.action;

public enum NotificationType {
	INVITE_TO_POST("participant-created"),
	REMARK_POSTED("remark-posted"),
	CONVERSATION_REPOSTED("conversation-approved"),
	HIGHLY_THANKED("account-highly-thanked-changed"),
	ROUTE_CREATED("route-created"),
	REMARK_THANKED("remark-flagged"),
	CONVERSATION_THANKED("conversation-flagged"),
	NONE("none");

	private final String value;

	/**
	 * Scans the values in declaration order with a case-insensitive match, so "Remark-Posted"
	 * gives REMARK_POSTED. Null or unknown text such as "foo" falls back to NONE.
	 */
	public static NotificationType fromLabel(String value) {
		if (value != null) {
			for (NotificationType type : values()) {
				if (value.equalsIgnoreCase(type.value)) {
					return type;
				}
			}
		}
		return NONE;
	}

	private NotificationType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
