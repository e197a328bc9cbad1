/*
 * Renders table cells as a new JLabel on every call: column 0 holds a Tenant and shows its full
 * name, while other columns show their value's toString.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

    class TenantCellRenderer implements TableCellRenderer
    {
        final BuildingTenantGroupedReport report;

        TenantCellRenderer(BuildingTenantGroupedReport report)
        {
            this.report = report;
        }

        public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int rowIndex,
                                                   int vColIndex)
        {
            JLabel label = new JLabel();
            // vColIndex is the view column index, so the Tenant must be in the first displayed
            // column. Selection and focus state are ignored.
            if ( vColIndex != 0 )
                label.setText( value.toString() );
            else
            {
                Tenant tenant = (Tenant)value;
                // A null tenant in column 0 leaves the label empty.
                if (tenant != null)
                    label.setText( tenant.getFullName() );
            }
            return label;
        }
    }
