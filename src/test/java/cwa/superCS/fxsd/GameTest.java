package cwa.superCS.fxsd;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the game at its 540x320 size with real drawing, and ends every game a test started, so
 * that no game thread paints into the next test.
 */
@RunWith(J2meRunner.class)
@Config(qualifiers = "w540dp-h320dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
    @After
    public void endGames() throws InterruptedException {
        GameDriver.closeAll();
    }
}
