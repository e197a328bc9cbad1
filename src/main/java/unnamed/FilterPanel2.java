/*
 * Builds a panel with a header strip above a one-row form holding a section combo box, and sends
 * combo selection changes to a CategoryFilterListener2 created with this panel. The header is a
 * FormLayout whose row 1 holds a separator spanning all 14 columns and whose column 1 holds the
 * reports header over rows 2 to 4.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Panel used to select a report section.
 */

public class FilterPanel2 extends JPanel {
    /**
     * Section choices in the order the combo box shows them, with All at index 0.
     */
    static final String[] sectionNames = {"All", "Accounting", "Cashflow", "Workorder", "Tenant",
            "Vendor", "Landlord", "Building", "Unit", "Invoices", "Receipts", "Other"};

    OpaqueComboBox sectionCombo;

    ReportsPanel owner;

    /**
     * Builds the section filter panel.
     */
    public FilterPanel2(ReportsPanel panel) {
        sectionCombo = new OpaqueComboBox(sectionNames);
        owner = panel;

        // Create the layout used on this panel.
        FormLayout panelLayout = new FormLayout("199px, 15px, 65px, 6px, 65px, 6px, 65px, 6px, 65px, 6px, 65px, 6px, 65px, 6px:grow",
                "2px, 4px, 23px, 4px");
        PanelBuilder builder = new PanelBuilder(panelLayout);
        CellConstraints cc = new CellConstraints();

        setLayout(new BorderLayout(0, 0));
        builder.add(new ReportsHeaderPanel(this), cc.xywh(1, 2, 1, 3));
        builder.add(new SeparatorPanel3(this), cc.xywh(1, 1, 14, 1));
        JPanel headerPanel = builder.getPanel();
        headerPanel.setBackground(ColorPalette.lightBlue);

        // Using the name count as the row count lets all 12 sections appear in the dropdown
        // without scrolling.
        sectionCombo.setMaximumRowCount(sectionNames.length);

        FormLayout reportLayout = new FormLayout("right:59dlu, 4dlu, 100dlu, 7dlu, "
                + "right:p:grow", "");

        DefaultFormBuilder filterBuilder = new DefaultFormBuilder(reportLayout);
        filterBuilder.setDefaultDialogBorder();

        filterBuilder.append("Select Section", sectionCombo);

        // This BorderLayout replaces the one set above, so the header goes NORTH and the filter
        // form fills the center.
        setLayout(new BorderLayout());
        JPanel filterPanel = filterBuilder.getPanel();
        filterPanel.setBackground(ColorPalette.lightBlue);

        add(headerPanel, BorderLayout.NORTH);
        add(filterPanel);

        // Build listener for the section combo box.
        CategoryFilterListener2 filterListener = new CategoryFilterListener2(this);

        // Add action listener to section combo box.
        sectionCombo.addActionListener(filterListener);
    }
}
