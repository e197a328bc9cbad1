/*
 * Builds the four preference groups as a Hashtable keyed by heading, each panel given this
 * container; a Hashtable keeps no insertion order.
 */
package unnamed;

import java.util.Hashtable;

public class PreferencePanels extends PreferenceGroupPanel {

	@Override
	public Hashtable createGroups() {
		Hashtable table = new Hashtable() ;
		table.put("Date Preferences", new DateFormatPanel(this));
		table.put("Lease Preferences",new LeasePreferencesPanel(this));
		table.put(
				"Printing Preferences",
				new PrintCommentsOptionsPanel(this));
		table.put(
				"Workorder Preferences",
				new SuggestedEntryOptionPanel(this));
		return table;
	}
}
