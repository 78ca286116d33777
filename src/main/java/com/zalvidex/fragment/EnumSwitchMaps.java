/*
 * Builds two static lookup tables that map enum ordinals to small case numbers: 1 to 3 for
 * ShareOption constants and 1 to 7 for PostMenuAction constants. Switch code can then index by
 * ordinal() and switch on the stored number. Slots that are never written stay 0, which matches no
 * case.
 */
package com.zalvidex.fragment;

import com.zalvidex.action.PostMenuAction;
import com.zalvidex.action.ShareOption;

// Ordinal lookup tables for the switches over the conversation enums.
class EnumSwitchMaps {
    /**
     * Sized to the ShareOption count, so every ordinal is a valid index. Whatever ordinal SHARE
     * has, that slot holds 3.
     */
    static final int[] $SwitchMap$com$zalvidex$type$ConversationClickType = new int[ShareOption.values().length];
    static final int[] $SwitchMap$com$zalvidex$type$ConversationAction;

    static {
        try {
            // If a constant no longer exists at run time, the NoSuchFieldError is swallowed and
            // its slot stays 0. Class initialization does not fail.
            $SwitchMap$com$zalvidex$type$ConversationClickType[ShareOption.ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationClickType[ShareOption.REPOST_COMMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationClickType[ShareOption.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        // Must be created before the stores below, which index into it by PostMenuAction ordinal.
        $SwitchMap$com$zalvidex$type$ConversationAction = new int[PostMenuAction.values().length];

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[PostMenuAction.AUTHOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[PostMenuAction.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[PostMenuAction.MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[PostMenuAction.MORE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[PostMenuAction.HIDE_POST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[PostMenuAction.FLAG.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[PostMenuAction.DELETE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
