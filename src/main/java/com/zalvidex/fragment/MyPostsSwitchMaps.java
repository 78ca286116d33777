/*
 * Holds static tables that turn enum ordinals into case numbers: ShareOption maps to 1 to 3 and
 * PostMenuAction maps to 1 to 7. A switch can use the number without depending on ordinal order.
 * Any slot left unassigned keeps 0 and falls to the default branch.
 */
package com.zalvidex.fragment;

import com.zalvidex.action.PostMenuAction;
import com.zalvidex.action.ShareOption;

// Ordinal lookup tables for the switches over the conversation enums.
class MyPostsSwitchMaps {
    /**
     * One slot per ShareOption constant. For example, the slot at REPOST_COMMENTS's ordinal
     * receives 2.
     */
    static final int[] $SwitchMap$com$zalvidex$type$ConversationClickType = new int[ShareOption.values().length];
    static final int[] $SwitchMap$com$zalvidex$type$ConversationAction;

    static {
        try {
            // The empty catch means a constant missing at run time only leaves its slot at 0.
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

        // Allocated inside the static block because the stores that follow need it to exist first.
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
