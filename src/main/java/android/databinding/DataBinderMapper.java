package android.databinding;

import android.view.View;

import com.zalvidex.BR;
import com.zalvidex.R;
import com.zalvidex.databinding.ActivityBlockBinding;
import com.zalvidex.databinding.ActivityConfirmEditsBinding;
import com.zalvidex.databinding.ActivityHighlyThankedBinding;
import com.zalvidex.databinding.ActivityIntroductionBinding;
import com.zalvidex.databinding.ActivityInviteBinding;
import com.zalvidex.databinding.ActivityLoginPhoneBinding;
import com.zalvidex.databinding.ActivityNewConversationBinding;
import com.zalvidex.databinding.ActivityNewOnboardingBinding;
import com.zalvidex.databinding.ActivityOnboardingBinding;
import com.zalvidex.databinding.ActivityOnboardingRolesBinding;
import com.zalvidex.databinding.ActivityOverlayBinding;
import com.zalvidex.databinding.ActivityPrivateConversationBinding;
import com.zalvidex.databinding.ActivityPrivateConversationComposeBinding;
import com.zalvidex.databinding.ActivityProfileEditBinding;
import com.zalvidex.databinding.ActivitySecretCodeBinding;
import com.zalvidex.databinding.ActivitySettingsBinding;
import com.zalvidex.databinding.ActivityShareBinding;
import com.zalvidex.databinding.ActivitySplashBinding;
import com.zalvidex.databinding.ActivitySuperThanksBinding;
import com.zalvidex.databinding.ActivityWebviewBinding;
import com.zalvidex.databinding.DialogBottomSheetBinding;
import com.zalvidex.databinding.DialogForcedUpgradeBinding;
import com.zalvidex.databinding.DialogForcedUpgradeFullBinding;
import com.zalvidex.databinding.DialogForcedUpgradeFullItemBinding;
import com.zalvidex.databinding.DialogForcedUpgradeItemBinding;
import com.zalvidex.databinding.DialogShareBottomBinding;
import com.zalvidex.databinding.FragmentCommentBinding;
import com.zalvidex.databinding.FragmentCommentHeaderBinding;
import com.zalvidex.databinding.FragmentCommentItemBinding;
import com.zalvidex.databinding.FragmentMyCommentsBinding;
import com.zalvidex.databinding.FragmentMyPostsBinding;
import com.zalvidex.databinding.FragmentOnboardingFieldsBinding;
import com.zalvidex.databinding.FragmentOnboardingFieldsCardBinding;
import com.zalvidex.databinding.FragmentOnboardingFieldsFooterBinding;
import com.zalvidex.databinding.FragmentOnboardingFieldsHeaderBinding;
import com.zalvidex.databinding.FragmentOnboardingFieldsItemBinding;
import com.zalvidex.databinding.FragmentOnboardingIntroBinding;
import com.zalvidex.databinding.FragmentOnboardingRolesBinding;
import com.zalvidex.databinding.FragmentOnboardingRolesChipBinding;
import com.zalvidex.databinding.FragmentOnboardingRolesChipRowBinding;
import com.zalvidex.databinding.FragmentOnboardingTitleBinding;
import com.zalvidex.databinding.FragmentOnboardingTitleHeaderBinding;
import com.zalvidex.databinding.FragmentOnboardingTitleItemBinding;
import com.zalvidex.databinding.FragmentOnboardingWorkStatusBinding;
import com.zalvidex.databinding.FragmentOnboardingWorkStatusHeaderBinding;
import com.zalvidex.databinding.FragmentOnboardingWorkStatusItemBinding;
import com.zalvidex.databinding.FragmentPhoneNumberLoginBinding;
import com.zalvidex.databinding.FragmentProfileBinding;
import com.zalvidex.databinding.FragmentSecretCodeBinding;
import com.zalvidex.databinding.PlaceholderEmptyBinding;
import com.zalvidex.databinding.PlaceholderProgressBinding;
import com.zalvidex.databinding.ToolbarBinding;
import com.zalvidex.databinding.ToolbarTransparentBinding;
import com.zalvidex.databinding.ViewConversationItemBinding;
import com.zalvidex.databinding.ViewKeyboardBinding;
import com.zalvidex.databinding.ViewListviewFooterBinding;
import com.zalvidex.databinding.ViewShareBinding;

/**
 * Hands DataBindingUtil the binding class of each layout, as the data-binding compiler's generated
 * mapper does.
 */
public class DataBinderMapper {

