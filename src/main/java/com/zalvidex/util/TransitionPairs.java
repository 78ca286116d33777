package com.zalvidex.util;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared elements for a scene transition. The system bars' backgrounds are added so they are not
 * drawn over the moving views, and pairs without a view or a transition name are left out.
 */
public final class TransitionPairs {

    private TransitionPairs() {
    }

    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] getSharedElementPairs(Activity activity, boolean includeStatusBar,
                                                             Pair<View, String>... others) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        if (includeStatusBar) {
            addPair(pairs, decor.findViewById(android.R.id.statusBarBackground));
        }
        addPair(pairs, decor.findViewById(android.R.id.navigationBarBackground));
        for (Pair<View, String> pair : others) {
            if (pair != null && pair.first != null && pair.second != null) {
                pairs.add(pair);
            }
        }
        return pairs.toArray(new Pair[pairs.size()]);
    }

    private static void addPair(List<Pair<View, String>> pairs, View view) {
        if (view != null && ViewCompat.getTransitionName(view) != null) {
            pairs.add(new Pair<>(view, ViewCompat.getTransitionName(view)));
        }
    }
}
