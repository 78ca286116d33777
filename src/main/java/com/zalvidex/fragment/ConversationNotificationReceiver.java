/*
 * Reloads remarks in the open private conversation when a REFRESH_DOTS broadcast carries a
 * notification for that conversation.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvidex.entity.NotificationEntity;

class ConversationNotificationReceiver extends BroadcastReceiver {

  final PrivateConversationFragment fragment;

  ConversationNotificationReceiver(final PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("com.zalvidex.broadcast.REFRESH_DOTS")) {
      // A broadcast without a "notification" extra is ignored.
      if (intent.getExtras() != null && intent.getExtras().containsKey("notification")) {
        NotificationEntity notificationEntity = (NotificationEntity) intent.getExtras().get("notification");
        // The reload, loadMoreRemarks(false), happens only when three things hold: commentAdapter
        // is non-null, the notification is not public, and its conversation URL equals the
        // fragment's conversation URL.
        if(fragment.commentAdapter != null &&
            !notificationEntity.isPublic() &&
            notificationEntity.getConversationUrl().equals(fragment.conversation.getConversationUrl()) ) {
          fragment.loadMoreRemarks(false);
        }
      }
    }
  }//end onReceive
}
