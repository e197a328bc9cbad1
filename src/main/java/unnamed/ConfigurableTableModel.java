package unnamed;

/**
 * Subclasses set column widths and renderers in configureColumns.
 */
public abstract class ConfigurableTableModel extends ReportTableModel {
    public ConfigurableTableModel(Object[][] data) {
        super(data);
    }

    /**
     * Configures the columns of the table.
     */
    public abstract void configureColumns();
}
