// Stands in for the J2ME-on-Android library the port was built against.
// The Nokia full-screen Canvas: every Canvas here is already full screen.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
    protected FullCanvas() {
        super();
    }
}
