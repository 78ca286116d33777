package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.DateFormatter;
import com.zalvidex.util.DateFormatType;

import java.util.Date;
import java.util.TimeZone;

/**
 * Builds the archive-count URL for this session and requests the count. It does nothing without a
 * session or once the owner's root view is null.
 */
class ArchiveFeedRunnable implements Runnable {
    final SessionRefreshListener holder;
    final SessionEntity session;

    ArchiveFeedRunnable(SessionRefreshListener holder, SessionEntity session) {
        this.holder = holder;
        this.session = session;
    }

    @Override
    public void run() {
        if (session != null && holder.owner.rootView != null) {

            // Determine the archive URL to use
            AppPreferences prefs = new AppPreferences(holder.owner.getActivity());
            String archiveUrl;
            Long homeHistoryViewed = prefs.getHomeHistoryViewed();
            // Nothing stored reads as -1: nothing viewed yet. The query then starts from now, not
            // from the epoch that new Date(-1) would give. The Long is unboxed here, so the
            // preference must not be null.
            if (homeHistoryViewed < 0) {
                /* Nothing viewed yet, use the current time to get
                   archived posts counts from now.
                 */
                String dateStr = DateFormatter.formatDate(new Date(), DateFormatType.API_DATE,
                        TimeZone.getTimeZone("PST"));
                // Both branches format in the PST zone with the API date format, so the after
                // value differs only in its instant.
                archiveUrl = session.getArchiveURL() + "?after=" + dateStr;
            } else {
                String dateStr = DateFormatter.formatDate(new Date(homeHistoryViewed),
                        DateFormatType.API_DATE, TimeZone.getTimeZone("PST"));
                archiveUrl = session.getArchiveURL() + "?after=" + dateStr;
            }


            // Request the count of archived posts
            ConversationRequests.getArchiveCount(archiveUrl, holder.owner.archiveCountCallback, holder.owner.feedCallback,
                    prefs.getSessionToken(), holder.owner.getActivity(), "fragment_home_messages_feed");

        }
    }
}
