/*
 * Stacks a header panel above a tabbed pane in one 720px-wide column, on a light blue background.
 * The header takes its preferred height, and the tabs fill the rest with at least 100dlu. Content
 * arrives through addTab.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TabbedFormPanel extends JPanel {

    private JPanel headerPanel;
    private JTabbedPane tabbedPane = new JTabbedPane();
    
    public TabbedFormPanel() {
        FormLayout layout = new FormLayout(
                "720px ",
                "pref, fill:100dlu:grow");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        // Mac OS specific
        if (LookAndFeels.isMac()) {
            tabbedPane.setBackground(ColorPalette.lightBlue);
        }
        
        // createHeaderPanel is called from this constructor, so a subclass override runs before
        // that subclass's own field initializers.
        headerPanel = createHeaderPanel();
        builder.add(headerPanel, cc.xy(1, 1));
        
        builder.add(tabbedPane, cc.xy(1, 2));
        setLayout(new BorderLayout(0, 0));
        JPanel panel = builder.getPanel();
        panel.setBackground(ColorPalette.lightBlue);
        
        add(panel);
        setBackground(ColorPalette.lightBlue);
        // TabHighlighter is notified on every change of the selected tab.
        tabbedPane.addChangeListener(new TabHighlighter());
    }

    public JPanel createHeaderPanel() {
        return new JPanel();
    }
    
    public void addTab(String title, Component component) {
        tabbedPane.addTab(title, component);
    }
}
