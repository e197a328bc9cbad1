/*
 * ChangeListener that paints the selected tab of a JTabbedPane burnt orange and restores the tab
 * selected before it. The first event stores tab 0's background as the color to restore; later
 * events reset the old tab to that color.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabHighlighter implements ChangeListener {

    /**
     * Index of the tab last highlighted, or -1 before the first event; because it is per instance,
     * one instance should track one pane.
     */
    private int selectedIndex;
    private Color savedColor;

    public TabHighlighter() {
        selectedIndex = -1;
    }

    public void stateChanged(ChangeEvent changeevent) {
        JTabbedPane jtabbedpane = (JTabbedPane) changeevent.getSource();
        if (selectedIndex != -1) {
            jtabbedpane.setBackgroundAt(selectedIndex, savedColor);
            jtabbedpane.setBackgroundAt(jtabbedpane.getSelectedIndex(), ColorPalette.burntOrange);
            selectedIndex = jtabbedpane.getSelectedIndex();
        } else {
            savedColor = jtabbedpane.getBackgroundAt(0);
            jtabbedpane.setBackgroundAt(jtabbedpane.getSelectedIndex(), ColorPalette.burntOrange);
            selectedIndex = jtabbedpane.getSelectedIndex();
        }
    }

}
