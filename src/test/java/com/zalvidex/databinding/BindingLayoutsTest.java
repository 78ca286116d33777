/*
 * Inflates each layout named in LAYOUTS through DataBindingUtil under Robolectric, one
 * parameterized run per name. Each run checks three things: the binding's class name matches the
 * layout name, the binding is registered on its root view, and every public View or
 * ViewDataBinding field is filled. layouts() turns the array into the runner's parameter list. The
 * runner then builds one instance per name and calls the single test method on it. The layout id
 * comes from reflection on R.layout, so a name with no matching field fails with
 * NoSuchFieldException rather than an assertion.
 */
package com.zalvidex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvidex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout that has a binding class inflates through DataBindingUtil into that class, with all
 * of its view and include fields found (tags, ids, includes and view classes all match).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each name must match an R.layout field exactly and becomes one test case. The expected
     * binding class name is also derived from it, so a layout that gets a binding is covered only
     * once its name is added here.
     */
    private static final String[] LAYOUTS = {
            "activity_block", "activity_confirm_edits", "activity_highly_thanked", "activity_introduction",
            "activity_invite", "activity_login_phone", "activity_new_conversation", "activity_new_onboarding",
            "activity_onboarding", "activity_onboarding_roles", "activity_overlay", "activity_private_conversation",
            "activity_private_conversation_compose", "activity_profile_edit", "activity_secret_code",
            "activity_settings", "activity_share", "activity_splash", "activity_super_thanks", "activity_webview",
            "dialog_bottom_sheet", "dialog_forced_upgrade", "dialog_forced_upgrade_full",
            "dialog_forced_upgrade_full_item", "dialog_forced_upgrade_item", "dialog_share_bottom",
            "fragment_comment", "fragment_comment_header", "fragment_comment_item", "fragment_my_comments",
            "fragment_my_posts", "fragment_onboarding_fields", "fragment_onboarding_fields_card",
            "fragment_onboarding_fields_footer", "fragment_onboarding_fields_header", "fragment_onboarding_fields_item",
            "fragment_onboarding_intro", "fragment_onboarding_roles", "fragment_onboarding_roles_chip",
            "fragment_onboarding_roles_chip_row", "fragment_onboarding_title", "fragment_onboarding_title_header",
            "fragment_onboarding_title_item", "fragment_onboarding_work_status",
            "fragment_onboarding_work_status_header", "fragment_onboarding_work_status_item",
            "fragment_phone_number_login", "fragment_profile", "fragment_secret_code", "placeholder_empty",
            "placeholder_progress", "toolbar", "toolbar_transparent", "view_conversation_item", "view_keyboard",
            "view_listview_footer", "view_share",
    };

    /**
     * The "{0}" pattern labels each case in reports with its layout name, so a failure points
     * straight at the layout.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        List<Object[]> list = new ArrayList<>();
        for (String layout : LAYOUTS) {
            // Each parameter array holds exactly one element because the constructor takes a
            // single String.
            list.add(new Object[]{layout});
        }
        return list;
    }

    private final String layout;

    public BindingLayoutsTest(String layout) {
        this.layout = layout;
    }

    @Test
    public void inflatesIntoItsBindingWithEveryField() throws Exception {
        // The AppCompat theme supplies the theme attributes that AppCompat widgets in these
        // layouts resolve while inflating.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        // The activities' <fragment> elements are stood in for by empty frames: this inflater has
        // no FragmentActivity behind it.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // The factory is set on a clone because a LayoutInflater accepts a factory only once.
        // Setting it on the shared inflater from the context could throw IllegalStateException if
        // one is already set.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                // Returning null for every other tag leaves it to normal inflation, so only
                // fragment tags are replaced.
                return "fragment".equals(name) ? new FrameLayout(c) : null;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                // The one-argument callback routes to the two-argument form with no parent, so
                // both entry points behave the same.
                return onCreateView(null, name, c, attrs);
            }
        });
        // The field is static, so get uses a null receiver. getInt unboxes the generated int id.
        int id = R.layout.class.getField(layout).getInt(null);

        // The parent frame is passed with attachToRoot false: the root's layout params are built
        // for a FrameLayout, but the root stays detached.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);

        StringBuilder name = new StringBuilder();
        // Each underscore-separated part is capitalized, for example "activity_login_phone"
        // becomes "ActivityLoginPhone", which then gains the "Binding" suffix. A name with an
        // empty part, such as a double underscore, would throw at charAt(0).
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        assertEquals(name + "Binding", binding.getClass().getSimpleName());
        // assertSame requires the exact instance, not just an equal one, to be found back from the
        // root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // getFields returns public fields only, inherited ones included. Fields of other types are
        // skipped by the check below.
        for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType())
                    || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                // The field name is the assertion message, so a failure names the view or include
                // that was not found.
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }
}
