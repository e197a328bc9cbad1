package unnamed;

public class LedgerTableModel3 extends ReportTableModel{
    public LedgerTableModel3(String[][] data) {
        super(data);
    }
    
    @Override
    public String[] getColumnNames() {
        // A fresh array is built on each call, so callers may change it freely.
        String[] names = {"Date", "Description", "Status", "Comment"};
        return names;
    }
}
