/*
 * Opens the new-conversation screen when the attached view is tapped on the posts screen.
 */
package com.zalvidex.fragment;

import android.content.Intent;
import android.view.View;

import com.zalvidex.activity.NewConversationActivity;

class NewConversationClickListener
    implements android.view.View.OnClickListener
{

    final MyPostsFragment fragment;

    NewConversationClickListener(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        // Passes null, -1, -1 and false to the intent builder. The shown code does not say what
        // these mean.
        Intent intent = NewConversationActivity.createIntent(fragment.getActivity(), null, -1, -1, false);
        fragment.startActivity(intent);
    }
}
