/*
 * Builds invoice reports with JFreeReport and opens them in a print preview window. A main report
 * is loaded from Invoice.xml and fed by a ReportDataFactory over the invoice list. A payments
 * sub-report from InvoicePayments.xml is attached to the item band, and it receives a Comments
 * parameter only when the printing setting allows. printInvoice builds the report, shows it in a
 * PreviewFrame, and turns any failure into AppException4.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

import org.jfree.report.JFreeReport;
import org.jfree.report.SubReport;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.resourceloader.Resource;
import org.jfree.resourceloader.ResourceManager;

public class InvoicePrinter {

    /**
     * Wraps the single invoice in a one-element Vector so both overloads share one path.
     */
    public static JFreeReport createInvoiceReport(final Invoice invoice) {
        final Vector invoices = new Vector();
        invoices.add(invoice);
        return createInvoiceReport(invoices);
    }

    /**
     * Each call creates a new ResourceManager and loads both definitions from file again.
     */
    public static JFreeReport createInvoiceReport(final Vector invoices) {
        final File reportFile = ReportFiles.locate("Invoice/Invoice.xml");
        final File paymentsFile = ReportFiles.locate("Invoice/InvoicePayments.xml");
        final ResourceManager mgr = new ResourceManager();
        mgr.registerDefaults();
        // create the data factory ...
        final ReportDataFactory dataFactory = new ReportDataFactory(invoices);

        // create the report object ...
        final Resource reportResource = mgr.createDirectly(reportFile, JFreeReport.class);
        final JFreeReport report = (JFreeReport) reportResource.getResource();
        report.setDataFactory(dataFactory);
        report.setQuery("Invoice");

        final Resource paymentsReportResource = mgr.createDirectly(paymentsFile,
            SubReport.class);
        final SubReport paymentsReport = (SubReport) paymentsReportResource.getResource();
        paymentsReport.setQuery("InvoicePayments");
        paymentsReport.addInputParameter("InvoicePayments", "InvoicePayments");
        if (includeComments()) {
            paymentsReport.addInputParameter("Comments", "Comments");
        }
        // The sub-report sits in the item band, so it is evaluated for each row of the "Invoice"
        // query.
        report.getItemBand().addSubReport(paymentsReport);
        return report;
    }

    public static void printInvoice(final Invoice invoice) {
        final Vector invoices = new Vector();
        invoices.add(invoice);
        printInvoice(invoices);
    }

    /**
     * Any exception while building or showing the preview is logged and rethrown as AppException4
     * with a fixed message.
     */
    public static void printInvoice(final Vector invoices) {
        try {
            final JFreeReport report = createInvoiceReport(invoices);
            final PreviewFrame frame = new PreviewFrame(report);
            frame.setIconImage(ImageCache.getImage2("icons/landlordMax16x16icon.jpg"));
            frame.pack();
            frame.setVisible(true);
        } catch (final Exception e) {
            Logger.logException(e);
            throw new AppException4("0604091222pm",
                "Error loading and printing the invoices");
        }
    }

    /**
     * A missing setting means comments are included; when present, only a case-insensitive "true"
     * counts as true and any other text turns them off.
     */
    private static boolean includeComments() {
        final StringPair setting = Settings.getSetting("Printing.invoice.comments");
        return setting == null ? true : Boolean.parseBoolean(setting.getSecond());
    }

}