    public static final int TARGET_MIN_SDK = 21;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_block:
                return ActivityBlockBinding.bind(view, bindingComponent);
            case R.layout.activity_confirm_edits:
                return ActivityConfirmEditsBinding.bind(view, bindingComponent);
            case R.layout.activity_highly_thanked:
                return ActivityHighlyThankedBinding.bind(view, bindingComponent);
            case R.layout.activity_introduction:
                return ActivityIntroductionBinding.bind(view, bindingComponent);
            case R.layout.activity_invite:
                return ActivityInviteBinding.bind(view, bindingComponent);
            case R.layout.activity_login_phone:
                return ActivityLoginPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_new_conversation:
                return ActivityNewConversationBinding.bind(view, bindingComponent);
            case R.layout.activity_new_onboarding:
                return ActivityNewOnboardingBinding.bind(view, bindingComponent);
            case R.layout.activity_onboarding:
                return ActivityOnboardingBinding.bind(view, bindingComponent);
            case R.layout.activity_onboarding_roles:
                return ActivityOnboardingRolesBinding.bind(view, bindingComponent);
            case R.layout.activity_overlay:
                return ActivityOverlayBinding.bind(view, bindingComponent);
            case R.layout.activity_private_conversation:
                return ActivityPrivateConversationBinding.bind(view, bindingComponent);
            case R.layout.activity_private_conversation_compose:
                return ActivityPrivateConversationComposeBinding.bind(view, bindingComponent);
            case R.layout.activity_profile_edit:
                return ActivityProfileEditBinding.bind(view, bindingComponent);
            case R.layout.activity_secret_code:
                return ActivitySecretCodeBinding.bind(view, bindingComponent);
            case R.layout.activity_settings:
                return ActivitySettingsBinding.bind(view, bindingComponent);
            case R.layout.activity_share:
                return ActivityShareBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_super_thanks:
                return ActivitySuperThanksBinding.bind(view, bindingComponent);
            case R.layout.activity_webview:
                return ActivityWebviewBinding.bind(view, bindingComponent);
            case R.layout.dialog_bottom_sheet:
                return DialogBottomSheetBinding.bind(view, bindingComponent);
            case R.layout.dialog_forced_upgrade:
                return DialogForcedUpgradeBinding.bind(view, bindingComponent);
            case R.layout.dialog_forced_upgrade_full:
                return DialogForcedUpgradeFullBinding.bind(view, bindingComponent);
            case R.layout.dialog_forced_upgrade_full_item:
                return DialogForcedUpgradeFullItemBinding.bind(view, bindingComponent);
            case R.layout.dialog_forced_upgrade_item:
                return DialogForcedUpgradeItemBinding.bind(view, bindingComponent);
            case R.layout.dialog_share_bottom:
                return DialogShareBottomBinding.bind(view, bindingComponent);
            case R.layout.fragment_comment:
                return FragmentCommentBinding.bind(view, bindingComponent);
            case R.layout.fragment_comment_header:
                return FragmentCommentHeaderBinding.bind(view, bindingComponent);
            case R.layout.fragment_comment_item:
                return FragmentCommentItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_comments:
                return FragmentMyCommentsBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_posts:
                return FragmentMyPostsBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_fields:
                return FragmentOnboardingFieldsBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_fields_card:
                return FragmentOnboardingFieldsCardBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_fields_footer:
                return FragmentOnboardingFieldsFooterBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_fields_header:
                return FragmentOnboardingFieldsHeaderBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_fields_item:
                return FragmentOnboardingFieldsItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_intro:
                return FragmentOnboardingIntroBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_roles:
                return FragmentOnboardingRolesBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_roles_chip:
                return FragmentOnboardingRolesChipBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_roles_chip_row:
                return FragmentOnboardingRolesChipRowBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_title:
                return FragmentOnboardingTitleBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_title_header:
                return FragmentOnboardingTitleHeaderBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_title_item:
                return FragmentOnboardingTitleItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_work_status:
                return FragmentOnboardingWorkStatusBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_work_status_header:
                return FragmentOnboardingWorkStatusHeaderBinding.bind(view, bindingComponent);
            case R.layout.fragment_onboarding_work_status_item:
                return FragmentOnboardingWorkStatusItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_phone_number_login:
                return FragmentPhoneNumberLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_profile:
                return FragmentProfileBinding.bind(view, bindingComponent);
            case R.layout.fragment_secret_code:
                return FragmentSecretCodeBinding.bind(view, bindingComponent);
            case R.layout.placeholder_empty:
                return PlaceholderEmptyBinding.bind(view, bindingComponent);
            case R.layout.placeholder_progress:
                return PlaceholderProgressBinding.bind(view, bindingComponent);
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, bindingComponent);
            case R.layout.toolbar_transparent:
                return ToolbarTransparentBinding.bind(view, bindingComponent);
            case R.layout.view_conversation_item:
                return ViewConversationItemBinding.bind(view, bindingComponent);
            case R.layout.view_keyboard:
                return ViewKeyboardBinding.bind(view, bindingComponent);
            case R.layout.view_listview_footer:
                return ViewListviewFooterBinding.bind(view, bindingComponent);
            case R.layout.view_share:
                return ViewShareBinding.bind(view, bindingComponent);
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_block_0":
                return R.layout.activity_block;
            case "layout/activity_confirm_edits_0":
                return R.layout.activity_confirm_edits;
            case "layout/activity_highly_thanked_0":
                return R.layout.activity_highly_thanked;
            case "layout/activity_introduction_0":
                return R.layout.activity_introduction;
            case "layout/activity_invite_0":
                return R.layout.activity_invite;
            case "layout/activity_login_phone_0":
                return R.layout.activity_login_phone;
            case "layout/activity_new_conversation_0":
                return R.layout.activity_new_conversation;
            case "layout/activity_new_onboarding_0":
                return R.layout.activity_new_onboarding;
            case "layout/activity_onboarding_0":
                return R.layout.activity_onboarding;
            case "layout/activity_onboarding_roles_0":
                return R.layout.activity_onboarding_roles;
            case "layout/activity_overlay_0":
                return R.layout.activity_overlay;
            case "layout/activity_private_conversation_0":
                return R.layout.activity_private_conversation;
            case "layout/activity_private_conversation_compose_0":
                return R.layout.activity_private_conversation_compose;
            case "layout/activity_profile_edit_0":
                return R.layout.activity_profile_edit;
            case "layout/activity_secret_code_0":
                return R.layout.activity_secret_code;
            case "layout/activity_settings_0":
                return R.layout.activity_settings;
            case "layout/activity_share_0":
                return R.layout.activity_share;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_super_thanks_0":
                return R.layout.activity_super_thanks;
            case "layout/activity_webview_0":
                return R.layout.activity_webview;
            case "layout/dialog_bottom_sheet_0":
                return R.layout.dialog_bottom_sheet;
            case "layout/dialog_forced_upgrade_0":
                return R.layout.dialog_forced_upgrade;
            case "layout/dialog_forced_upgrade_full_0":
                return R.layout.dialog_forced_upgrade_full;
            case "layout/dialog_forced_upgrade_full_item_0":
                return R.layout.dialog_forced_upgrade_full_item;
            case "layout/dialog_forced_upgrade_item_0":
                return R.layout.dialog_forced_upgrade_item;
            case "layout/dialog_share_bottom_0":
                return R.layout.dialog_share_bottom;
            case "layout/fragment_comment_0":
                return R.layout.fragment_comment;
            case "layout/fragment_comment_header_0":
                return R.layout.fragment_comment_header;
            case "layout/fragment_comment_item_0":
                return R.layout.fragment_comment_item;
            case "layout/fragment_my_comments_0":
                return R.layout.fragment_my_comments;
            case "layout/fragment_my_posts_0":
                return R.layout.fragment_my_posts;
            case "layout/fragment_onboarding_fields_0":
                return R.layout.fragment_onboarding_fields;
            case "layout/fragment_onboarding_fields_card_0":
                return R.layout.fragment_onboarding_fields_card;
            case "layout/fragment_onboarding_fields_footer_0":
                return R.layout.fragment_onboarding_fields_footer;
            case "layout/fragment_onboarding_fields_header_0":
                return R.layout.fragment_onboarding_fields_header;
            case "layout/fragment_onboarding_fields_item_0":
                return R.layout.fragment_onboarding_fields_item;
            case "layout/fragment_onboarding_intro_0":
                return R.layout.fragment_onboarding_intro;
            case "layout/fragment_onboarding_roles_0":
                return R.layout.fragment_onboarding_roles;
            case "layout/fragment_onboarding_roles_chip_0":
                return R.layout.fragment_onboarding_roles_chip;
            case "layout/fragment_onboarding_roles_chip_row_0":
                return R.layout.fragment_onboarding_roles_chip_row;
            case "layout/fragment_onboarding_title_0":
                return R.layout.fragment_onboarding_title;
            case "layout/fragment_onboarding_title_header_0":
                return R.layout.fragment_onboarding_title_header;
            case "layout/fragment_onboarding_title_item_0":
                return R.layout.fragment_onboarding_title_item;
            case "layout/fragment_onboarding_work_status_0":
                return R.layout.fragment_onboarding_work_status;
            case "layout/fragment_onboarding_work_status_header_0":
                return R.layout.fragment_onboarding_work_status_header;
            case "layout/fragment_onboarding_work_status_item_0":
                return R.layout.fragment_onboarding_work_status_item;
            case "layout/fragment_phone_number_login_0":
                return R.layout.fragment_phone_number_login;
            case "layout/fragment_profile_0":
                return R.layout.fragment_profile;
            case "layout/fragment_secret_code_0":
                return R.layout.fragment_secret_code;
            case "layout/placeholder_empty_0":
                return R.layout.placeholder_empty;
            case "layout/placeholder_progress_0":
                return R.layout.placeholder_progress;
            case "layout/toolbar_0":
                return R.layout.toolbar;
            case "layout/toolbar_transparent_0":
                return R.layout.toolbar_transparent;
            case "layout/view_conversation_item_0":
                return R.layout.view_conversation_item;
            case "layout/view_keyboard_0":
                return R.layout.view_keyboard;
            case "layout/view_listview_footer_0":
                return R.layout.view_listview_footer;
            case "layout/view_share_0":
                return R.layout.view_share;
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}
