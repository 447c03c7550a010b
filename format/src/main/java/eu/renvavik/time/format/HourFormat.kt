package eu.renvavik.time.format

/**
 * Represents a desired use of padding to the hour.
 */
public sealed class HourFormat {

    /**
     * Configuration for which 24h hour should be shown.
     */
    public sealed class Digital24h : HourFormat() {

        /**
         * Hour is shown without padding, e.g. "1" rather than "01".
         */
        public data object Numeric : Digital24h() {
            /**
             * H counts 0–23, so midnight renders as "0", or "00" when padded.
             */
            override val pattern: String = "H"
        }

        /**
         * Hour is always shown with 2 digits, e.g. "01" vs "1".
         */
        public data object Padded : Digital24h() {
            override val pattern: String = "HH"
        }
    }

    /**
     * Configuration for which 12h hour should be shown.
     */
    public sealed class Digital12 : HourFormat() {

        /**
         * Hour is shown without padding, e.g. "1" rather than "01".
         */
        public data object Numeric : Digital12() {
            /**
             * h counts 1–12, so midnight and noon both render as "12".
             */
            override val pattern: String = "h"
        }

        /**
         * Hour is always shown with 2 digits, e.g. "01" vs "1".
         */
        public data object Padded : Digital12() {
            override val pattern: String = "hh"
        }
    }

    /**
     * Configuration for which hour should be shown depending on the locale.
     */
    public sealed class Auto : HourFormat() {

        /**
         * Hour is shown without padding, e.g. "1" rather than "01".
         */
        public data object Numeric : Auto() {
            /**
             * j is a skeleton-only symbol that resolves to the locale's h or H; a plain pattern
             * parser rejects it.
             */
            override val pattern: String = "j"
        }

        /**
         * Hour is always shown with 2 digits, e.g. "01" vs "1".
         */
        public data object Padded : Auto() {
            override val pattern: String = "jj"
        }
    }

    /**
     * Unicode date-field hour letter; doubling the letter asks for two-digit padding.
     */
    internal abstract val pattern: String

}
