package cwa.superCS.fxsd;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * The start command: runs the game on the script named by -Dscript (README). Left out of the
 * test suite by the pom; -Dtest=StartScript selects it.
 */
public class StartScript extends GameTest {
    @Test
    public void run() throws Exception {
        GameDriver d = new GameDriver();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8)) {
            System.out.println("> " + line);
            d.step(line);
        }
    }
}
