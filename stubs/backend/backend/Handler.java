// Stand-in for the app's backend, for local runs and tests only: what one path does.
package backend;

/**
 * Answers one path. Returns what goes under "data" in the envelope (a Gson JsonElement, or null to
 * leave "data" out), or throws ApiError for a non-zero errorCode.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Request request) throws ApiError;
}
