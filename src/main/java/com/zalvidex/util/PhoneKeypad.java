/*
 * Drives an on-screen numeric keypad that writes into a TextView. bindKeys must run first: it tags
 * each key with its digit and routes its clicks here. In formatted mode, typed characters are kept
 * in digits and the display is redrawn through formatNumber after each change. Otherwise each tag
 * is appended straight to the display text and digits is never updated, so clear, backspace and
 * getPhoneNumber reflect only formatted input.
 */
package com.zalvidex.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvidex.databinding.ViewKeyboardBinding;

public class PhoneKeypad implements View.OnClickListener {
    /**
     * Raw typed characters, shared with PhoneKeypadLongClickListener, which can add a leading '+'.
     */
    String digits = "";
    private ViewKeyboardBinding binding;
    TextView display;
    private boolean formatted;

    public PhoneKeypad(Context context, ViewKeyboardBinding binding, TextView display, boolean formatted) {
        this.binding = binding;
        this.display = display;
        this.formatted = formatted;
    }

    public void bindKeys() {
        binding.key1.setTag("1");
        binding.key1.setOnClickListener(this);
        binding.key2.setTag("2");
        binding.key2.setOnClickListener(this);
        binding.key3.setTag("3");
        binding.key3.setOnClickListener(this);
        binding.key4.setTag("4");
        binding.key4.setOnClickListener(this);
        binding.key5.setTag("5");
        binding.key5.setOnClickListener(this);
        binding.key6.setTag("6");
        binding.key6.setOnClickListener(this);
        binding.key7.setTag("7");
        binding.key7.setOnClickListener(this);
        binding.key8.setTag("8");
        binding.key8.setOnClickListener(this);
        binding.key9.setTag("9");
        binding.key9.setOnClickListener(this);
        binding.key0.setTag("0");
        binding.key0.setOnClickListener(this);
        // The long-press on zero is wired only in formatted mode.
        if (formatted) binding.key0.setOnLongClickListener(new PhoneKeypadLongClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView && v.getTag() != null) {
            if (formatted) {
                // Caps input at 16 characters, counting a leading '+'; further presses are
                // ignored.
                if (digits.length() < 16) {
                    digits += (String) v.getTag();
                    display.setText(formatNumber(digits));
                }
            } else display.setText(display.getText()+(String) v.getTag());
        }
    }

    public void clear() {
        digits = "";
        display.setText(digits);
    }

    public void backspace() {
        if (digits.length() > 0) {
            digits = digits.substring(0, digits.length() - 1);
            if (digits.length() == 0) display.setText(digits); else display.setText(formatNumber(digits));
        }
    }

    public String getPhoneNumber() {
        // Drops a leading '+', so "+11234567890" returns "11234567890".
        if (digits.length() > 0 && digits.charAt(0) == '+') return digits.substring(1, digits.length()); else return digits;
    }

    /**
     * Groups the text as (3) 3-rest, or as '+' plus one digit, then (3) 3-rest. Examples: "1234"
     * gives "(123) 4", "1234567890" gives "(123) 456-7890", and "+11234567890" gives "+1 (123)
     * 456-7890". Three or fewer characters, or five or fewer with a '+', pass through unchanged.
     */
    public String formatNumber(String number) {
        if (number.length() > 0) if (number.charAt(0) == '+') {
            if (number.length() > 5 && number.length() < 9) {
                number = number.substring(0, 2) + " (" +
                        number.substring(2, 5) + ") " +
                        number.substring(5, number.length());
            } else if (number.length() > 8) {
                number = number.substring(0, 2) + " (" +
                        number.substring(2, 5) + ") " +
                        number.substring(5, 8) + "-" +
                        number.substring(8, number.length());
            }
        } else {
            if (number.length() > 3 && number.length() < 7) {
                number = "(" + number.substring(0, 3) + ") " + number.substring(3, number.length());
            } else if (number.length() > 6) {
                number = "(" + number.substring(0, 3) + ") " + number.substring(3, 6) + "-" + number.substring(6, number.length());
            }
        }
        return number;
    }
}
