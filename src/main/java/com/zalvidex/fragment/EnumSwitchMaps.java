package com.zalvidex.fragment;

import com.zalvidex.type.ConversationAction;
import com.zalvidex.type.ConversationClickType;

// Ordinal lookup tables for the switches over the conversation enums.
class EnumSwitchMaps {
    /**
     * Sized from values() when the class initializes, so every ordinal has a slot. An ordinal that
     * is never assigned reads 0, and no case uses 0.
     */
    static final int[] $SwitchMap$com$zalvidex$type$ConversationClickType = new int[ConversationClickType.values().length];
    static final int[] $SwitchMap$com$zalvidex$type$ConversationAction;

    static {
        // Each entry has its own guard. If a constant is missing from the enum at run time,
        // NoSuchFieldError skips only that entry and the others still fill.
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

        // Filled after the click-type table with the same 1-based case numbers, running from
        // AUTHOR at 1 to DELETE at 7.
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
