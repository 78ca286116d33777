/*
 * Robolectric tests of saving a post as an image. One goes through the post screen's share sheet
 * into ShareActivity and expects a PNG in the public Pictures directory. The other starts
 * ShareActivity directly with SDK_INT set to Android 9, explains storage access, denies it and
 * expects no file. restoreSdk puts the real SDK_INT back after each test.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.zalvidex.R;
import com.zalvidex.activity.ShareActivity;
import com.zalvidex.dialog.ShareSheetDialog;
import com.zalvidex.dialog.StoragePermissionDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * Saving a post as a picture from the post screen's share sheet.
 */
public class ShareImageTest extends CommentScreenCase {

    /**
     * Read when the test instance is built, before any test changes it; JUnit builds a fresh
     * instance for each test.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        // SDK_INT is a static field, so without this a changed value would carry over into later
        // tests in the same JVM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private static File[] pictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the directory does not exist, as before anything is saved, and
        // that is counted as no files.
        return files == null ? new File[0] : files;
    }

    /** Opens the first post and picks "save to gallery" in its share sheet; the started screen. */
    private ShareActivity saveFromPostScreen() throws Exception {
        openPost(0, OTHERS_COMMENT);
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // Idles so the share sheet dialog fragment is committed and its view can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShareSheetDialog.TAG);
        sheet.getDialog().findViewById(R.id.dialog_share_bottom_save).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so the share screen is built from it by
        // hand.
        return Robolectric.buildActivity(ShareActivity.class, started).setup().get();
    }

    @Test
    public void thePostIsSavedAsAPicture() throws Exception {
        ShareActivity share = saveFromPostScreen();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(share.isFinishing());
        assertEquals(share.getString(R.string.activity_share_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(1, pictures().length);
        assertTrue(pictures()[0].getName().endsWith(".png"));
        assertTrue(pictures()[0].length() > 0);
    }

    @Test
    public void storageAccessIsExplainedAndWithoutItNothingIsSaved() throws Exception {
        // Makes ShareActivity behave as on Android 9, where the test expects it to ask at run time
        // for WRITE_EXTERNAL_STORAGE.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        openPost(0, OTHERS_COMMENT);
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class,
                ShareActivity.createIntent(activity, fragment.conversations.get(0)));
        // Set before setup(), so that on creation the activity sees a rationale is due and shows
        // StoragePermissionDialog before asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ShareActivity share = controller.setup().get();

        DialogFragment explanation = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag(StoragePermissionDialog.TAG);
        // Dismissing the explanation goes on to the real permission request, which the shadow
        // records instead of showing.
        explanation.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(share).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Answering the recorded request with PERMISSION_DENIED must finish the activity with the
        // denied toast and leave Pictures empty.
        share.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(share.isFinishing());
        assertEquals(share.getString(R.string.activity_share_permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pictures().length);
    }
}
