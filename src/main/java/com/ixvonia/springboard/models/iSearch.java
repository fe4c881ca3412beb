/*
 * Callback that takes a state and a county, each as a string.
 */
package com.ixvonia.springboard.models;

public interface iSearch {
    public void state(String p_State);
    public void county(String p_County);
}
