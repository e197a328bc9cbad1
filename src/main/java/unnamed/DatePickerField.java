/*
 * Combines a text field and a button into one date input: typed text is parsed with
 * DateUtils.parseDate, and the button opens a DateChooserDialog seeded from getDate whose choice
 * is written back as text. A document listener recolours the field after every edit, and parseText
 * rewrites readable text in the standard format. Callers read the value through getDate, which
 * turns blank or unreadable text into the minimum date.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * A date entry: a text field in the date format of the settings and a button that opens the
 * date chooser. Blank or unreadable text stands for the unset (minimum) date and is marked in
 * colour while typed.
 */
public class DatePickerField extends JPanel {

  private static final Color INVALID_COLOR = new Color(255, 220, 220);

  private final JTextField textField = new JTextField(10);
  private final JButton calendarButton = new JButton("...");
  /**
   * Captured from the field's own background in the constructor so markValidity can restore it
   * after showing the invalid colour.
   */
  private final Color validColor;
  /**
   * Kept in a field so removeTextListener detaches the same instance that addTextListener
   * attached.
   */
  private final DocumentListener textListener = new DocumentListener() {
    public void insertUpdate(DocumentEvent e) {
      markValidity();
    }

    public void removeUpdate(DocumentEvent e) {
      markValidity();
    }

    public void changedUpdate(DocumentEvent e) {
      markValidity();
    }
  };

  public DatePickerField() {
    super(new BorderLayout());
    validColor = textField.getBackground();
    add(textField, BorderLayout.CENTER);
    add(calendarButton, BorderLayout.EAST);
    calendarButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
    // Not focusable, so clicking the button does not take focus away from the text field.
    calendarButton.setFocusable(false);
    calendarButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        chooseDate();
      }
    });
    textField.addFocusListener(new FieldFocusListener(this));
    addTextListener();
  }

  private void chooseDate() {
    // Blank or unreadable text opens the dialog at the minimum date; a canceled dialog leaves the
    // text unchanged.
    DateChooserDialog dialog = new DateChooserDialog(getDate());
    dialog.setVisible(true);
    if (!dialog.isCanceled()) {
      setDate(dialog.getSelectedDate());
    }
  }

  private Date parse(String text) {
    if (StringUtil.isBlank(text)) {
      return null;
    }
    try {
      // Surrounding spaces are trimmed; the format from DateUtils is not lenient, so an
      // out-of-range day or month in the text is rejected rather than rolled over.
      return DateUtils.parseDate(text.trim());
    } catch (ParseException e) {
      return null;
    }
  }

  private void markValidity() {
    String text = textField.getText();
    // Blank text counts as valid and keeps the normal colour.
    boolean valid = StringUtil.isBlank(text) || parse(text) != null;
    textField.setBackground(valid ? validColor : INVALID_COLOR);
  }

  public void addTextListener() {
    textField.getDocument().addDocumentListener(textListener);
  }

  /**
   * Lets callers change the text without recolouring it; addTextListener attaches it again.
   */
  public void removeTextListener() {
    textField.getDocument().removeDocumentListener(textListener);
  }

  /**
   * Rewrites readable text in the standard format.
   */
  public void parseText() {
    Date date = parse(textField.getText());
    if (date != null) {
      String formatted = DateUtil.formatDate(date);
      // setText is skipped when the text already matches, so no document events fire for an
      // unchanged value.
      if (!formatted.equals(textField.getText())) {
        textField.setText(formatted);
      }
    }
    markValidity();
  }

  /**
   * The typed date, or the minimum date when the text is blank or unreadable.
   */
  public Date getDate() {
    Date date = parse(textField.getText());
    return date == null ? DateUtil.getMinDate() : date;
  }

  public void setDate(Date date) {
    // Setting the text fires the document listener, which recolours the field.
    textField.setText(DateUtil.formatDate(date));
  }

  public String formatDate() {
    return DateUtil.formatDate(getDate());
  }

  public String getText() {
    return textField.getText();
  }

  public Document getDocument() {
    return textField.getDocument();
  }

  public JTextField getTextField() {
    return textField;
  }

  public JButton getCalendarButton() {
    return calendarButton;
  }

  public void setFieldEnabled(boolean enabled) {
    textField.setEnabled(enabled);
    calendarButton.setEnabled(enabled);
  }
}
