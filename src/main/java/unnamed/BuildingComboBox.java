/*
 * A combo box of buildings whose model is replaced from BuildingCache on each loadBuildings call,
 * using the mode and filter id given to the constructor. Helpers read and set the selection by
 * building id.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class BuildingComboBox extends JComboBox {
	private int filterId = 0;
	private int mode = 0;

	public BuildingComboBox() {
		this(0, 0);
	}

	public BuildingComboBox(int mode) {
		this(mode, 0);
	}

	public BuildingComboBox(int mode, int i) {
		this.mode = mode;
		filterId = i;
		ComboBoxHelper.setLongPrototype(this);
		setMaximumRowCount(15);
	}

	/**
	 * When AppFlags.enabled is set, returns an empty Vector and keeps the current model. Otherwise
	 * only modes 0 and 1 query getBuildingList.
	 */
	public Vector loadBuildings() {
		if (AppFlags.enabled) {
			return new Vector();
		}
		Vector v = null;
		if (!AppFlags.enabled) {
			if (mode == 0) {
				v = BuildingCache.getInstance().getBuildingList(0, filterId);
			} else if (mode == 1) {
				v = BuildingCache.getInstance().getBuildingList(1, filterId);
			}
		}
		setModel(new DefaultComboBoxModel(v));

		return v;
	}

	public Building getSelectedBuilding() {
		return (Building) getSelectedItem();
	}

	/**
	 * -1 stands for no selection.
	 */
	public int getSelectedBuildingId() {
		Building building = (Building) getSelectedItem();
		if (building == null) {
			return -1;
		} else {
			return building.getId();
		}
	}

	/**
	 * Selects the first item whose id matches; with no match the selection stays as it was.
	 */
	public void selectBuildingById(int buildingId) {
		for (int i = 0; i < getItemCount(); i++) {
			Building b = (Building) getItemAt(i);
			if (b.getId() == buildingId) {
				setSelectedIndex(i);
				return;
			}
		}
	}
}
