/*
 * Opens a JFreeReport preview window, either for a report file filled with table data and
 * parameters or for an already built report. Each file-based overload fills in default values and
 * ends in the seven-argument showReport, and the preview, previewReport, print, printReport and
 * show methods forward to these overloads. While the window is being built, the panel shows a wait
 * cursor, and it gets its default cursor back on every exit path.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.modules.gui.base.PreviewFrame;

public class ReportPreviewer {
    public static void showReport(JPanel panel, File report, TableModel source, Hashtable parameters) {
        // The logo flag defaults to true.
        ReportPreviewer.showReport(panel, report, source, parameters, true);
    }

    public static void showReport(JPanel panel, File report, TableModel source, Hashtable parameters, boolean showLogo) {
        // The defaults are no graph and no chart image.
        ReportPreviewer.showReport(panel, report, source, parameters, showLogo, false, null);
    }

    public static void showReport(JPanel panel, File report, TableModel source, Hashtable parameters, boolean showLogo, boolean showGraph, BufferedImage chart) {
        try {
            // The finally block below restores the default cursor whether building succeeds or
            // fails.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            JFreeReport freeReport = ReportFiles.createReport(report, source, parameters, showLogo, showGraph, chart);
            PreviewFrame frame = new PreviewFrame(freeReport);
            // The window icon is loaded from the image cache by its resource path.
            frame.setIconImage(ImageCache.getImage2("icons/landlordMax16x16icon.jpg"));
            frame.pack();
            frame.setVisible(true);
        } catch (SaveException e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error generating Report", e, false);
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public static void showReport(JPanel panel, JFreeReport freeReport) {
        try {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            PreviewFrame frame = new PreviewFrame(freeReport);
            frame.setIconImage(ImageCache.getImage2("icons/landlordMax16x16icon.jpg"));
            frame.pack();
            frame.setVisible(true);
        } catch (Exception e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error generating Report", e, false);
        } finally {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public static void showReport(JPanel panel, File report, TableModel source) {
        // A new, empty parameter table is passed on.
        ReportPreviewer.showReport(panel, report, source, new Hashtable());
    }

    // The names below are the ones the panels call.

    public static void preview(JPanel panel, File report, TableModel source) {
        showReport(panel, report, source);
    }

    public static void preview(JPanel panel, File report, TableModel source, Hashtable parameters)
            throws DatabaseException {
        showReport(panel, report, source, parameters);
    }

    /**
     * The flag tells whether the comments are printed.
     */
    public static void preview(JPanel panel, File report, TableModel source, Hashtable parameters,
            boolean comments) throws DatabaseException {
        // The flag arrives in showReport as its showLogo argument.
        showReport(panel, report, source, parameters, comments);
    }

    public static void preview(JPanel panel, JFreeReport freeReport) {
        showReport(panel, freeReport);
    }

    public static void previewReport(JPanel panel, File report, TableModel source) {
        showReport(panel, report, source);
    }

    public static void previewReport(JPanel panel, File report, TableModel source,
            Hashtable parameters) throws DatabaseException {
        showReport(panel, report, source, parameters);
    }

    /**
     * Opens the same preview window as the preview methods do.
     */
    public static void print(JPanel panel, File report, TableModel source) {
        showReport(panel, report, source);
    }

    public static void print(JPanel panel, File report, TableModel source, Hashtable parameters,
            boolean comments) throws DatabaseException {
        showReport(panel, report, source, parameters, comments);
    }

    /**
     * Previews rows laid out as in the tenant list: name, address, city, state, home phone and
     * e-mail.
     */
    public static void printReport(JPanel panel, File report, Object[][] rows) {
        // The column names come from an empty ContactTableModel, so each row must give its values
        // in that model's column order.
        showReport(panel, report,
                new ObjectTableModel(rows, new ContactTableModel(new String[0][]).getColumnNames()));
    }

    public static void show(JPanel panel, File report, TableModel source) throws DatabaseException {
        showReport(panel, report, source);
    }

    public static void show(JPanel panel, File report, TableModel source, Hashtable parameters) {
        showReport(panel, report, source, parameters);
    }
}
