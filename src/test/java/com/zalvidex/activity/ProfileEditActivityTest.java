/*
 * Checks that the profile edit screen starts the right editor for each row and shows what those
 * editors save. The test signs a member in and fetches their dashboard through UserApi. It builds
 * the screen from that dashboard, taps each row to check which onboarding editor it starts, and
 * then feeds back results as if the editors had returned. The status editor replies with a changed
 * dashboard, while the title editor replies with nothing and the new title sits only in
 * AppPreferences. The test ends by checking the rows and the result the screen itself hands back.
 */
package com.zalvidex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.action.ProfileSection;
import com.zalvidex.api.UserApi;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.WorkStatusEntity;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

/** The profile's edit hub: its rows open the onboarding editors, and what they save comes back. */
public class ProfileEditActivityTest extends BackendTestCase {

    /**
     * One application context serves the preferences, the API call and the screen's intent, so
     * they all share the same stored preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ProfileEditActivity activity;

    /**
     * Reads the shown text of a row's label, so the cast fails if the id is not a TextView.
     */
    private String row(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row; the editor it starts for a result, after checking it edits that section. */
    private Intent tap(int row, ProfileSection section) {
        activity.findViewById(row).performClick();
        // getNextStartedActivityForResult removes the intent it returns, so each tap checks only
        // the editor its own click started. The returned intent is kept so a result can later be
        // matched to that request.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OnboardingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(section, started.intent.getSerializableExtra("argument_edit"));
        return started.intent;
    }

    @Test
    public void rowsOpenTheirEditorsAndWhatTheySaveComesBack() throws Exception {
        signIn(MEMBER_PHONE);
        AppPreferences prefs = new AppPreferences(app);
        AtomicReference<DashboardEntity> reply = new AtomicReference<>();
        // The error callback is null, so a failed fetch never sets reply and the wait below gives
        // up instead of going on with no dashboard.
        UserApi.fetchDashboard("/api/dashboard", prefs.getSessionToken(), app, "test", reply::set, null);
        waitUntil("the dashboard", () -> reply.get() != null);
        DashboardEntity dashboard = reply.get();
        // The title is put in the preferences before the screen is built, because the job row
        // shows the title from there. The later "Teacher" check relies on the same source.
        prefs.setTitle(dashboard.getProfile().getTitle().getName());

        activity = Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditActivity.createIntent(app, dashboard)).setup().get();
        assertEquals("Registered Nurse", row(R.id.activity_profile_edit_job_title));
        assertEquals("Employed", row(R.id.activity_profile_edit_status_title));
        assertEquals("Nursing", row(R.id.activity_profile_edit_roles_title));

        // The taps must stay in this order with nothing started in between, since each tap takes
        // the next started activity off the queue.
        Intent title = tap(R.id.activity_profile_edit_job, ProfileSection.TITLE);
        Intent status = tap(R.id.activity_profile_edit_status, ProfileSection.STATUS);
        assertEquals("Employed", ((DashboardEntity) status.getParcelableExtra("argument_dashboard"))
                .getProfile().getWorkStatus().getName());
        tap(R.id.activity_profile_edit_roles, ProfileSection.FIELDS);

        // The status editor answers with the updated dashboard, the title editor through the
        // preferences alone.
        WorkStatusEntity student = new WorkStatusEntity();
        student.setName("Student");
        dashboard.getProfile().setWorkStatus(student);
        // receiveResult needs the intent the editor was started with, so the result reaches the
        // status request. Its extra carries the dashboard with the status changed to "Student".
        shadowOf(activity).receiveResult(status, Activity.RESULT_OK, new Intent().putExtra("argument_dashboard", dashboard));
        prefs.setTitle("Teacher");
        // A null data intent models the title editor, which reports only through the "Teacher"
        // value saved just before.
        shadowOf(activity).receiveResult(title, Activity.RESULT_OK, null);

        assertEquals("Teacher", row(R.id.activity_profile_edit_job_title));
        assertEquals("Student", row(R.id.activity_profile_edit_status_title));
        // The screen sets RESULT_OK on itself and passes the updated dashboard back to whatever
        // opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Student", ((DashboardEntity) shadowOf(activity).getResultIntent()
                .getParcelableExtra("argument_dashboard")).getProfile().getWorkStatus().getName());
    }
}
