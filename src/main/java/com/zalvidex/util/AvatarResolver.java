package com.zalvidex.util;

import com.zalvidex.R;

import java.util.Locale;

/**
 * Picks the drawable for an author's avatar. The server names the avatar (e.g. "operator"); its
 * drawable is avatar_ plus that name, with dashes as underscores. A blocked author always shows
 * the blocked avatar, and a name without a drawable shows the default one.
 */
public final class AvatarResolver {

    private AvatarResolver() {
    }

    public static int getAvatarResource(String avatar, boolean blocked) {
        if (blocked) {
            return R.drawable.avatar_blocked;
        }
        if (avatar != null) {
            String name = "avatar_" + avatar.toLowerCase(Locale.US).replace('-', '_');
            try {
                return R.drawable.class.getField(name).getInt(null);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Logger.logMessage("No avatar drawable " + name);
            }
        }
        return R.drawable.avatar_default;
    }
}
