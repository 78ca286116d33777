package com.zalvidex.fragment;

import com.zalvidex.type.ConversationAction;
import com.zalvidex.type.ConversationClickType;

// Ordinal lookup tables for the switches over the conversation enums.
class MyPostsSwitchMaps {
    /**
     * One slot per ordinal, sized when the class initializes. Unassigned ordinals stay 0, which
     * matches no case.
     */
    static final int[] $SwitchMap$com$zalvidex$type$ConversationClickType = new int[ConversationClickType.values().length];
    static final int[] $SwitchMap$com$zalvidex$type$ConversationAction;

    static {
        // Every entry has its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which skips just that entry.
        try {
            $SwitchMap$com$zalvidex$type$ConversationClickType[ConversationClickType.ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationClickType[ConversationClickType.REPOST_COMMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationClickType[ConversationClickType.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        // Built after the click-type table. Case numbers start at 1 in declaration order here,
        // e.g. AUTHOR is 1 and DELETE is 7.
        $SwitchMap$com$zalvidex$type$ConversationAction = new int[ConversationAction.values().length];

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[ConversationAction.AUTHOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[ConversationAction.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[ConversationAction.MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[ConversationAction.MORE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[ConversationAction.HIDE_POST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[ConversationAction.FLAG.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$zalvidex$type$ConversationAction[ConversationAction.DELETE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
