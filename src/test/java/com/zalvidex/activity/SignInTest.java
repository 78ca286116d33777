/*
 * Drives the introduction, phone number and code screens as a user would, against the test
 * backend. The setup before each test recreates what the splash leaves on a fresh install: a
 * stored device id, a handle token from POST /api/handles, and the root fetched through RootApi.
 * Each screen is launched from the intent the previous one started. Digits are entered on the
 * on-screen keypad, and submit is pressed with real touch events. The tests cover a new person
 * reaching onboarding, a member reaching the main screen, a wrong code and a resend, an empty
 * number, and the terms and privacy links.
 */
package com.zalvidex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.api.RootApi;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** The introduction, phone number and code screens against the backend stand-in. */
public class SignInTest extends BackendTestCase {

    /**
     * A number the tests use as a new person, as opposed to MEMBER_PHONE.
     */
    private static final String NEW_PHONE = "15550123456";
    /**
     * Keypad button ids indexed by the digit they enter.
     */
    private static final int[] KEYS = {R.id.view_keyboard_0, R.id.view_keyboard_1, R.id.view_keyboard_2,
            R.id.view_keyboard_3, R.id.view_keyboard_4, R.id.view_keyboard_5, R.id.view_keyboard_6,
            R.id.view_keyboard_7, R.id.view_keyboard_8, R.id.view_keyboard_9};

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(context);
    /**
     * Fetched before each test and handed to the screens' createIntent.
     */
    private RootEntity root;

    /** What the splash leaves behind on a fresh install: a device id, a handle and the root. */
    @Before
    public void freshInstall() throws Exception {
        prefs.setDeviceId(DEVICE_ID);
        JsonObject device = new JsonObject();
        device.addProperty("device-id", DEVICE_ID);
        // Registers the device with the backend and stores the handle token it answers with.
        prefs.setHandleToken(send("POST", "/api/handles", "origin-code", device, null).body.get("handle-token").getAsString());
        AtomicReference<RootEntity> reply = new AtomicReference<>();
        // The error callback is null, so a failed root fetch shows up only as a timeout of the
        // wait below.
        RootApi.fetchRoot(reply::set, null, context, "test");
        waitUntil("the root", () -> reply.get() != null);
        root = reply.get();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent nextScreen(Activity activity) {
        // Waits for a started intent with peek, which leaves the queue alone, then removes it with
        // get.
        waitUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            // Subtracting '0' turns a digit character into its index: '7' gives 7. Any character
            // outside '0' to '9' gives an index outside the array and throws.
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    /** A finger's tap, which a disabled view ignores. */
    private static void tap(View view) {
        // performClick would run the click listener even on a disabled view. A down and up touch
        // pair at (1,1) goes through the view's own touch handling, which skips disabled views.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The click after ACTION_UP is posted to the main looper, so idling runs it before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the introduction's Get started over the phone number to the code screen. */
    private SecretCodeActivity codeScreenFor(String phone) {
        // The introduction's Get started leads to the phone screen, and the intent it started is
        // used to launch that screen.
        IntroductionActivity intro = launch(IntroductionActivity.class, IntroductionActivity.createIntent(context, root));
        intro.findViewById(R.id.activity_introduction_get_started).performClick();
        PhoneNumberLoginActivity login = launch(PhoneNumberLoginActivity.class, nextScreen(intro));
        type(login, phone);
        tap(login.findViewById(R.id.fragment_phone_login_submit));
        Intent codeIntent = nextScreen(login);
        // The code screen must receive the phone number that was typed.
        assertEquals(phone, codeIntent.getStringExtra("argument_phone_number"));
        return launch(SecretCodeActivity.class, codeIntent);
    }

    private static String signIn(SecretCodeActivity screen, String code) {
        type(screen, code);
        tap(screen.findViewById(R.id.fragment_secret_code_submit));
        // Returns only the class name of the screen started after the code, so callers compare it
        // with the expected activity.
        return nextScreen(screen).getComponent().getClassName();
    }

    @Test
    public void newPersonSignsInWithTheSentCodeAndGoesToOnboarding() throws Exception {
        SecretCodeActivity screen = codeScreenFor(NEW_PHONE);

        // backend.lastCode is the code the backend sent for this number, so this is the correct
        // code.
        assertEquals(OnboardingActivity.class.getName(), signIn(screen, backend.lastCode(NEW_PHONE)));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // For a new person, the setup resource behind the stored setup URL offers a
        // create-profile-url.
        assertNotNull(get(prefs.getSetupUrl(), "setup").get("create-profile-url"));
    }

    @Test
    public void memberSignsInAndGoesToTheMainScreen() {
        SecretCodeActivity screen = codeScreenFor(MEMBER_PHONE);

        assertEquals(MainActivity.class.getName(), signIn(screen, backend.lastCode(MEMBER_PHONE)));
        assertNotNull(prefs.getSessionToken());
        assertEquals("Registered Nurse", prefs.getTitle());
    }

    @Test
    public void wrongCodeIsRefusedAndANewOneCanBeSent() {
        SecretCodeActivity screen = codeScreenFor(MEMBER_PHONE);
        String sent = backend.lastCode(MEMBER_PHONE);

        // Builds a code that differs from the sent one by adding 1, wrapping at 10000 and padding
        // to four digits. For example, "0420" becomes "0421" and "9999" becomes "0000".
        type(screen, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        tap(screen.findViewById(R.id.fragment_secret_code_submit));
        waitUntil("the wrong-code dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("That code is not the one we sent", dialog.getContentView().getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button asks for a new code, and the test waits until the backend's last
        // code for this number changes.
        waitUntil("a new code", () -> !sent.equals(backend.lastCode(MEMBER_PHONE)));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void emptyNumberSendsNothing() throws Exception {
        PhoneNumberLoginActivity login = launch(PhoneNumberLoginActivity.class,
                PhoneNumberLoginActivity.createIntent(context, root));
        View submit = login.findViewById(R.id.fragment_phone_login_submit);
        // With no number typed, submit is disabled, so this touch must start nothing. The sleep
        // gives any request that did start time to answer before the looper is idled and checked.
        tap(submit);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).peekNextStartedActivity());

        // One digit enables submit, and deleting it disables submit again.
        type(login, "5");
        assertTrue(submit.isEnabled());
        login.findViewById(R.id.fragment_login_phone_delete).performClick();
        assertFalse(submit.isEnabled());
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() {
        IntroductionActivity intro = launch(IntroductionActivity.class, IntroductionActivity.createIntent(context, root));
        TextView terms = intro.findViewById(R.id.activity_introduction_terms);
        Spanned text = (Spanned) terms.getText();
        // The first terms span is clicked directly on the label, and the intent it starts is kept
        // for the checks at the end.
        text.getSpans(0, text.length(), TermsLinkSpan.class)[0].onClick(terms);
        Intent termsPage = nextScreen(intro);
        text.getSpans(0, text.length(), PrivacyLinkSpan.class)[0].onClick(terms);
        // The privacy span starts a page whose "url" extra is the privacy address.
        assertEquals("http://www.app-site.example/privacy", nextScreen(intro).getStringExtra("url"));

        // Launches the terms page from the kept intent and checks its toolbar title and the
        // address its WebView loaded.
        WebViewActivity page = launch(WebViewActivity.class, termsPage);
        assertEquals("Terms of Use", page.getSupportActionBar().getTitle());
        WebView web = page.findViewById(R.id.fragment_web_view_webview);
        assertEquals("http://www.app-site.example/terms", shadowOf(web).getLastLoadedUrl());
    }
}
