package unnamed;

import java.text.ParseException;
import java.util.Date;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class keeps the difference field up to date with
 * the number of days between the start and end date fields.
 */
public class DateDifferenceListener implements DocumentListener
{
	/**
	 * These defaults are replaced in the constructor.
	 */
	private DatePickerField startField = new DatePickerField();
	private DatePickerField endField = new DatePickerField();
	private JTextField resultField = new JTextField();

	/**
	 * Constructor is passed a start field, end field and difference
	 * field
	 */
	public DateDifferenceListener( DatePickerField firstField, DatePickerField secondField, JTextField thirdField )
	{
		startField = firstField;
		endField = secondField;
		resultField = thirdField;
	}

	/**
	 * Method which is called when an attribute of
	 * the underlying document changes
	 */
	public void changedUpdate(DocumentEvent e)
	{
		updateDifference();
	}

	/**
	 * This method is called when text is inserted into the document.
	 */
	public void insertUpdate(DocumentEvent e)
	{
		updateDifference();
	}

	/**
	 * This method is called when the document has a change
	 * removing text.
	 */
	public void removeUpdate(DocumentEvent e)
	{
		updateDifference();
	}

	/**
	 * This method removes the listeners before updating the field.<br>
	 * After the difference field is updated the listeners to
	 * the other fields are again activated.
	 */
	private void updateDifference()
	{
		// if either date field holds an invalid date then
		// do not perform the update
		if (DateUtil.isBeforeMinDate(endField.getDate()) ||
			DateUtil.isBeforeMinDate(startField.getDate()) )
		{
			return ;
		}
		// removes the listener from the end date
		// field
		endField.getDocument().removeDocumentListener( this );
		// removes the listener from the start date
		// field
		startField.getDocument().removeDocumentListener( this );
		// sets the text of the date difference field
		// by calculating the number of days between
		// the end date and the start date
		resultField.setText( Integer.toString( PaymentEntry.daysBetween( parseDate( endField ),
		parseDate( startField ) ) ) );
		// registers the listener to the end field again
		endField.getDocument().addDocumentListener( this );
		// registers the listener to the start field again
		startField.getDocument().addDocumentListener( this );
	}

	/**
	 * This method returns a Date object
	 * that corresponds to the date of the date field
	 * that was passed as a parameter.
	 */
	private Date parseDate( DatePickerField field )
	{

		// if the field is empty then return
		// the minimum date
		if( StringUtil.isEmpty(field.getText()) )
			return DateUtil.getMinDate();
		// Text longer than ten characters is not parsed here; the picker's own date is used.
		if (field.getText().length() > 10)
		{
			return ((DatePickerField)field).getDate();
		}
		try {
			return DateUtils.getDateFormat().parse(field.getText());
		}
		catch (ParseException ex)
		{
			// Text that will not parse falls back to the picker's date.
			return ((DatePickerField)field).getDate();
		}
	}
}
