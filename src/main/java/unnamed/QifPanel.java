/*
 * Swing panel that exports cash transactions between two picked dates to a QIF file and imports a
 * QIF file, each through a path field, a Browse button and an action button. All four buttons
 * share one ButtonActionDispatcher built with this panel, and the package-private browse and field
 * methods are the entry points it can call. Each entry point resolves a File, from the chooser or
 * from the typed path, and hands it to exportQif or importQif. Those two show the wait cursor
 * during the work and report success or failure in a dialog.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;

public class QifPanel extends JPanel {
    /**
     * Columns are a right-aligned label, a 500px path field and two 65px buttons, each followed by
     * a 4dlu gap; rows are added by the builder as components are appended.
     */
    private FormLayout layout = new FormLayout("right:max(75dlu;p), 4dlu, 500px, 4dlu, 65px, 4dlu, 65px, 4dlu", // columns
    "");

    JButton exportBrowseButton = new JButton("Browse");

    JButton exportButton = new JButton("Export");

    JButton importBrowseButton = new JButton("Browse");

    JButton importButton = new JButton("Import");

    private ContextMenuTextField exportPathField = new ContextMenuTextField();
    private ContextMenuTextField importPathField = new ContextMenuTextField();
    private DatePickerField startDateField = new DatePickerField();
    private DatePickerField endDateField = new DatePickerField();
    
    public QifPanel() {
	super();
	ButtonIcons.initButton(exportBrowseButton, "extraWorkArea/browse");
	ButtonIcons.initButton(exportButton, "extraWorkArea/export");
	ButtonIcons.initButton(importBrowseButton, "extraWorkArea/browse");
	ButtonIcons.initButton(importButton, "extraWorkArea/import");

	DefaultFormBuilder builder = new DefaultFormBuilder(layout);
	builder.setDefaultDialogBorder();

	builder.appendSeparator("Export to QIF");
	builder.append("Export To", exportPathField, exportBrowseButton, exportButton);
	// The date panel fills the field column and carries its own End Date label, so both dates sit
	// on one row under the Start Date label.
	builder.append("Start Date", createDatePanel());
	builder.nextLine();
	builder.appendSeparator("Import from QIF");
	builder.append("Import From", importPathField, importBrowseButton, importButton);
	setLayout(new BorderLayout(0, 0));
	JPanel panel = builder.getPanel();
	panel.setBackground(ColorPalette.lightBlue);
	add(panel);

	ButtonActionDispatcher listener = new ButtonActionDispatcher(this);

	exportButton.addActionListener(listener);
	exportBrowseButton.addActionListener(listener);
	importButton.addActionListener(listener);
	importBrowseButton.addActionListener(listener);
    }
    
    private JPanel createDatePanel() {
	// Columns repeat a 45dlu text field, a 16px calendar button and a right-aligned label with
	// gaps between them; the five appends below fill the start field, its button, the End Date
	// label, the end field and its button.
	FormLayout layout2 = new FormLayout("45dlu, 4dlu, 16px, 7dlu, right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu," +
		"right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu", // columns
	"");
	DefaultFormBuilder builder = new DefaultFormBuilder(layout2);
	builder.append(startDateField.getTextField());
	builder.append(startDateField.getCalendarButton());
	builder.append("End Date");
	builder.append(endDateField.getTextField());
	builder.append(endDateField.getCalendarButton());
	
	JPanel panel = builder.getPanel();
	panel.setBackground(ColorPalette.lightBlue);
	return panel;
    }

    void browseAndImport() {
	File file = QifFileChooser.chooseImportFile(importPathField.getText(), this);
	// A cancelled chooser returns null, so nothing is imported and the path field keeps its old
	// text.
	if (file == null) return;

	// The chosen path is written back to the field, so a later Import click without browsing
	// reuses it.
	importPathField.setText(file.getAbsolutePath());
	importQif(file);
    }

    void importFromField() {
	// An empty path falls back to the chooser instead of building a File from an empty string.
	if (StringUtil.isEmpty(importPathField.getText())) {
	    browseAndImport();
	    return;
	}
	File srcFile = new File(importPathField.getText());
	importQif(srcFile);
    }

    void browseAndExport() {
	File file = QifFileChooser.chooseExportFile(exportPathField.getText(), this);
	// Same cancel rule as the import side: a null file leaves the field and disk untouched.
	if (file == null) return;
	exportPathField.setText(file.getAbsolutePath());
	exportQif(file);
    }

    private void exportQif(File destFile) {
	try {
	    // The cursor is set inside the try so the finally block restores the default on every
	    // path, including the early return in the NamedException branch.
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    
	    // Both dates come straight from the pickers; a NamedException raised during export is
	    // shown as a plain message instead of a full error report.
	    String qifTransactions =
		QifFile.exportCashTransactions(startDateField.getDate(), endDateField.getDate());
	    FileUtils.writeFile(qifTransactions, destFile);
	    MessageDialogs.showCheckmarkMessage("Database successfully exported.", "Database Exported");
	} catch (NamedException e) {
	    Logger.logException(e);
	    MessageDialogs.showMessage(e.getMessage(), "Invalid Qif File Dates");
	    return;
	} catch (Exception e) {
	    // Any other failure is logged and passed to the error reporter with its message appended
	    // to a fixed heading.
	    Logger.logException(e);
	    ErrorReporter.reportExceptionWithMessage("Error exporting the database.\n" +
		    e.getMessage(),
		    e, false);
	} finally {
	    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	return;
    }

    private void importQif(File file) {
	try {
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    QifFile.importFile(file);
	    MessageDialogs.showCheckmarkMessage("QIF file successfully imported.", "QIF Imported");
	} catch (NamedException e) {
	    Logger.logException(e);
	    // NamedException messages go to a plain message dialog, while any other exception below
	    // goes to the error reporter.
	    MessageDialogs.showMessage(e.getMessage(), "Invalid Qif File Dates");
	    return;
	} catch (Exception e) {
	    Logger.logException(e);
	    ErrorReporter.reportExceptionWithMessage("Error importing the QIF file.\n" +
		    e.getMessage(),
		    e, false);
	} finally {
	    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	return;
    }

    void exportToField() {
	// Mirrors importFromField: an empty export path opens the chooser, otherwise the typed path is
	// used as is.
	if (StringUtil.isEmpty(exportPathField.getText())) {
	    browseAndExport();
	    return;
	}
	File file = new File(exportPathField.getText());
	exportQif(file);
    }

}
