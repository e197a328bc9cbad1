/*
 * Preference page with five checkboxes, each bound to a Settings key of the form
 * "Printing.<kind>.comments". initLayout creates the boxes, so it must run before populate,
 * saveData or addValidationListener. Before that, the fields are still null. populate reads each
 * key into its box, and saveData writes each box back under the same key.
 */
package unnamed;

import javax.swing.JCheckBox;

public class PrintCommentsOptionsPanel extends ButtonBarForm {
	private JCheckBox workorderCheckBox;
	private JCheckBox accountingCheckBox;
	private JCheckBox todoCheckBox;
	private JCheckBox receiptCheckBox;
	private JCheckBox invoiceCheckBox;
	public PrintCommentsOptionsPanel(PreferenceGroupPanel panel) {
		super(panel);
	}
	@Override
	public void initLayout() {
		this.workorderCheckBox = new JCheckBox("Show comments on Workorder");
		this.accountingCheckBox = new JCheckBox("Show comments on Account Entry");
		this.todoCheckBox = new JCheckBox("Show comments on To Do");
		this.receiptCheckBox = new JCheckBox("Show comments on Receipt");
		this.invoiceCheckBox=new JCheckBox("Show comments on Invoice");
		
		workorderCheckBox.setBackground(ColorPalette.lightBlue);
		accountingCheckBox.setBackground(ColorPalette.lightBlue);
		todoCheckBox.setBackground(ColorPalette.lightBlue);
		receiptCheckBox.setBackground(ColorPalette.lightBlue);
		invoiceCheckBox.setBackground(ColorPalette.lightBlue);
		
		// Display order differs from field order: account entry, workorder, invoice, receipt, to
		// do.
		addCompactRow(accountingCheckBox);
		nextLine();
		addCompactRow(workorderCheckBox);
		nextLine();
		addCompactRow(invoiceCheckBox);
		nextLine();
		addCompactRow(receiptCheckBox);
		nextLine();
		addCompactRow(todoCheckBox);
		nextLine();
		
	}
	@Override
	public void populate() {
		// Each key read here is the same string saveData writes for that box.
		workorderCheckBox.setSelected(Settings.getBooleanOrTrue("Printing.workorder.comments"));
		accountingCheckBox.setSelected(Settings.getBooleanOrTrue("Printing.accounting.comments"));
		todoCheckBox.setSelected(Settings.getBooleanOrTrue("Printing.todo.comments"));
		invoiceCheckBox.setSelected(Settings.getBooleanOrTrue("Printing.invoice.comments"));
		receiptCheckBox.setSelected(Settings.getBooleanOrTrue("Printing.receipt.comments"));
	}
	@Override
	public void saveData() throws ReportException2 {
		// Values are stored as the strings "true" or "false".
		Settings.setValue("Printing.workorder.comments",Boolean.toString(workorderCheckBox.isSelected()));
		Settings.setValue("Printing.accounting.comments",Boolean.toString(accountingCheckBox.isSelected()));
		Settings.setValue("Printing.todo.comments",Boolean.toString(todoCheckBox.isSelected()));		
		Settings.setValue("Printing.invoice.comments", Boolean.toString(invoiceCheckBox.isSelected()));
		Settings.setValue("Printing.receipt.comments",Boolean.toString(receiptCheckBox.isSelected()));
	}
	
	@Override
	public void addValidationListener(DelegatingActionListener3 delegatingActionListener) {
		// Every box forwards its clicks, so any toggle reaches the validation listener.
		this.workorderCheckBox.addActionListener(delegatingActionListener);
		this.accountingCheckBox.addActionListener(delegatingActionListener);
		this.todoCheckBox.addActionListener(delegatingActionListener);
		this.receiptCheckBox.addActionListener(delegatingActionListener);
		this.invoiceCheckBox.addActionListener(delegatingActionListener);
	}
}
