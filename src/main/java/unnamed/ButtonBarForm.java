/*
 * Abstract preferences form that lays out subclass fields between two separators, adds a
 * right-aligned Cancel/Save bar, and fills the fields from Settings. The constructor calls
 * initLayout, builds the panel, wires the button and field listeners, then calls reload so
 * populate fills the fields. The dirty flag lives in the shared controller: cancel sets it and
 * shows the needs-saving icon, while onSave and reloadAndClose clear it.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

public abstract class ButtonBarForm extends FormPanelBuilder {

	JButton cancelButton = new JButton("Cancel");

	JButton saveButton = new JButton("Save");

	/**
	 * Holds the dirty flag read by hasUnsavedChanges and changed by cancel, onSave and
	 * reloadAndClose.
	 */
	private PreferenceGroupPanel controller;

	public abstract void saveData() throws ReportException2;

	public abstract void populate();

	public abstract void initLayout();

	public ButtonBarForm(PreferenceGroupPanel controller) {

		this.controller = controller;

		ButtonIcons.initButton(this.cancelButton, "extraWorkArea/cancel");

		ButtonIcons.initButton(this.saveButton, "save");

		addSeparator("");

		// Subclass rows must be added here, between the separators and above the button bar.
		initLayout();

		addSeparator("");

		// Set before the button row is added, so the bar sits at the right edge.
		getBuilder().setHAlignment(CellConstraints.RIGHT);

		addRowAndBreak("", buildButtonPanel());

		buildPanel();

		// One listener instance serves both buttons.
		ButtonActionListener13 actionListener = new ButtonActionListener13(this);

		this.cancelButton.addActionListener(actionListener);

		this.saveButton.addActionListener(actionListener);

		addValidationListener(new DelegatingActionListener3(this));

		addChangeListener(new DocumentChangeListener2(this));

		// Fields are filled only after the layout and the listener hooks have run.
		reload();

	}

	protected void cancel() {
		ButtonIcons.setNeedsSavingIcon(this.saveButton);
		this.controller.markDirty();

	}

	public boolean hasUnsavedChanges() {
		return this.controller.isDirty();
	}

	public void afterLoad() {
	}

	// reload data

	public void reload() {

		populate();

		afterLoad();

		ButtonIcons.setNormalIcon(this.saveButton);

	}

	// reload data and clear the dirty state

	void reloadAndClose() {

		populate();

		ButtonIcons.setNormalIcon(this.saveButton);

		this.controller.clearDirty();
	}

	// final check on input validation

	public boolean canSave() {
		return true;
	}

	// save data and clear the dirty state

	void onSave() {

		try {

			// When canSave returns false, saveData is skipped and the icon and dirty flag stay
			// unchanged.
			if (!canSave()) {
				return;
			}

			saveData();

			ButtonIcons.setNormalIcon(this.saveButton);

			// Runs only if saveData returns without throwing; after a ReportException2 the form
			// stays dirty.
			this.controller.clearDirty();

		} catch (ReportException2 e) {
			Logger.logThrowable(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error connecting with database to save your prefered date format",
					e, false);
		}

	}
	
	// build button panel

	private JPanel buildButtonPanel() {

		// Two 65px columns with a 4dlu gap, so Cancel and Save share one row.
		FormLayout layout = new FormLayout("65px, 4dlu, 65px", "");

		DefaultFormBuilder builder = new DefaultFormBuilder(layout);

		builder.setDefaultDialogBorder();

		builder.append(this.cancelButton);

		builder.append(this.saveButton);

		JPanel panel = builder.getPanel();

		panel.setBackground(ColorPalette.lightBlue);

		return panel;

	}

	// override in subclass and set listeners

	public void addChangeListener(DocumentChangeListener2 changeListener) {
	}

	public void addValidationListener(DelegatingActionListener3 validationListener) {
	}

	// utility methods

	public void loadText(String property, JTextComponent editor) {
		loadTextWithDefault(property, editor, "");
	}

	public void loadCheckBox(String property, JCheckBox check) {
		// A missing setting unchecks the box; otherwise Boolean.parseBoolean checks it only for
		// the text "true", in any case.
		if (Settings.getSetting(property) == null) {
			check.setSelected(false);
		} else {
			boolean checked = Boolean.parseBoolean(Settings.getSetting(property)
					.getSecond());
			check.setSelected(checked);
		}
	}

	public void loadTextWithDefault(String property, JTextComponent editor,
			String defaultValue) {
		StringPair pair = Settings.getSetting(property);
		// A missing setting shows defaultValue; loadText passes an empty string.
		if (pair == null) {
			editor.setText(defaultValue);
		} else {
			editor.setText(pair.getSecond());
		}
	}

	public void loadComboBox(String property, JComboBox combo) {
		StringPair pair = Settings.getSetting(property);
		// A missing setting leaves the current selection unchanged.
		if (pair != null) {
			combo.setSelectedItem(pair.getSecond());
		}
	}

}
