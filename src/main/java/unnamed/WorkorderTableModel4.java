/*
 * A report table model with five columns: workorder number, date, description, status and
 * priority.
 */
package unnamed;

public class WorkorderTableModel4 extends ReportTableModel {

    public WorkorderTableModel4(Object[][] values) {
        super(values);
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Workorder #", "Date", "Description", "Status", "Priority"};
    }
}
