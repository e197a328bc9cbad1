/*
 * Pairs a category combo box with an optional button that opens a dialog for a new category. The
 * button's handler centers the dialog on the screen, builds the category from it and saves it
 * through CategoryDao. It then reloads the combo from the late fee section's category list and
 * selects the new entry. Other code reads or sets the selection by object or by id, and can listen
 * for combo changes.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class CategoryPanel extends JPanel implements ActionListener {

	private JComboBox categoryCombo = new JComboBox();
	private JButton categoryButton;

	// its size is used to center the new category window on the screen
	private JComponent parentComponent;

	public CategoryPanel(JComponent parent) {
		this(true);
		this.parentComponent = parent;
	}

	/**
	 * The button is always created and wired, but it is only added to the panel when createButton
	 * is true.
	 */
	public CategoryPanel(boolean createButton) {

		categoryCombo.setRenderer(new CategoryCellRenderer4(this));
		categoryCombo.setEditable(false);
		categoryCombo.setMaximumRowCount(15);

		setLayout(new BorderLayout(0, 0));
		categoryButton = new JButton(ImageCache.getIcon("icons/accountingCategory.png"));
		categoryButton.setBorderPainted(false);
		categoryButton.setContentAreaFilled(false);
		categoryButton.setFocusPainted(false);
		add(categoryCombo);

		if (createButton) {
			add(categoryButton, BorderLayout.EAST);
		}

		categoryButton.addActionListener(this);
	}

	public CategoryPanel() {
		this(true);
	}

	public void setParentComponent(JComponent comp) {
		this.parentComponent = comp;
	}

	public void actionPerformed(ActionEvent e) {

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// parentComponent must be set, through the JComponent constructor or setParentComponent,
		// before the button is pressed, because its size is read here.
		Dimension windowSize = parentComponent.getSize();

		// For example, a 1920 by 1080 screen and an 800 by 600 parent give the point (560, 240).
		Point centeringPoint = new Point((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize
				.height) / 2);

		NewCategoryDialog dialog = new NewCategoryDialog(centeringPoint);
		dialog.setVisible(true);

		// A result of 2 ends the handler without building or saving anything.
		if (dialog.getResult() == 2) {
			return;
		}

		com.drarara.data.accountdata.Category category = dialog.buildCategory();

		dialog.dispose();

		if (category.isEmpty()) {
			MessageDialogs.showMessage("There is no information to be saved. Category will not be saved.",
					"Category will not be saved");
			return;
		}

		try {

			CategoryDao.save(category);

			reloadCategories();
			// Selecting after the reload matters, since reloadCategories leaves the first item
			// selected.
			categoryCombo.setSelectedItem(category);
		}
		catch (ReportException2 ex) {

			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Error saving category to the database", ex);
		}
	}

	public Vector reloadCategories() {

		// In lite mode the combo is left as it is and an empty vector is returned.
		if (AppFlags.lite) {
			return new Vector();
		}

		LateFeeSection lateFees = LateFeeSection.getInstance();
		Vector categories = lateFees.getCategories();

		categoryCombo.setModel(new DefaultComboBoxModel(categories));
		categoryCombo.setSelectedIndex(0);

		return categories;
	}

	public JComboBox getComboBox() {
		return categoryCombo;
	}

	public JButton getButton() {
		return categoryButton;
	}


	public com.drarara.data.accountdata.Category getSelectedCategory() {
		return (com.drarara.data.accountdata.Category) categoryCombo.getSelectedItem();
	}


	public int getSelectedCategoryId() {
		return ((com.drarara.data.accountdata.Category) categoryCombo.getSelectedItem()).getId();
	}

	/**
	 * Takes the first item with a matching id; if none matches, the selection does not change.
	 */
	public void selectCategory(int categoryId) {
		for(int i=0; i < categoryCombo.getItemCount(); i++) {
			if(((com.drarara.data.accountdata.Category)categoryCombo.getItemAt(i)).getId() == categoryId) {
				categoryCombo.setSelectedIndex(i);
				return;
			}
		}
	}

	public void addCategoryListener(ActionListener listener) {
		this.categoryCombo.addActionListener(listener);
	}
}
