/*
 * A modal dialog that shows a header label, a UnitTable built from the given rows and an Ok
 * button, and centres itself over its parent each time it is shown. Both the Ok button and window
 * closing are handled by listeners built around this dialog. close hides the dialog and ignores
 * any exception raised while doing so.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class ListDialog extends BaseDialog {

	JButton okButton = new JButton();

	JPanel buttonPanel = new JPanel();

	UnitTable listTable;

	JPanel headerPanel = new JPanel();

	boolean sized = false;

	public ListDialog(Frame owner, String title, Object[][] content,
			String header) {
		this(owner, title, content, header, null, null);
	}

	public ListDialog(Frame owner, String title, Object[][] content,
			String header, ListCellRenderer rowRenderer, ListCellRenderer headerRenderer) {
		super(owner);
		setTitle(title);
		setModal(true);
		getContentPane().setLayout(new BorderLayout());
		// Passing false skips the centring in the overridden setVisible.
		setVisible(false);
		okButton.setText("Ok");
		okButton.setActionCommand("Ok");
		okButton.setOpaque(false);
		okButton.setMnemonic('O');
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(okButton);
		headerPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		headerPanel.add(new JLabel(header));

		listTable = new UnitTable(this, content);
		
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		getContentPane().add(listTable, BorderLayout.CENTER);
		getContentPane().add(headerPanel, BorderLayout.NORTH);
		listTable.initTable();
		this.addWindowListener(new WindowCloseAdapter(this));
		ActionCallback actionListener = new ActionCallback(this);
		okButton.addActionListener(actionListener);
	}

	/**
	 * Centers the dialog over its parent before showing it.
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// Example: a parent at (100, 50) sized 800x600 and a 400x300 dialog put the dialog at
			// (300, 200).
			Rectangle bounds = getParent().getBounds();
			Dimension size = getSize();
			setLocation(bounds.x + (bounds.width - size.width) / 2, bounds.y
					+ (bounds.height - size.height) / 2);
		}
		super.setVisible(visible);

	}

	@Override
	public void addNotify() {
		// The size is read before the native peer exists, so the insets are not yet included; it
		// is grown by them once the peer is created.
		Dimension size = getSize();
		super.addNotify();
		// The sized flag limits the inset growth to the first addNotify, so creating the peer
		// again does not enlarge the dialog a second time.
		if (sized) {
			return;
		}
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top
				+ insets.bottom + size.height);
		Component[] components = getContentPane().getComponents();
		// Each content component is moved by the insets, for example by (4, 24) with a left inset
		// of 4 and a top inset of 24.
		for (int i = 0; i < components.length; i++) {
			Point location = components[i].getLocation();
			location.translate(insets.left, insets.top);
			components[i].setLocation(location);
		}
		sized = true;
	}

	void close() {
		try {
			this.setVisible(false);
		} catch (Exception e) {
		}
	}
}
