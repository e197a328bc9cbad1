/*
 * Builds the header strip of the import/export area: a row of buttons for database management,
 * Outlook and Qif. The Outlook button is laid out only when LookAndFeels.isWindows() is true. One
 * shared ThreeButtonActionListener serves all three buttons. Each show method switches the
 * navigator to its card, updates title and marks its button selected. The database view is marked
 * at start.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ImportExportPanel extends JPanel{
  
  JButton outlookButton = new JButton("Outlook");

  JButton databaseButton = new JButton("Database");
  JButton qifButton = new JButton("Qif");
  private ImportExportTab navigator;
  String title = "";

  public ImportExportPanel(ImportExportTab navigator){
    this.navigator = navigator;
    // Column 1, 199px wide, holds the tab header. Buttons go in 130px columns 3, 5 and 7 with gaps
    // between them, and the last column grows. Row 3 holds the buttons.
    FormLayout layout = new FormLayout(
            "199px, 15px, 130px, 6px, 130px, 6px, 130px, 6px:grow",
            "2px, 4px, 23px, 4px");
    PanelBuilder builder = new PanelBuilder(layout);
    CellConstraints cc = new CellConstraints();


    ButtonIcons.setButtonIcons(databaseButton, "importExportWorkArea/databaseManagement");
    ButtonIcons.setButtonIcons(outlookButton, "importExportWorkArea/outlook");
    ButtonIcons.setButtonIcons(qifButton, "importExportWorkArea/qif");

    // col++ * 2 + 1 yields columns 3, 5 and 7 in turn. When Outlook is skipped, Qif takes column 5
    // instead of 7, so no empty slot is left.
    int col = 1;
    builder.add(databaseButton, cc.xy(col++ * 2 + 1, 3));
    if (LookAndFeels.isWindows()) builder.add(outlookButton, cc.xy(col++ * 2 + 1, 3));
    builder.add(qifButton, cc.xy(col++ * 2 + 1, 3));

    // The tab header spans rows 2 to 4 of column 1, and the border panel spans all eight columns
    // of row 1.
    builder.add(new TabHeaderPanel(this), cc.xywh(1, 2, 1, 3));
    builder.add(new BottomBorderPanel(this), cc.xywh(1, 1, 8, 1));
    JPanel p = builder.getPanel();
    p.setBackground(ColorPalette.lightBlue);
    setLayout(new BorderLayout(0, 0));
    add(p);

    //change background when selected icon
    ButtonIcons.setSelectedIcon(databaseButton);
    title = "Database Management";
    ThreeButtonActionListener listener = new ThreeButtonActionListener(this);
    databaseButton.addActionListener(listener);
    
    // The Outlook button gets the listener even when it was not added to the layout.
    outlookButton.addActionListener(listener);
    qifButton.addActionListener(listener);
  }
 
  void showQifPanel(){
    navigator.selectCard("qif");
    title = "Qif Import/Export";
    ButtonIcons.setSelectedIcon(qifButton);
  }
  
  void showOutlookPanel(){
    navigator.selectCard("importExport");
    title = "Outlook Import/Export";
    ButtonIcons.setSelectedIcon(outlookButton);
  }
  
  void showDatabasePanel(){
    navigator.selectCard("db");
    title = "Database Management";
    ButtonIcons.setSelectedIcon(databaseButton);
  }
}
