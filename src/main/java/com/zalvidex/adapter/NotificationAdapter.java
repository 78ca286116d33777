package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.entity.NotificationEmptyEntity;
import com.zalvidex.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents three sections in fixed order: empty-state items, notifications, then footer items.
 * View types 0, 1 and 2 mark the sections, and positions are offset by the sizes of earlier
 * sections.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NotificationEmptyEntity> emptyItems = new ArrayList<>();
    private List<NotificationEntity> notifications;
    private List<Object> footerItems;
    private ItemListener listener;

    public NotificationAdapter(List<NotificationEmptyEntity> emptyItems,
                               List<NotificationEntity> notifications, List<Object> footerItems, ItemListener listener) {
        this.emptyItems = emptyItems;
        this.notifications = notifications;
        this.footerItems = footerItems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // These type values must match getItemViewType. Any other value, including the -1 returned
        // past the last section, throws.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.fragment_activity_item_empty, parent, false);
            vh = new EmptyViewHolder(v, listener);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.fragment_activity_item, parent, false);
            vh = new NotificationViewHolder(v, listener);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.view_listview_footer, parent, false);
            vh = new SpacerViewHolder(v);
        } else {
            throw new RuntimeException("There is no view type that matches the type "
                    + viewType);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {

            // Example with 1 empty item, 3 notifications and 1 footer: position 0 is empty item 0,
            // positions 1 to 3 are notifications 0 to 2, and position 4 is footer 0.
            int emptyPosition = emptyPosition(position);
            NotificationEmptyEntity entity = emptyItems.get(emptyPosition);
            // A null entry keeps its slot, but the holder is left unbound and shows whatever it
            // last displayed.
            if (null != entity) {
                EmptyViewHolder vh = (EmptyViewHolder) holder;
                vh.bind(entity);
            }
        } else if (holder instanceof NotificationViewHolder) {

            int notificationPosition = notificationPosition(position);
            NotificationEntity entity = notifications.get(notificationPosition);
            if (null != entity) {
                NotificationViewHolder vh = (NotificationViewHolder) holder;
                vh.bind(entity);
            }
        } else if (holder instanceof SpacerViewHolder) {

            int footerPosition = footerPosition(position);
            Object entity = footerItems.get(footerPosition);
            if (null != entity) {
                SpacerViewHolder vh = (SpacerViewHolder) holder;
                vh.bind(entity);
            }
        }
    }

    @Override
    public int getItemCount() {

        int itemCount = 0;

        if (null != emptyItems) {
            itemCount += emptyItems.size();
        }

        if (null != notifications) {
            itemCount += notifications.size();
        }

        if (null != footerItems) {
            itemCount += footerItems.size();
        }

        return itemCount;
    }

    /**
     * Positions beyond all three sections return -1.
     */
    @Override
    public int getItemViewType(int position) {

        int headerSize = emptyItems.size();
        int majorItemSize = notifications.size();
        int footerSize = footerItems.size();

        // Empty
        if (position < headerSize) {
            return 0;
        }

        // Notifications
        if (position < (headerSize+majorItemSize)) {
            return 1;
        }

        // Footer
        if (position < (headerSize+majorItemSize+footerSize)) {
            return 2;
        }

        return -1;
    }

    public int getEmptyCount() {
        return (null != emptyItems) ? emptyItems.size() : 0;
    }


    public int getNotificationCount() {
        return (null != notifications) ? notifications.size() : 0;
    }

    /**
     * Empty-state items come first, so their index needs no offset.
     */
    public int emptyPosition(int position) {
        return position;
    }


    public int notificationPosition(int position) {
        return position - getEmptyCount();
    }

    public int footerPosition(int position) {
        return position - getEmptyCount() - getNotificationCount();
    }

    /**
     * Replaces all three lists and the listener, then redraws everything. The lists are kept by
     * reference, so later changes to them show up on the next bind.
     */
    public void updateData(List<NotificationEmptyEntity> emptyItems,
                              List<NotificationEntity> notifications, List<Object> footerItems,
                           ItemListener listener) {

        this.emptyItems = emptyItems;
        this.notifications = notifications;
        this.footerItems = footerItems;
        this.listener = listener;

        notifyDataSetChanged();
    }

}
