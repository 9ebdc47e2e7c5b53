// Stand-in for the app's backend, for local runs and tests only: the date format the app exchanges.
package backend;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/**
 * The app sends and parses booking dates as "yyyy-MM-dd HH:mm:ss Z", e.g. "2024-05-14 10:00:00 +0530"
 * (its server date format; the screens parse it with Joda's pattern of the same text, and some read
 * the first 10 or 19 characters as the device's local date and time).
 */
public final class Dates {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss Z";
    public static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern(PATTERN, Locale.ROOT);

    private Dates() {
    }

    /** Parses a date in the app's format; refuses the call when it is missing or malformed. */
    public static OffsetDateTime parse(Request request, String field) throws ApiError {
        String text = request.requireString(field);
        try {
            return OffsetDateTime.parse(text, FORMAT);
        } catch (DateTimeParseException e) {
            throw new ApiError(ApiError.BAD_REQUEST, field + " must look like 2024-05-14 10:00:00 +0530");
        }
    }

    /** Writes an instant in the app's format, in the given zone (use the offset the app sent). */
    public static String format(Instant instant, ZoneId zone) {
        return FORMAT.format(instant.atZone(zone));
    }
}
