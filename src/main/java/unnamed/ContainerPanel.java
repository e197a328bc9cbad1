package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A simple container that holds a single content panel.
 */

public class ContainerPanel extends JPanel {
  private LicensePanel content = new LicensePanel();

  public ContainerPanel() {
    // With BorderLayout, a plain add puts the content in the center so it fills the panel.
    this.setLayout(new BorderLayout(0, 0));    
    add(content);
  }

  public void refresh() {
    content.refresh();
  }
}
