/*
 * A text field for money amounts that accepts at most two decimal places and an optional range.
 * Partial entries such as "-" or "." are allowed while typing and are stored or read back as 0.00.
 * Any other text set on the field is normalized to money format.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CurrencyField extends ValidatingTextField 
{
	private double minValue = -Double.MAX_VALUE;
	private double maxValue = Double.MAX_VALUE;
	
	public CurrencyField()
	{
	}
	
	public void setRange(double lowerBound, double upperBound)
	{
		minValue = lowerBound;
		maxValue = upperBound;
	}
	public void setText(String text)
	{
		if(text.equals(".") || "-".equals(text))
		{
			super.setText("0.00");
		}
		else
		{	
			super.setText(MoneyFormat.normalizeAmount(text));
		}
	}
	
	public String getText()
	{
		String text = super.getText();
		if(text.equals("."))
			return "0.00";
		else
			return text;
	}
	
	protected double getMinValue()
	{
		return minValue;
	}
	
	protected double getMaxValue()
	{
		return maxValue;
	}
	
	public boolean isValid(String text)
	{
		// Matches an optional minus, digits, at most one point and up to two decimals, so "12.5"
		// passes and "12.345" fails.
		Pattern pattern = Pattern.compile("(-)?\\d*\\.{0,1}\\d{0,2}");
		Matcher matcher = pattern.matcher(text);
		if (! matcher.matches())
			return false;
		
		double value = 0.0;
		try
		{
			value = Double.parseDouble(text);
		}
		catch(Exception ignored)
		{
			// An empty entry, a lone "." or "-", or "-." cannot be parsed but is a valid partial
			// entry, so it counts as zero for the range check.
			if(".".equals(text) || "-".equals(text) || "".equals(text) || "-.".equals(text))
			{
				value = 0.0;
			}
			else
			{
				return false;
			}
				
		}
	
		// The default bounds are the full double range; after setRange(0, 100), "150" fails here
		// and "-5" fails the next check.
		if (value > getMaxValue())
			return false;
	
		if (value < getMinValue())
			return false;
	
		if (text.endsWith("d") || text.endsWith("f"))
			return false;
	
		return true;
 }
}
