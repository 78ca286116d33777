package com.zalvidex.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Child views of one contact row, stored as that row's tag.
 */
class ContactViewHolder {
    TextView nameView;
    TextView emailView;
    TextView phoneView;
    Button inviteButton;
}
