package backend;

import java.util.List;

/** What the IM routes of the backend stand-in were told (for tests outside the package). */
public final class ImRoutesProbe {
    private ImRoutesProbe() {
    }

    /**
     * Hands back ImRoutes.RECALLS itself rather than a copy, so later recalls show through.
     */
    public static List<String> recalls() {
        return ImRoutes.RECALLS;
    }
}
