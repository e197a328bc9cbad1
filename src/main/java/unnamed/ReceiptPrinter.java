/*
 * Builds and previews receipts with JFreeReport. buildReport loads the receipt template and a
 * payments subreport, feeds both from a ReceiptDataFactory over the given entries and attaches the
 * subreport to the item band. printReceipts shows the result in a preview window. The single-entry
 * methods wrap the entry in a one-element Vector.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

import org.jfree.report.JFreeReport;
import org.jfree.report.SubReport;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.resourceloader.ResourceManager;

public class ReceiptPrinter {

    public static JFreeReport buildReport(ToDoEntry entry) {
        Vector entries = new Vector();
        entries.add(entry);
        return buildReport(entries);
    }

    public static JFreeReport buildReport(Vector entries) {
        File mainFile = ReportFiles.locate("Receipt/Receipt.xml");
        File subFile = ReportFiles.locate("Receipt/ReceiptPayments.xml");
        ResourceManager manager = new ResourceManager();
        manager.registerDefaults();
        ReceiptDataFactory factory = new ReceiptDataFactory(entries);
        // The query names set here, "Receipt" and "ReceiptPayments", are looked up in
        // ReceiptDataFactory.
        JFreeReport mainReport = (JFreeReport)manager.createDirectly (mainFile, JFreeReport.class).getResource();
        mainReport.setDataFactory(factory);
        mainReport.setQuery("Receipt");
        SubReport subReport = (SubReport)manager.createDirectly (subFile, SubReport.class).getResource();
        subReport.setQuery("ReceiptPayments");
        // Input parameters pass the parent's "ReceiptPayments" value into the subreport under the
        // same name, and "Comments" as well when that setting allows it.
        subReport.addInputParameter("ReceiptPayments", "ReceiptPayments");
        if(includeComments()){
           subReport.addInputParameter("Comments", "Comments");
        }
        // Because it sits in the item band, the subreport runs once for each receipt row.
        mainReport.getItemBand().addSubReport(subReport);
        return mainReport;
    }

    public static void printReceipt(ToDoEntry entry) {
        Vector entries = new Vector();
        entries.add(entry);
        printReceipts(entries);
    }

    public static void printReceipts(Vector entries) {
        try {
            JFreeReport mainReport = buildReport(entries);
            PreviewFrame frame = new PreviewFrame (mainReport);
            frame.setIconImage (ImageCache.getImage2("icons/landlordMax16x16icon.jpg")); //$NON-NLS-1$
            frame.pack();
            frame.setVisible(true);
        } catch (Exception e) {
            // Any failure while building or showing the report is logged and rethrown as
            // AppException4, so callers see a single exception type.
            Logger.logException(e);
            throw new AppException4("0604091222pm", "Error loading and printing the receipts"); //$NON-NLS-1$
        }
    }
    
    private static boolean includeComments() {
    	StringPair setting =  Settings.getSetting("Printing.receipt.comments"); //$NON-NLS-1$
    	// A missing setting means comments are included. Otherwise only "true", in any letter
    	// case, enables them, so "TRUE" includes them and "yes" leaves them out.
    	return setting == null ? true : Boolean.parseBoolean(setting.getSecond());
    }
}
