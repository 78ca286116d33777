/*
 * Plain holder for the details of a failed request: an optional message and several independent
 * boolean flags, all false until they are set. It has no Gson annotations or Parcelable support,
 * so it is filled only through its setters. Nothing in the class links the flags, and any number
 * of them may be true at once.
 */
package com.zalvidex.entity;

public class ErrorEntity
{
    /**
     * Null until setMessage is called, so callers reading it must allow for null.
     */
    private String       mMessage          = null;

    /**
     * The two forced-update flags are separate fields, and setting one never changes the other.
     */
    private boolean      mForcedUpdateDialog     = false;

    private boolean       mForcedUpdateFull     = false;

    private boolean      mTskTsk           = false;

    private boolean      mInvalidNumber    = false;

    private boolean      mIncorrectCode    = false;

    private boolean      mGoBack = false;

    private boolean mTitleBanned = false;

    public boolean isTitleBanned() {
        return mTitleBanned;
    }

    public void setTitleBanned(boolean titleBanned) {
        mTitleBanned = titleBanned;
    }

    public boolean isGoBack() {
        return mGoBack;
    }

    public void setGoBack(boolean goBack) {
        mGoBack = goBack;
    }

    public boolean isIncorrectCode()
    {
        return mIncorrectCode;
    }

    public void setIncorrectCode(boolean incorrectCode)
    {
        this.mIncorrectCode = incorrectCode;
    }

    public boolean isInvalidNumber()
    {
        return mInvalidNumber;
    }

    public void setInvalidNumber(boolean invalidNumber)
    {
        this.mInvalidNumber = invalidNumber;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public void setMessage(String message)
    {
        this.mMessage = message;
    }

    public boolean isForcedUpdateDialog()
    {
        return mForcedUpdateDialog;
    }

    public void setForcedUpdateDialog(boolean forcedUpdateDialog)
    {
        mForcedUpdateDialog = forcedUpdateDialog;
    }

    public boolean isForcedUpdateFull()
    {
        return mForcedUpdateFull;
    }

    public void setForcedUpdateFull(boolean forcedUpdateFull)
    {
        mForcedUpdateFull = forcedUpdateFull;
    }

    public boolean isTskTsk()
    {
        return mTskTsk;
    }

    public void setTskTsk(boolean tskTsk)
    {
        mTskTsk = tskTsk;
    }

}
