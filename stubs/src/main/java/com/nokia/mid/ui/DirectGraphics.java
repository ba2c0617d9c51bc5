// Stands in for the J2ME-on-Android library the port was built against.
// The game only uses it as a type (always null), so it has no members.
package com.nokia.mid.ui;

public interface DirectGraphics {
}
