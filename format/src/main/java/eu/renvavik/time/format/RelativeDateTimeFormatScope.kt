package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker
import java.util.Locale
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

/**
 * Represents a format scope for formatting an [Instant] relative to another one.
 *
 * @property value the instant to format
 */
@TimeDslMarker
public class RelativeDateTimeFormatScope internal constructor(
    override val value: Instant,
    override val locale: Locale,
    override val timeZone: TimeZone,
) : TimeZonedFormatScope<Instant> {

    /**
     * The style of the format: Full as "in 3 hours", Short as "in 3 hr".
     */
    public var style: FormatStyle = FormatStyle.Full

    /**
     * Style is the only setting; the unit and amount always come from the gap between the two
     * instants.
     */
    public companion object {
        public val defaultConfig: RelativeDateTimeFormatScope.() -> Unit = {
            style = FormatStyle.Full
        }
    }
}
