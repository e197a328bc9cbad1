package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * The main window's content: the navigation buttons on the left and one section at a time on the
 * right. A section is registered under its key with addSection.
 */
public class MainPanel extends JPanel {
  public static Color accentColor = ColorPalette.mediumBlue;
  /**
   * Set first in the constructor, so getInstance returns this panel while the sections below are
   * built.
   */
  private static MainPanel instance;

  private final NavigationPanel navigationPanel;
  private final CardLayout cardLayout = new CardLayout();
  private final JPanel sectionPanel = new JPanel(cardLayout);
  /**
   * Key to section; showPanel looks sections up here.
   */
  private final Hashtable sections = new Hashtable();
  private CardPanel current;
  private UnitWorkarea units;

  public MainPanel() {
    instance = this;
    setLayout(new BorderLayout(0, 0));
    navigationPanel = new NavigationPanel(this);
    add(navigationPanel, BorderLayout.WEST);
    JPanel rule = new BottomRulePanel(this);
    rule.setPreferredSize(new Dimension(0, 3));
    add(rule, BorderLayout.NORTH);
    add(sectionPanel, BorderLayout.CENTER);

    addSection("accounting", new AccountingWorkArea());
    addSection("workorder", new WorkorderWorkarea());
    addSection("tenant", new TenantWorkArea());
    addSection("vendor", new VendorWorkArea());
    addSection("landlord", new LandlordWorkArea2());
    addSection("building", new BuildingWorkArea(this));
    units = new UnitWorkarea();
    addSection("unit", units);
    addSection("contacts", new ContactWorkArea());
    addSection("todo", new ToDoWorkArea());
    addSection("receipt", new ReceiptWorkarea());
    addSection("invoice", new InvoiceWorkArea());
    addSection("report", new ReportsPanel());
    addSection("analysis", new AmortizationPanel2());
    addSection("synchronize", new ImportExportTab());
    addSection("preference", new PreferencesWorkArea());
    addSection("extra", new AboutPage());
  }

  public static MainPanel getInstance() {
    return instance;
  }

  public void addSection(String key, CardPanel section) {
    sections.put(key, section);
    sectionPanel.add(section, key);
  }

  /**
   * Shows the section under the key. Refused (false) when there is no such section or the section
   * shown now does not let go.
   */
  public boolean showPanel(String key) {
    CardPanel next = (CardPanel) sections.get(key);
    if (next == null)
      return false;
    // Showing the section already shown skips canActivate; a refusal keeps the current section.
    if (current != null && current != next && !current.canActivate())
      return false;
    current = next;
    cardLayout.show(sectionPanel, key);
    // init runs on every show, including for the section already shown.
    next.init();
    return true;
  }

  /** Reloads the section shown, e.g. after the database was restored. */
  public void refreshLists() {
    if (current != null)
      current.init();
  }

  /** Switches to the Units section with the units of the building. */
  public void showUnits(com.drarara.data.Building building) {
    navigationPanel.selectUnits();
    // The building is shown only if Units is now the current section.
    if (current == units)
      units.showBuilding(building);
  }

  /** Lets the section shown save its changes; false when it refuses to be left. */
  public boolean closeCurrent() {
    // With no section shown there is nothing to refuse.
    return current == null || current.canActivate();
  }
}
