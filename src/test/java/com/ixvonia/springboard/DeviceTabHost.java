package com.ixvonia.springboard;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's TabHost: Robolectric's own TabHost shadow keeps the tabs out of the TabWidget, so this
 * empty shadow (and Spec's) lets the framework's code run, as on a device. Named in
 * robolectric.properties.
 */
@Implements(TabHost.class)
public class DeviceTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
