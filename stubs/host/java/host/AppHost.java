package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * The start command's entry (the host's part, not a test): runs the app from its launcher under
 * Robolectric, follows the steps file named by -Dsteps (one step a line, # for a comment) and
 * reports the screen after each step. With no steps file it shows Splash and then Login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("steps", "");
        List<String> steps = file.isEmpty() ? Collections.singletonList("wait 3.5") : Files.readAllLines(Paths.get(file));
        try (Host host = new Host()) {
            host.launch();
            host.report("start");
            for (String step : steps) {
                if (step.trim().isEmpty() || step.trim().startsWith("#")) continue;
                host.step(step);
                host.report(step.trim());
            }
        }
    }
}
