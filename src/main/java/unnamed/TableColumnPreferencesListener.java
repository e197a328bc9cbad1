/*
 * Saves a table's layout after mouse actions on it. A release saves the column width preference,
 * and a click saves the sort preference of a SortableTable. Each is written only when it differs
 * from what Settings already holds under the panel's preferenceName plus ".width" or ".sort", for
 * example "tenants.width" for preferenceName "tenants".
 */
package unnamed;

import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableUtils;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableColumnPreferencesListener extends MouseAdapter {

  final SortableTablePanel configHolder;

  TableColumnPreferencesListener(SortableTablePanel file) {
    super();

    configHolder = file;
  }

  @Override
  public void mouseReleased(MouseEvent e) {

    // The current preference is read twice, once for the comparison and once for the saved value.
    if (!TableUtils.getTablePreference(configHolder.table)
    .equals(Settings.getSetting(configHolder.preferenceName + "." +
    "width")))
    {
      configHolder.savePreference(configHolder.preferenceName +
      "." +
                    "width",
                  TableUtils.getTablePreference(configHolder.table));
    }
  }

  @Override
  public void mouseClicked(MouseEvent mousevent)
  {

		// Clicks are ignored unless the table is a SortableTable, because the sort preference can
		// only be read from one.
		if(!(configHolder.table instanceof SortableTable))
		{
			return;
		}

		if(!TableUtils.getSortableTablePreference((SortableTable) configHolder.table)
			.equals(Settings.getSetting(configHolder.preferenceName +
							"." +
							"sort")))
		{
			configHolder.savePreference
							(configHolder.preferenceName +
											"." +
											"sort",
									TableUtils.getSortableTablePreference((SortableTable) configHolder.table));
		}
	}
}
