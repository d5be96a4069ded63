/*
 * Stand-in for Nokia UI's DeviceControl (no device here): it only keeps the backlight level it was set to.
 */
package com.nokia.mid.ui;

public class DeviceControl {
    /** the level last set for each light number */
    public static final int[] lights = new int[4];

    public static void setLights(int num, int level) {
        lights[num] = level;
    }
}
