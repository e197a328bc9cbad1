/*
 * Totals the BuildingInfo amounts returned by two LandlordBuildingQuery lookups:
 * loadOtherLandlords for a building and unit, and loadForBuilding for a whole building. Both
 * return 0 when the query yields no rows and pass query failures on as ReportException2.
 */
package unnamed;

import java.util.Vector;

public class CashflowTotals {

	public static double sumRange(int building, int unit)
			throws ReportException2 {
		// load the data
		Vector data = LandlordBuildingQuery.loadOtherLandlords(building, unit);

		// sum the amounts
		double total = 0d;
		// iterate
		for (int i = 0; i < data.size(); i++) {
			BuildingInfo binfo = (BuildingInfo) data.elementAt(i);
			total += binfo.getAmountValue();
		}

		return total;
	}

	public static double sum(int building) throws ReportException2 {
		// load the data
		Vector data = LandlordBuildingQuery.loadForBuilding(building);

		// sum the amounts
		double total = 0d;
		// iterate
		for (int i = 0; i < data.size(); i++) {
			BuildingInfo binfo = (BuildingInfo) data.elementAt(i);
			total += binfo.getAmountValue();
		}

		return total;
	}
}
