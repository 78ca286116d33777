/*
 * BroadcastReceiver tied to a SecretCodeFragment that fills the code field from the "code" extra
 * of a SECRET_CODE broadcast.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvidex.util.Logger;

class SecretCodeReceiver extends BroadcastReceiver{

    final SecretCodeFragment fragment;

    SecretCodeReceiver(final SecretCodeFragment fragment){

        super();

        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Only the SECRET_CODE action is handled. Its "code" extra replaces whatever binding.code
        // currently holds.
        if (intent.getAction().equals("com.zalvidex.broadcast.SECRET_CODE")) {
            // If the extras lack "code", this yields null, which setText displays as an empty
            // field.
            String code = intent.getExtras().getString("code");

            Logger.logMessage("SecretCodeActivity.onReceive()");

            fragment.binding.code.setText(code);
        }
    }

}
