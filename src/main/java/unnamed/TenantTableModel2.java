package unnamed;

import com.drarara.data.Tenant;

import java.util.Collections;
import java.util.Vector;

/**
 * This is the tablemodel for displaying the people listed for a tenant.
 */
public class TenantTableModel2 extends TenantSelectableTable
{
	/**
	 * The first column has a blank header.
	 */
	private static String[] columnNames = { " ", "Name", "Age", "Relation",
			"Comments" };

	public TenantTableModel2(TenantFormPanel form)
	{
		super(form, "2612051212am");
	}

	public void setController(OccupantController controller)
	{
		setLandlordTable(controller);
	}

	public Tenant getTenant()
	{
		return applyHeaderRenderer();
	}

	public int getSelectedRow()
	{
		return getTable().getSelectedRow();
	}

	@Override
	public void configureColumns()
	{
		super.configureColumns();
		setColumnWidth(1, 100);
		setColumnWidth(2, 8);
		setColumnWidth(3, 100);
		setColumnWidth(4, 100);
	}

	/**
	 * This method loads the rows for this table model. It uses the previously
	 * set tenant as the source of the data.
	 *
	 * @return the rows of the table, or null if there is no data
	 */
	@Override
	public Object[][] createRows()
	{
		Tenant tenant = getTenant();
		if (tenant == null)
		{
			return null;
		}

		Vector vector = tenant.getTransactions();
		if (vector == null)
		{
			return null;
		}

		// The list is sorted in place first, so row order follows KeyComparator2.
		installHeaderListener();
		String[][] rows = new String[vector.size()][];
		for (int i = 0; i < vector.size(); i++)
		{
			PersonName person = (PersonName) vector.elementAt(i);
			String name = AddressFormatter.formatAddress(person.getFirstName(),
					person.getLastName());

			rows[i] = new String[] { person.getStatus(), name, person.getMiddleName(), person.getSuffix(),
					person.getTitle() };
		}

		return rows;
	}

	@Override
	public Object[] createHeaders()
	{
		return columnNames;
	}

	/**
	 * This method sorts the entries of the tenant.
	 */
	public void installHeaderListener()
	{
		if (getTenant().getTransactions() != null)
		{
			Collections.sort(getTenant().getTransactions(),
					new KeyComparator2());
		}
	}
}
