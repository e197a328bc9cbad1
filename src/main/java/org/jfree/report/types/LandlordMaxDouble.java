package org.jfree.report.types;

import unnamed.MoneyFormat;

/**
 * An amount for the reports: keeps the formatted text (e.g. "1,234.56" or "NSF") for display and
 * its value as a number for sums and sorting.
 */
public class LandlordMaxDouble extends Number implements Comparable
{
    private final String text;
    private final double value;

    public LandlordMaxDouble(String text)
    {
        this.text = text;
        // The number is parsed once here. The text is kept exactly as given for display.
        this.value = MoneyFormat.parse(text);
    }

    public double doubleValue()
    {
        return value;
    }

    public float floatValue()
    {
        return (float) value;
    }

    public long longValue()
    {
        // Casting truncates toward zero, so -1.9 gives -1.
        return (long) value;
    }

    public int intValue()
    {
        return (int) value;
    }

    public int compareTo(Object o)
    {
        // This compares by numeric value against any Number. "1,234.56" against 1000 is positive.
        return Double.compare(value, ((Number) o).doubleValue());
    }

    public String toString()
    {
        return text;
    }
}
