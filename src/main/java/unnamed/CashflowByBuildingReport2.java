/*
 * Configures the chart-style cashflow report grouped by building. It supplies the name, file name,
 * renderer, comparator and table model that its CashflowChartReport superclass asks for. Its rows
 * come from the income table for the superclass's start and end date fields.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class CashflowByBuildingReport2 extends CashflowChartReport {
    public static String TITLE = "Cashflow grouped by building";

    /**
     * The model, comparator and renderer are created once per report, and every call hands out the
     * same instances.
     */
    private final AmountTableModel tableModel = new AmountTableModel(new String[0][]);
    private RowComparator4 sorter2 = new RowComparator4(0, 1, 2);
    private HighlightCellRenderer renderer = new HighlightCellRenderer(3);

    public CashflowByBuildingReport2(RefreshListener refreshListener, DocumentChangeListener3 documentChangeListener,
                                     ReportPanel reportPanel) {
        super(refreshListener, documentChangeListener, reportPanel);
    }

    @Override
    public String getReportName() {
        return TITLE;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return renderer;
    }

    @Override
    protected Comparator graphTypeKey() {
        return sorter2;
    }

    @Override
    public TableModel createEmptyModel() {
        return tableModel;
    }

    @Override
    public boolean isTableReport() {
        return false;
    }

    @Override
    protected String getReportFileName() {
        return "CashflowByBuilding.xml";
    }

    @Override
    protected ReportTableModel loadReportData() throws ReportException2 {
        return (ReportTableModel) ReportTableFactory2.createIncomeTable(startDateField.getDate(), endDateField.getDate());
    }

}
