/*
 * Uses a CardLayout to switch between an EntryGridPanel of images (the "images" card) and a
 * progress panel (the "progressBar" card). showProgress and showImages flip between the cards.
 * updateProgress sets the bar value and the label text, and shows the bar only when the enclosing
 * tabbed pane's selected tab is an ItemListPanel that is on screen. Entry refreshes, new image
 * lists and selection queries are passed on to the grid panel.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ImageLoadingPanel extends JPanel {  // switches between a progress bar and the image grid
    private EntryGridPanel imagePanel;
    /**
     * Holds the vector most recently passed to setImages; the grid panel receives the same vector.
     */
    private Vector images = new Vector();
    private JPanel cardPanel = new JPanel();
    private CardLayout cardLayout = new CardLayout();
    private JPanel progressPanel = new JPanel();
    private JLabel progressLabel = new JLabel();
    private ProgressBar progressBar;


    public ImageLoadingPanel(CardPanel cardPanel) {
        this.cardPanel.setLayout(cardLayout);
        // The grid gets both the outer CardPanel passed in and this panel.
        imagePanel = new EntryGridPanel(cardPanel, this);  //  parent and container
        setLayout(new BorderLayout(0, 0));
        // Builds progressPanel before it is added as a card below.
        buildProgressPanel();

        this.cardPanel.add(imagePanel, "images");
        this.cardPanel.add(progressPanel, "progressBar");
        // The images card was added first, so first() shows the image grid at start.
        cardLayout.first(this.cardPanel);

        setLayout(new BorderLayout(0, 0));
        add(this.cardPanel);

    }


    public void refreshEntries() {
        imagePanel.refreshEntries();
    }


    public void refreshEntry(int index) {
        imagePanel.refreshEntry(index);
    }

    
    private JPanel createLabelPanel(String text) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JLabel error2 = new JLabel(text);
        error2.setForeground(ColorPalette.darkSteelBlue);
        error2.setFont(new Font("Tahoma", Font.BOLD, 12));
        panel.add(error2);
        panel.setBackground(Color.white);
        error2.setBackground(Color.white);

        return panel;
    }


    public void buildProgressPanel() {
        progressPanel.setLayout(new BorderLayout(0, 0));
        progressBar = new ProgressBar();

        // One 615px column and four rows: the heading label in row 1, the bar in row 3 and the
        // message text in row 4, with row 2 left as spacing.
        FormLayout layout = new FormLayout("center:615px",
                "bottom:50px, center:15px, top:10px, center:40px");  // col,row

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        builder.add(createLabelPanel("Loading Images"), cc.xy(1, 1));
        builder.add(progressBar, cc.xy(1, 3));

        progressLabel.setFont(new Font("Tahoma", Font.PLAIN, 11));
        progressLabel.setForeground(ColorPalette.darkSteelBlue);
        progressLabel.setText("Loading images...");
        builder.add(progressLabel, cc.xy(1, 4));
        progressBar.setValue(0);
        progressBar.setMaximumSize(new Dimension(0, 10));
        // The bar starts hidden; only updateProgress makes it visible.
        progressBar.setVisible(false);

        JPanel panel = builder.getPanel();
        panel.setBackground(Color.white);
        progressPanel.add(panel);

    }


    public void showProgress() {
        // The bar is hidden and reset to 0 before the card is shown, so old progress never flashes
        // when loading restarts.
        progressBar.setVisible(false);
        cardLayout.show(cardPanel, "progressBar");
        progressBar.setValue(0);
    }


    public void updateProgress(int percentDone, String message) {

        // the bar is only shown while the item list tab is visible
        Component comp = getSelectedTab();
        // The bar shows only when the selected tab is an ItemListPanel that is actually on screen;
        // in every other case it is hidden, while the value and message still update.
        if (comp instanceof ItemListPanel) {

            if (comp.isShowing())
                progressBar.setVisible(true);
            else
                progressBar.setVisible(false);
        }
        else {
            progressBar.setVisible(false);
        }

        progressBar.setValue(percentDone);
        progressLabel.setText(message);
    }


    private Component getSelectedTab() {
        // Requires a fixed hierarchy: the parent must be a TablePanel, and the component three
        // levels above that panel's parent must be a JTabbedPane, or these casts throw
        // ClassCastException.
        TablePanel tablePanel = (TablePanel) getParent();
        Component component2 = tablePanel.getParent();
        Component component = component2.getParent().getParent().getParent();
        JTabbedPane tabs = (JTabbedPane) component;
        Component comp = tabs.getSelectedComponent();
        return comp;
    }


    public void showImages() {
        cardLayout.show(cardPanel, "images");
    }


    public void setImages(Vector images) {
        this.images = images;
        imagePanel.setEntries(images);
    }

    
    public int[] getSelectedIndices() {
        return imagePanel.getSelectedIndices();

    }
    
    public int getSelectedCount() {
        int[] selected = imagePanel.getSelectedIndices();
        // A null selection from the grid counts as zero.
        return selected == null ? 0 : selected.length;
    }
    
}
