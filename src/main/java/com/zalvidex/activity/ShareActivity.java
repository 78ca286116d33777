package com.zalvidex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityShareBinding;
import com.zalvidex.dialog.StoragePermissionDialog;
import com.zalvidex.dialog.StoragePermissionListener;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws one post as a card and saves it as a picture in the gallery, then closes. Before Android
 * 10 that needs the storage permission, which is asked for first; a refusal closes the screen with
 * nothing saved.
 */
public class ShareActivity extends AppCompatActivity implements StoragePermissionListener {

    private static final int PERMISSIONS_REQUEST_STORAGE = 88;

    ActivityShareBinding binding;

    public static Intent createIntent(Context context, ConversationDetailEntity conversation) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("argument_conversation", conversation);
        return intent;
    }

    public static Intent newIntent(Context context, ConversationDetailEntity conversation) {
        return createIntent(context, conversation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);

        ConversationDetailEntity conversation = getIntent().getParcelableExtra("argument_conversation");
        binding.share.message.setText(conversation.getContent());
        binding.share.author.setText(conversation.getInitiator().getTitle());

        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The card is drawn once it has been laid out.
                binding.share.rootLayout.post(new SaveImageRunnable(this));
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                StoragePermissionDialog.newInstance().show(getSupportFragmentManager(), StoragePermissionDialog.TAG);
            } else {
                requestStoragePermission();
            }
        }
    }

    @Override
    public void onDismissed() {
        requestStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                Toast.makeText(this, R.string.activity_share_permission_denied, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSIONS_REQUEST_STORAGE);
    }

    /**
     * Saves the laid-out card as a PNG in the shared pictures folder and lets the gallery know.
     */
    final void saveImage() {
        View card = binding.share.rootLayout;
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));

        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, "post_" + System.currentTimeMillis() + ".png");
        try {
            folder.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()},
                    new String[]{"image/png"}, null);
            Toast.makeText(this, R.string.activity_share_saved, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Logger.logException("ShareActivity", "saveImage()", e);
            Toast.makeText(this, R.string.global_error_generic, Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
