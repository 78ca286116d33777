/*
 * Walks onboarding through OnboardingActivity in Robolectric against the backend: the welcome
 * step, job title, career fields with a separate roles screen, and work status. It then covers an
 * existing member's re-onboarding and edits, followed by the error paths. Steps are fragments
 * swapped into one container; step() reads the current one, and waitForStep polls until it has the
 * wanted type and a view. The helpers build on one another, from atTitle to atFields to
 * openSubField and chooseRole, so each test starts at the step it checks. Results are checked on
 * the screens and by reading back the setup, the dashboard and the saved preferences.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvidex.BackendTestCase;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.ConfirmEditsActivity;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.activity.NewOnboardingActivity;
import com.zalvidex.activity.OnboardingActivity;
import com.zalvidex.activity.OnboardingRolesActivity;
import com.zalvidex.activity.SplashActivity;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Onboarding against the backend stand-in: a new person one test a step, an existing person's
 * re-onboarding and profile edits, then the error paths these screens handle.
 */
public class OnboardingTest extends BackendTestCase {

    /**
     * A number signed in without join. atTitle keeps signIn's result for it as the setup URL.
     */
    private static final String NEW_PHONE = "15550100777";
    /** The member whom the stand-in's seed asks to re-onboard. */
    private static final String RE_ONBOARDING_PHONE = "15550100002";

    /**
     * Application context, used for intents, strings, preferences and the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<OnboardingActivity> controller;
    private OnboardingActivity activity;
    /**
     * Set only in atTitle, so setup() can be used only after it.
     */
    private String setupUrl;

    @Before
    public void videoPlays() {
        // Runs before each test and gives every media source an empty MediaInfo, so
        // ShadowMediaPlayer has information for the welcome video's source and can prepare it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private Fragment step() {
        // The current step is whichever fragment occupies the onboarding content container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_onboarding_content);
    }

    private <T extends Fragment> T waitForStep(Class<T> type) {
        // A view is also required, so a step fragment that was added but not yet created does not
        // count as reached.
        waitUntil(type.getSimpleName(), () -> type.isInstance(step()) && step().getView() != null);
        return type.cast(step());
    }

