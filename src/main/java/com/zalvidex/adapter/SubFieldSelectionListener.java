/*
 * Callback receiving the sub field entity whose row was tapped.
 */
package com.zalvidex.adapter;

import com.zalvidex.entity.CareerSubFieldEntity;

public interface SubFieldSelectionListener {
    void onSubFieldSelected(CareerSubFieldEntity item);
}
