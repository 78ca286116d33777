package com.zalvidex.entity;

/**
 * Request body of the push-token registration. Nothing builds one yet, so it has no fields.
 */
public class NotificationSendEntity {
}
