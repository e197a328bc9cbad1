/*
 * Card panel for a tenant work area that supplies a RecordEditPanel2 as its data panel and a
 * LeaseController as its table panel, keeping a reference to each.
 */
package unnamed;

public class PanelFactory3 extends CardSwitchPanel
{

    public PanelFactory3(TenantWorkArea tenantworkarea)
    {
        super(tenantworkarea);
    }

    @Override
    public TabbedPanel createDataPanel()
    {
        detailPanel = new RecordEditPanel2(this, getOwner());
        return detailPanel;
    }

    @Override
    public TenantFormPanel createTablePanel()
    {
        actionBar = new LeaseController(this);
        return actionBar;
    }

    private RecordEditPanel2 detailPanel;
    private LeaseController actionBar;
}
