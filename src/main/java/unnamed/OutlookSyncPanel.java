/*
 * Places a mode combo box above a CardLayout that holds an import panel and an export panel. The
 * combo's item strings double as card names, so selecting an item shows the card of the same name.
 * runAction then calls init on whichever panel selectedMode names.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JPanel;

public class OutlookSyncPanel extends JPanel {
	private OpaqueComboBox modeSelector;
	private String selectedMode;
	private OutlookImportPanel importPanel;
	private OutlookExportWorkArea exportPanel;
	private JPanel cardPanel;
	private CardLayout cardLayout;
	public OutlookSyncPanel() {
		modeSelector = new OpaqueComboBox(new String[] {"Export from LandlordMax to Outlook", "Import from Outlook to LandlordMax"});
		importPanel = new OutlookImportPanel();
		exportPanel = new OutlookExportWorkArea();
		cardPanel = new JPanel();
		cardLayout = new CardLayout();
		setLayout(new BorderLayout(0,0));
		FormPanelBuilder builder = new FormPanelBuilder();
		builder.setBackground(ColorPalette.lightBlue);
		builder.addNarrowRow("Select", modeSelector);

		builder.nextLine();
		JPanel panel = builder.getBuilder().getPanel();
		panel.setBackground(ColorPalette.lightBlue);
		add(panel, "North"); 
		
		cardPanel.setLayout(cardLayout);
		// These card names must match the combo strings exactly, or CardLayout.show finds no card
		// and the view stays as it was.
		cardPanel.add(importPanel, "Import from Outlook to LandlordMax");
		cardPanel.add(exportPanel, "Export from LandlordMax to Outlook");
		
		selectedMode = modeSelector.getSelectedItem().toString();
		cardLayout.show(cardPanel, selectedMode);
		add(cardPanel);
		
		modeSelector.addActionListener(new ComboSelectionListener5(this));
	}
	public void runAction() {
		if ("Export from LandlordMax to Outlook".equals(selectedMode)) {
			exportPanel.init();
		} else if ("Import from Outlook to LandlordMax".equals(selectedMode)) {
			importPanel.init();
		}
	}
	final void showSelectedCard() {
		// runAction reads the mode stored here, so it acts on the card chosen by the latest
		// showSelectedCard call.
		selectedMode = modeSelector.getSelectedItem().toString();
		cardLayout.show(cardPanel, selectedMode);
	}
	

}
