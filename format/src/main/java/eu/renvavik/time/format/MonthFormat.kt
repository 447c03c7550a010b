package eu.renvavik.time.format

/**
 * Format for the month in a date.
 */
public sealed class MonthFormat {

    /**
     * The month written as a name.
     */
    public sealed class Name : MonthFormat() {

        /** The full name of the month, e.g. "March". */
        public data object Full : Name() {
            /**
             * "MMMM" is the CLDR letter run for the full month name; it appears inside skeletons
             * such as "dMMMMyyyy".
             */
            override val pattern: String = "MMMM"
        }
    }

    /**
     * The month written as a number.
     */
    public sealed class Digital : MonthFormat() {

        /** The month number without padding, e.g. "3". */
        public data object Numeric : Digital() {
            override val pattern: String = "M"
        }
    }

    internal abstract val pattern: String
}
