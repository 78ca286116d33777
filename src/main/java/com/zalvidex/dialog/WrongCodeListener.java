package com.zalvidex.dialog;

/**
 * Told when the person asks for a new sign-in code after entering a wrong one.
 */
public interface WrongCodeListener {
    void onGenerateCode();
}
