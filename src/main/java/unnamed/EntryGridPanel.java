/*
 * Scrolling grid of item panels, one per Photo entry, flowed left to right inside a scroll pane
 * that scrolls only vertically. setEntries stores the list and starts an EntryLoader thread, which
 * rebuilds entryPanels and the contents of innerPanel. A static loading flag stops a second load
 * from starting while one is still running. Selection, label refresh and cancel-editing calls are
 * passed to the EditableItemPanel children by position. setVisible gives the inner panel a
 * preferred height so the flow layout wraps into rows the scroll pane can scroll.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EntryGridPanel extends JPanel {

	CardPanel workArea;
	/**
	 * Entries to show. It may be null, and the loader then leaves the grid empty.
	 */
	Vector entries = new Vector();
	/**
	 * Panels built by EntryLoader in entry order, so a list index is also an entry index. The
	 * loader sets this to null at the start of each load.
	 */
	Vector entryPanels = new Vector();
	JPanel innerPanel = new JPanel(new BorderLayout(0,0));
	private JScrollPane scrollPane;
	ImageLoadingPanel progressBar;

	public EntryGridPanel(CardPanel workArea,
			ImageLoadingPanel progressBar2) {
		this.workArea = workArea;
		this.progressBar = progressBar2;

		innerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		setLayout(new BorderLayout(0, 0));
		scrollPane = new JScrollPane(innerPanel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.getViewport().setOpaque(true);
		scrollPane.getViewport().setBackground(Color.WHITE);
		setBackground(Color.white);
		innerPanel.setBackground(Color.white);
		add(scrollPane);
	}

	public void refreshEntries() {
		for (Iterator itor = entryPanels.iterator(); itor.hasNext();) {
			EditableItemPanel itemPanel = (EditableItemPanel) itor.next();
			itemPanel.cancelEditing();
		}
	}
	
	/**
	 * Shared by every instance and cleared by EntryLoader when it finishes. While it is true,
	 * startLoading returns without starting another loader.
	 */
	static boolean loading = false;
	private static Object lock = new Object();
	
	/**
	 * The flag is checked once without the lock as a quick exit, and again under the lock so that
	 * only one caller sets it and starts a loader.
	 */
	public synchronized void startLoading(){
		if(loading) {
			return;
		}
		synchronized(lock){
			if(loading) {
				return;
			}
		loading = true;
		}
		new EntryLoader(this, this).start();
	}

	public void setVisible(boolean flag) {
		super.setVisible(flag);

		Dimension size = scrollPane.getViewport().getViewSize();
		
		// Width comes from the viewport and height from computeHeight, so the FlowLayout wraps
		// items into rows instead of one long line.
		innerPanel.setPreferredSize(new Dimension((int) size.getWidth(), computeHeight()));
	}

	/**
	 * Uses fixed cells of 128 by 148 pixels plus a 10-pixel margin. For example, 10 entries in a
	 * 400-pixel viewport give 3 columns and 4 rows (3 full, 1 partial), so 4*148+10 = 602.
	 */
	private int computeHeight() {
		if (entries == null)
			return 10;
		int size = entries.size();
		if (size == 0)
			return 10;
		int columnWidth = 128;
		int rowHeight = 148;
		int availableWidth = (int) (scrollPane.getViewport().getViewSize()
				.getWidth());
		int columns = (int) (availableWidth / columnWidth);
		// a viewport narrower than one column still holds one column
		if (columns < 1)
			columns = 1;
		int extraSpace = (0 == size % columns) ? 0 : 1;
		return ((size / columns) + extraSpace) * rowHeight + 10;
	}
	
	public void refreshEntry(int selectedIndex) {
		EditableItemPanel panel = (EditableItemPanel) entryPanels.get(selectedIndex);
		panel.refreshLabel();
		panel.repaint();
	}

	public void setEntries(Vector items) {
		entries = items;
		startLoading();
	}

	public Vector getEntries() {
		return entries;
	}

	public Vector getItems() {
		return getEntries();
	}

	/**
	 * Makes the item at index the only selected one.
	 */
	public void setSelectedIndex(int index) {
		clearSelectionExcept(index);
	}

	/**
	 * Holds at most one index, and is null rather than an empty array when nothing is selected.
	 */
	public int[] getSelectedIndices() {
		return (getSelectedIndex() > -1) ? new int[] { getSelectedIndex() }
				: null;
	}

	/**
	 * Returns the index stored in the first selected panel, or -1 when no panel is selected.
	 */
	public int getSelectedIndex() {
		for (Iterator iter = entryPanels.iterator(); iter.hasNext();) {
			EditableItemPanel panel = (EditableItemPanel) iter.next();
			if (panel.isSelected())
				return panel.getIndex();
		}
		return -1;
	}

	/**
	 * Calls finishSelection on each panel whose position differs from selectedIndex. An index
	 * outside the range therefore affects every panel.
	 */
	public void clearSelectionExcept(int selectedIndex) {
		int count = 0;
		for (Iterator iter = entryPanels.iterator(); iter.hasNext();) {
			EditableItemPanel panel = (EditableItemPanel) iter.next();
			if(count != selectedIndex)
				panel.finishSelection();
			count++;
		}
	}


}
