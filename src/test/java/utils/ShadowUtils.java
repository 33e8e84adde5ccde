package utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the game's native library: counts the rewards the Java side asks for. */
@Implements(Utils.class)
public class ShadowUtils {
    static int rewards;

    @Implementation
    protected static void didCompleteAdMustReward() {
        rewards++;
    }
}
