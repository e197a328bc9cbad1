package unnamed;

/**
 * A list card and a detail card, built by the subclass as main view and report panel.
 */
public abstract class BasePanelController extends CardTablePanel {

    public abstract TabbedEntryPanel createMainView();

    public abstract AbstractReportPanel createReportPanel();

    public BasePanelController(CardPanel context) {
        super(context);
    }

    /**
     * Maps the superclass's data panel onto the subclass's main view.
     */
    @Override
    public TabbedEntryPanel createDataPanel() {
        return createMainView();
    }

    /**
     * Maps the table panel onto the subclass's report panel.
     */
    @Override
    public AbstractReportPanel createTablePanel() {
        return createReportPanel();
    }
}
