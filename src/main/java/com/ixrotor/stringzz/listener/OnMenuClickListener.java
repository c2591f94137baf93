/*
 * Callback through which a menu reports the chosen entry, identified by a type string.
 */
package com.ixrotor.stringzz.listener;

public interface OnMenuClickListener {

    void onMenuClick(String type);

}
