/*
 * Wraps a DateChooserPanel in a save/cancel dialog centred on the screen and hands back the picked
 * date through getSelectedDate. The constructors use dateChooser right after super(null), so they
 * rely on the superclass constructor having already called createContentPanel, which creates it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;

import org.jfree.ui.DateChooserPanel;

public class DateChooserDialog extends SaveCancelDialog {

	private DateChooserPanel dateChooser;

	public DateChooserDialog(Date date) {
		super(null);
		setSize(200, 200);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: on a 1920x1080 screen the 200x200 dialog goes to (860, 440).
		setLocation(screenSize.width / 2 - getWidth() / 2, screenSize.height
				/ 2 - getHeight() / 2);
		// A null date, or one before DateUtil's minimum date, falls back to the current time.
		if (date != null && !DateUtil.isBeforeMinDate(date)) {
			this.dateChooser.setDate(date);
		} else {
			this.dateChooser.setDate(Calendar.getInstance().getTime());
		}

	}

	public DateChooserDialog() {
		super(null);
		setSize(200, 200);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(screenSize.width / 2 - getWidth() / 2, screenSize.height
				/ 2 - getHeight() / 2);
		this.dateChooser.setDate(Calendar.getInstance().getTime());

	}

	public Date getSelectedDate() {
		return this.dateChooser.getDate();
	}

	@Override
	public String getSaveButtonKey() {

		return "dialogs/ok";
	}

	@Override
	public String getTitle2() {
		return "Select Date";
	}

	@Override
	public JPanel createContentPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(0, 0));
		this.dateChooser = new DateChooserPanel();
		// Sets the range of years the chooser offers to 120.
		dateChooser.setYearSelectionRange(120);
		panel.add(this.dateChooser);
		return panel;
	}

	@Override
	public void setVisible(boolean b) {
		// The look and feel is set up again only after super.setVisible has returned.
		super.setVisible(b);
		LookAndFeels.setupLookAndFeel();
	}

}
