/*
 * Callback told which FilterMenu a selection came from, through onSelect.
 */
package com.zalvidex.view;

public interface MenuSelectionListener {
    public void onSelect(FilterMenu source);
}
