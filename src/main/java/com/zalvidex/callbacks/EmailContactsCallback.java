/*
 * Receives the loaded email contact list on the main thread.
 */
package com.zalvidex.callbacks;

import com.zalvidex.entity.EmailContactEntity;

import java.util.List;

public interface EmailContactsCallback {

    void onEmailContactsLoaded(List<EmailContactEntity> emailContacts);

}
