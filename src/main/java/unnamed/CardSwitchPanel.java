/*
 * Holds a tenant's table view and a detail view as two cards in a CardLayout and switches between
 * them, with currentCard tracking which one is visible (0 table, 1 data). Subclasses supply both
 * panels. showData flips to the detail card for one item, and showTable flips back and refreshes
 * the list. setTenant pushes the tenant into both panels before returning to the table.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JPanel;

public abstract class CardSwitchPanel extends JPanel {

    private TenantFormPanel tablePanel;
    private TabbedPanel dataPanel;
    private JPanel cardPanel = new JPanel();
    private CardLayout cardLayout = new CardLayout();
    private Tenant tenant;
    private TenantWorkArea owner;
    private int currentCard = 0;

    public abstract TabbedPanel createDataPanel();


    public abstract TenantFormPanel createTablePanel();


    /**
     * The abstract factories run inside this constructor, before any subclass field initialisers,
     * so implementations must not depend on their own fields; the table card is added first, so
     * first() shows it.
     */
    public CardSwitchPanel(TenantWorkArea owner) {
        this.owner = owner;
        cardPanel.setLayout(cardLayout);
        dataPanel = createDataPanel();
        tablePanel = createTablePanel();
        cardPanel.add(tablePanel, "table");
        cardPanel.add(dataPanel, "data");
        cardLayout.first(cardPanel);
        setLayout(new BorderLayout(5, 5));
        add(cardPanel);
    }

    public void showData(Object obj) {
        cardLayout.show(cardPanel, "data");
        currentCard = 1;
        dataPanel.showItem(obj);
    }

    public void refreshData() {
        if (currentCard == 1) {
            dataPanel.refreshContent();
        }
    }

    public void reloadTable() throws ReportException2 {
        tablePanel.refreshModel();
    }

    public TenantWorkArea getOwner() {
        return owner;
    }

    public void showTable() {
        cardLayout.show(cardPanel, "table");
        currentCard = 0;
        tablePanel.refreshTable();
    }

    public void showTenant(Tenant tenant) {
        setTenant(tenant, true);
    }

    /**
     * The reload flag is not used here; every call returns to the table card.
     */
    public void setTenant(Tenant tenant, boolean reload) {
        this.tenant = tenant;
        dataPanel.setTenant(tenant);
        tablePanel.setTenant(tenant);
        showTable();
    }

    // The tenant editor's save: edits on the data card first, the tenant again after.
    public void saveToTenant() {
        refreshData();
    }

    public void setDataAndShow(Tenant tenant, boolean reload) {
        setTenant(tenant, reload);
    }

}
