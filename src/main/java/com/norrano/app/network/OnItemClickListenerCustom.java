/*
 * Callback reporting a checked-state change together with the item's position.
 */
package com.norrano.app.network;

public interface OnItemClickListenerCustom {
    void onChecked(Boolean isChecked, int pos);
}
