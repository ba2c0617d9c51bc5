// Stands in for the J2ME-on-Android library the port was built against.
// Only used as a type by the game; the constants are the Nokia UI API values.
package com.nokia.mid.ui;

public interface DirectGraphics {
    int FLIP_HORIZONTAL = 0x2000;
    int FLIP_VERTICAL = 0x4000;
    int ROTATE_90 = 90;
    int ROTATE_180 = 180;
    int ROTATE_270 = 270;
}
