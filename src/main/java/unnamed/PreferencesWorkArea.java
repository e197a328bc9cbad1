/*
 * A preferences work area with four cards: general, report, email and password. The report card is
 * shown first, and a PreferencesPanel is built as the header. Selecting a card shows it and then
 * runs init, which prepares only the card now visible. Before the user leaves, unsaved general
 * settings are either saved or reverted.
 */
package unnamed;

import javax.swing.JPanel;

public class PreferencesWorkArea extends CardPanel {
	private LogoPanel reportPanel;
	private PreferencePanels generalPanel;
	private EmailSettingsPanel emailPanel;
	private ChangePasswordPanel passwordPanel;
	private PreferencesPanel view;
	
	public PreferencesWorkArea() {
		super("preferences");
		reportPanel = new LogoPanel();
		generalPanel = new PreferencePanels();
		emailPanel = new EmailSettingsPanel();
		passwordPanel = new ChangePasswordPanel();
		addCard(generalPanel, "general");
		addCard(reportPanel, "report");
		addCard(emailPanel, "email");
		addCard(passwordPanel, "changePassword");
		showCard("report");
	}

	@Override
	public JPanel createHeader() {
		view = new PreferencesPanel(this);
		return view;
	}

	@Override
	public void init() {
		// When AppFlags.enabled is true, no card is prepared.
		if (AppFlags.enabled)
			return;
		if (getCurrentPanel() instanceof LogoPanel)
			reportPanel.refreshLogo();
		else if (getCurrentPanel() instanceof PreferencePanels)
			generalPanel.applyCurrentGroup();
		else if (getCurrentPanel() instanceof EmailSettingsPanel)
			emailPanel.applyCurrentGroup();
		else if (getCurrentPanel() instanceof ChangePasswordPanel)
			passwordPanel.initLayout();
	}

	@Override
	public void refresh() {}

	@Override
	public void selectCard(String cardName) {
		showCard(cardName);
		init();
	}

	@Override
	public boolean canActivate() {
		// Always returns true, so leaving is never blocked. Only the general card is checked for
		// changes. A result of 0 saves them, and any other result reverts them.
		if (generalPanel.isDirty()) {
			String title = "Would you like to save your preference settings before leaving this workarea ? If you do not save this data will be lost";
			String question = "Do you wish to save?";
			String[] buttons = {"Save", "Do Not Save"};
			int result = MessageDialogs.showConfirmWithLabels(title, question,
					buttons[0], buttons[1]);
			if (result == 0)
				generalPanel.saveGroup();
			else
				generalPanel.revertGroup();
		}
		return true;
	}
}
