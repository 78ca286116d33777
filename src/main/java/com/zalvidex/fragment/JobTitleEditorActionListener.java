/*
 * Handles the keyboard Done action on the title input. It logs a submit analytics hit tagged by
 * mode, then checks the text in this order: not empty, allowed characters, at most 256 characters.
 * Each failed check shows a short toast and sends nothing. Text that passes is stored as the
 * fragment's jobTitle and searched through createTitle, whose result reaches handleTitleList.
 */
package com.zalvidex.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvidex.R;
import com.zalvidex.util.AnalyticsTracker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

class JobTitleEditorActionListener implements TextView.OnEditorActionListener {
    final TitleFragment fragment;

    JobTitleEditorActionListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView v,
                                  final int actionId,
                                  final KeyEvent event) {
        // The binding is null after onDestroyView; the event is then reported as handled without
        // touching any view.
        if (null != fragment.binding) {
            // Other IME actions return false, so the editor's own handling still runs for them.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                //Analytics
                if(fragment.setupEntity != null){
                    // In onboarding (setupEntity set) the hit is tagged onboarding-title;
                    // otherwise it is tagged edit-title.
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("location", "onboarding-title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackHit(fragment.getActivity(), "submit", jsonObj);
                }else{
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("location", "edit-title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.trackHit(fragment.getActivity(), "submit", jsonObj);
                }

                // Empty text takes the fill-in toast branch below, so the pattern never has to
                // reject an empty string.
                if (!fragment.binding.input.getText().toString().isEmpty()) {

                    //Check if string is valid here before sending it!
                    String jobTitleExpression = "[A-Za-z .,&]*";
                    // Only ASCII letters, space, period, comma and ampersand are allowed. For
                    // example, "R&D Lead" matches, while "C++ Dev" or "Dev2" shows the characters
                    // toast.
                    Pattern jobTitlePattern = Pattern.compile(jobTitleExpression);
                    Matcher jobTitleMatcher = jobTitlePattern.matcher(fragment.binding.input.getText().toString());
                    if (!jobTitleMatcher.matches())
                    {
                        Toast.makeText(fragment.getActivity(), R.string.fragment_onboarding_job_characters,
                            Toast.LENGTH_SHORT).show();
                    }else
                    {
                        // length() counts UTF-16 chars: 256 passes and 257 shows the too-long
                        // toast.
                        if(fragment.binding.input.getText().toString().length()>256){
                            Toast.makeText(fragment.getActivity(), R.string.fragment_onboarding_job_long,
                                Toast.LENGTH_SHORT).show();
                        }else {
                            // jobTitle keeps this exact text, so ContinueClickListener or
                            // ThisIsMyTitleClickListener can post it later if no suggestion is
                            // chosen.
                            fragment.jobTitle = fragment.binding.input.getText().toString();
                            fragment.createTitle(fragment.binding.input.getText().toString());
                        }
                    }

                }
                else {
                    Toast.makeText(fragment.getActivity(), R.string.fragment_onboarding_job_fill,
                        Toast.LENGTH_SHORT).show();
                }
                // Done is reported as handled for every outcome, including rejected input.
                return true;
            }
            return false;
        }
        return true;
    }
}