    private static void idleFor(int ms) {
        // Advances the paused main looper's clock by ms, running the delayed tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void open(Intent intent) {
        // setup() takes the activity to resume. The controller is kept so a test can recreate the
        // activity.
        controller = Robolectric.buildActivity(OnboardingActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Signs a new person in and opens onboarding; the welcome hands over after 6 seconds. */
    private TitleFragment atTitle() throws Exception {
        // signIn's result is kept as the URL that setup() reads back.
        setupUrl = signIn(NEW_PHONE);
        open(OnboardingActivity.createIntent(app));
        idleFor(6000);
        return waitForStep(TitleFragment.class);
    }

    private static void submit(TitleFragment title, String text) {
        title.binding.input.setText(text);
        // Sends IME_ACTION_DONE to the field, as pressing done on the keyboard would.
        title.binding.input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void waitForReply(TitleFragment title) {
        // The wait ends once the frame is GONE. The tests with an empty or offline title expect it
        // GONE when no search starts, so call this only after a search has begun.
        waitUntil("the title reply", () -> title.binding.frame.getVisibility() == View.GONE);
    }

    private OnboardingFieldsFragment atFields() throws Exception {
        // Submitting "Teacher" moves on to the fields step. The wait then lasts until the career
        // fields have loaded, so clicks find them.
        submit(atTitle(), "Teacher");
        OnboardingFieldsFragment fields = waitForStep(OnboardingFieldsFragment.class);
        waitUntil("the career fields", () -> !fields.fields.isEmpty());
        return fields;
    }

    /** Taps a sub-field; the roles screen is asked for once its roles are loaded. */
    private Intent openSubField(OnboardingFieldsFragment fields, String name) {
        // A short idle lets the list bind its rows before searching them by text.
        idleFor(100);
        click(fields.binding.fieldsRecycler, name);
        // The roles screen is started for a result. Robolectric also queues that start among plain
        // started activities, so taking it out here stops later peeks, such as the wait for the
        // main screen, from seeing it.
        waitUntil("the roles screen", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Chooses the role on the roles screen and hands its result back to the fields step. */
    private void chooseRole(Intent rolesIntent, String role) {
        OnboardingRolesActivity roles = Robolectric.buildActivity(OnboardingRolesActivity.class, rolesIntent)
                .setup().get();
        // One second of looper time lets the roles screen load its roles before a role is clicked
        // by name.
        idleFor(1000);
        click(roles.findViewById(android.R.id.content), role);
        roles.findViewById(R.id.fragment_onboarding_roles_next).performClick();
        // Each poll advances the clock by 50 ms, so the delayed work after next can finish the
        // roles screen.
        waitUntil("the saved roles", () -> {
            idleFor(50);
            return roles.isFinishing();
        });
        // Hands the roles screen's result code and intent back to onboarding, as the system would
        // on return.
        shadowOf(activity).receiveResult(rolesIntent, shadowOf(roles).getResultCode(),
                shadowOf(roles).getResultIntent());
    }

    private JsonObject setup() throws Exception {
        return get(setupUrl, "setup");
    }

    /** Clicks the clickable view around the text shown under root. */
    private static void click(View root, String text) {
        // Walks up from the matched text to the first clickable ancestor, such as a list row. If
        // the text is absent, find returns null and the test fails here.
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // The search is depth first and returns the first match in child order. contentEquals
        // compares against any CharSequence, so styled text matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** Takes the network away; returns the one there was. */
    private NetworkInfo goOffline() {
        // The current network is saved before it is removed, so offlineWelcomeOffersARetry can put
        // it back.
        NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        connectivity().setActiveNetworkInfo(null);
        return online;
    }

    // ---- the steps ----

    @Test
    public void welcomeLoadsTheSetupAndMovesOnToTheJobTitle() throws Exception {
        TitleFragment title = atTitle();
        // The welcome step passed the loaded setup on, and its profile URL is the setup URL plus
        // "/profile".
        assertEquals(setupUrl + "/profile", title.setupEntity.getCreateProfileUrl());
    }

    @Test
    public void theSuggestionsStayWhenTheScreenTurns() throws Exception {
        submit(atTitle(), "Software");
        waitForReply((TitleFragment) step());
        // recreate() rebuilds the activity as a rotation would. The activity field is replaced
        // because step() reads from it.
        activity = controller.recreate().get();
        TitleFragment title = waitForStep(TitleFragment.class);
        idleFor(100);
        // The suggestions survived the rebuild. The title is then chosen and saved from the
        // restored list.
        assertEquals(View.VISIBLE, title.binding.suggested.getVisibility());
        click(title.binding.recycler, "Software Architect");
        title.binding.done.performClick();
        waitForStep(OnboardingFieldsFragment.class);
        assertEquals("Software Architect", setup().getAsJsonObject("title").get("name").getAsString());
    }

    @Test
    public void searchedTitleIsChosenFromTheSuggestions() throws Exception {
        TitleFragment title = atTitle();
        submit(title, "Software");
        waitForReply(title);
        assertEquals(View.VISIBLE, title.binding.suggested.getVisibility());
        idleFor(100);
        click(title.binding.recycler, "Software Architect");
        title.binding.done.performClick();
        waitForStep(OnboardingFieldsFragment.class);
        assertEquals("Software Architect", setup().getAsJsonObject("title").get("name").getAsString());
    }

    @Test
    public void typingAgainDropsTheLastSearch() throws Exception {
        TitleFragment title = atTitle();
        submit(title, "Software");
        waitForReply(title);
        idleFor(100);
        click(title.binding.recycler, "Software Architect");
        // Appending even one character edits the text. This must clear the chosen title and hide
        // both the suggestions and the done bar.
        title.binding.input.append("s");
        assertNull(title.selectedTitle);
        assertEquals(View.GONE, title.binding.suggested.getVisibility());
        assertEquals(View.GONE, title.binding.done.getVisibility());
    }

    @Test
    public void unknownTitleIsCreatedAsOnesOwn() throws Exception {
        TitleFragment title = atTitle();
        submit(title, "Dog Walker");
        waitForReply(title);
        // A title with no match is offered as one's own, and choosing it saves it under exactly
        // the typed name.
        assertEquals(app.getString(R.string.fragment_onboarding_titles_my_title), title.binding.doneTitle.getText().toString());
        title.binding.done.performClick();
        waitForStep(OnboardingFieldsFragment.class);
        assertEquals("Dog Walker", setup().getAsJsonObject("title").get("name").getAsString());
    }

    @Test
    public void choosingASubFieldLoadsItsRolesForTheRolesScreen() throws Exception {
        OnboardingFieldsFragment fields = atFields();
        // Next stays hidden until a role has been chosen.
        assertEquals(View.GONE, fields.binding.nextButton.getVisibility());
        Intent roles = openSubField(fields, "Medical care");
        assertEquals(OnboardingRolesActivity.class.getName(), roles.getComponent().getClassName());
        // The tapped sub-field now holds its three roles from the backend before the roles screen
        // opens.
        assertEquals(3, fields.selectedSubField.getRoles().size());
    }

    @Test
    public void chosenRoleIsSavedOnTheSetupAndShowsNext() throws Exception {
        OnboardingFieldsFragment fields = atFields();
        chooseRole(openSubField(fields, "Medical care"), "Nursing");
        // Next appears once the result comes back, and the setup holds the chosen sub-field and
        // role as the first entries of their arrays.
        assertEquals(View.VISIBLE, fields.binding.nextButton.getVisibility());
        JsonObject setup = setup();
        assertEquals("Medical care", setup.getAsJsonArray("career-subfields").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Nursing", setup.getAsJsonArray("career-roles").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void workStatusCreatesTheProfileAndOpensTheMainScreen() throws Exception {
        OnboardingFieldsFragment fields = atFields();
        chooseRole(openSubField(fields, "Medical care"), "Nursing");
        // From work status, tapping a status is enough to finish; no continue press is needed on
        // this path.
        fields.binding.nextButton.performClick();
        WorkStatusFragment status = waitForStep(WorkStatusFragment.class);
        waitUntil("the work statuses", () -> !status.workStatuses.isEmpty());
        idleFor(100);
        click(status.binding.workStatusList, "Employed");
        waitUntil("the main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppPreferences prefs = new AppPreferences(app);
        // Once the profile exists, the saved setup URL is cleared and the title kept locally. The
        // dashboard reflects the title, the status and the one chosen role.
        assertNull(prefs.getSetupUrl());
        assertEquals("Teacher", prefs.getTitle());
        JsonObject profile = get("/api/dashboard", "dashboard").getAsJsonObject("profile");
        assertEquals("Teacher", profile.getAsJsonObject("title").get("name").getAsString());
        assertEquals("Employed", profile.getAsJsonObject("work-status").get("name").getAsString());
        assertEquals(1, profile.getAsJsonArray("career-roles").size());
    }

    // ---- an existing person ----

    /** Starts the app from the launcher; the screen the splash goes on to. */
    private Intent startFromLauncher() {
        // The launcher path through SplashActivity, which reads the session and picks the next
        // screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aMemberAskedToReOnboardGoesThroughItOnceFromTheLauncher() throws Exception {
        signIn(RE_ONBOARDING_PHONE);
        Intent next = startFromLauncher();
        // A member asked to re-onboard first sees NewOnboardingActivity, which finishes and starts
        // onboarding when continue is pressed.
        assertEquals(NewOnboardingActivity.class.getName(), next.getComponent().getClassName());
        NewOnboardingActivity announcement = Robolectric.buildActivity(NewOnboardingActivity.class, next).setup().get();
        announcement.findViewById(R.id.activity_new_onboarding_continue).performClick();
        assertTrue(announcement.isFinishing());
        open(shadowOf(announcement).getNextStartedActivity());
        idleFor(6000);
        TitleFragment title = waitForStep(TitleFragment.class);
        // The title step opens prefilled with the member's existing title.
        assertEquals("Software Engineer", title.binding.input.getText().toString());

        submit(title, "Teacher");
        OnboardingFieldsFragment fields = waitForStep(OnboardingFieldsFragment.class);
        // The member's existing fields arrive preselected, so next can be pressed without choosing
        // a role.
        waitUntil("the chosen fields", () -> fields.hasSelectedField);
        fields.binding.nextButton.performClick();
        WorkStatusFragment status = waitForStep(WorkStatusFragment.class);
        waitUntil("the work statuses", () -> !status.workStatuses.isEmpty());
        idleFor(100);
        click(status.binding.workStatusList, "Self-employed");
        waitUntil("the main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject profile = get("/api/dashboard", "dashboard").getAsJsonObject("profile");
        assertEquals("Teacher", profile.getAsJsonObject("title").get("name").getAsString());
        assertEquals("Self-employed", profile.getAsJsonObject("work-status").get("name").getAsString());
        // The next start is a new process, which fetches the session again.
        BetterCompanyApplication.getInstance().clearSession();
        // After re-onboarding, a fresh launch goes straight to MainActivity, so the request is
        // answered only once.
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }

    @Test
    public void editedTitleIsSavedOnTheProfile() throws Exception {
        signIn(MEMBER_PHONE);
        // The title saved locally is what the editor shows at start.
        new AppPreferences(app).setTitle("Registered Nurse");
        open(OnboardingActivity.createEditTitleIntent(app));
        TitleFragment title = waitForStep(TitleFragment.class);
        assertEquals("Registered Nurse", title.binding.input.getText().toString());
        submit(title, "Teacher");
        // The edit screen finishes with RESULT_OK once the new title is saved, both locally and on
        // the profile.
        waitUntil("the saved title", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Teacher", new AppPreferences(app).getTitle());
        assertEquals("Teacher", get("/api/dashboard", "dashboard").getAsJsonObject("profile")
                .getAsJsonObject("title").get("name").getAsString());
    }

    @Test
    public void editedWorkStatusIsSavedOnTheProfile() throws Exception {
        signIn(MEMBER_PHONE);
        // The dashboard JSON is parsed with Gson into the entity that the edit intent takes.
        DashboardEntity dashboard = new Gson().fromJson(get("/api/dashboard", "dashboard"), DashboardEntity.class);
        open(OnboardingActivity.createEditStatusIntent(app, dashboard));
        WorkStatusFragment status = waitForStep(WorkStatusFragment.class);
        waitUntil("the work statuses", () -> !status.workStatuses.isEmpty());
        idleFor(100);
        click(status.binding.workStatusList, "Student");
        status.binding.continueButton.performClick();
        waitUntil("the saved work status", activity::isFinishing);
        // The result intent carries the updated dashboard, so the caller sees the new status
        // without fetching it again.
        DashboardEntity result = shadowOf(activity).getResultIntent().getParcelableExtra("argument_dashboard");
        assertEquals("Student", result.getProfile().getWorkStatus().getName());
        assertEquals("Student", get("/api/dashboard", "dashboard").getAsJsonObject("profile")
                .getAsJsonObject("work-status").get("name").getAsString());
    }

    @Test
    public void editedFieldsAreConfirmedAndTheEditorCloses() throws Exception {
        signIn(MEMBER_PHONE);
        open(OnboardingActivity.createEditFieldsIntent(app, null));
        OnboardingFieldsFragment fields = waitForStep(OnboardingFieldsFragment.class);
        waitUntil("the chosen fields", () -> fields.hasSelectedField);
        fields.binding.nextButton.performClick();
        // next starts ConfirmEditsActivity for a result. Its continue button finishes with
        // RESULT_OK, and feeding that result back must close the editor.
        Intent confirm = shadowOf(activity).getNextStartedActivityForResult().intent;
        ConfirmEditsActivity confirmation = Robolectric.buildActivity(ConfirmEditsActivity.class, confirm)
                .setup().get();
        confirmation.findViewById(R.id.activity_confirm_edits_continue).performClick();
        assertTrue(confirmation.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    // ---- error paths ----

    @Test
    public void emptyTitleIsNotSearched() throws Exception {
        TitleFragment title = atTitle();
        submit(title, "");
        // An empty title shows a toast and starts no search, so the reply frame stays GONE.
        assertEquals(app.getString(R.string.fragment_onboarding_job_fill), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, title.binding.frame.getVisibility());
    }

    @Test
    public void bannedTitleShowsTheRedBarAndIsNotSaved() throws Exception {
        TitleFragment title = atTitle();
        submit(title, "Administrator");
        waitForReply(title);
        assertEquals(app.getString(R.string.fragment_onboarding_titles_not_allowed), title.binding.doneTitle.getText().toString());
        // A banned title shows the not-allowed text. The done bar gets no click listener, so it
        // cannot be saved, and the setup has no title.
        assertFalse(title.binding.done.hasOnClickListeners());
        assertFalse(setup().has("title"));
    }

    @Test
    public void offlineTitleSearchSaysSo() throws Exception {
        TitleFragment title = atTitle();
        // The network is taken away after the welcome step, so only the title search sees it
        // missing.
        goOffline();
        submit(title, "Teacher");
        assertEquals(app.getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, title.binding.frame.getVisibility());
    }

    @Test
    public void offlineWelcomeOffersARetry() throws Exception {
        signIn(NEW_PHONE);
        // The welcome step's setup load fails offline and shows the retry dialog. The network is
        // restored before retry, so the second load succeeds and the title step follows.
        NetworkInfo online = goOffline();
        open(OnboardingActivity.createIntent(app));
        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ErrorDialogFragment.TAG);
        connectivity().setActiveNetworkInfo(online);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleFor(6000);
        waitForStep(TitleFragment.class);
    }

    @Test
    public void welcomeStaysAndSaysSoWhenTheServerRefusesTheSetup() throws Exception {
        signIn(NEW_PHONE);
        // The saved setup URL points at a path the server refuses, so loading the setup fails with
        // a toast.
        new AppPreferences(app).setSetupUrl("/api/setups/gone");
        open(OnboardingActivity.createIntent(app));
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // Even after the welcome's six seconds, the step stays on OnboardingIntroFragment.
        idleFor(6000);
        assertTrue(step() instanceof OnboardingIntroFragment);
    }

    @Test
    public void unchangedRolesLeaveWithoutSaving() throws Exception {
        Intent intent = openSubField(atFields(), "Medical care");
        OnboardingRolesActivity roles = Robolectric.buildActivity(OnboardingRolesActivity.class, intent)
                .setup().get();
        idleFor(1000);
        // Pressing next without choosing a role finishes the roles screen, and no sub-field is
        // saved on the setup.
        roles.findViewById(R.id.fragment_onboarding_roles_next).performClick();
        idleFor(1000);
        assertTrue(roles.isFinishing());
        assertEquals(0, setup().getAsJsonArray("career-subfields").size());
    }
}
