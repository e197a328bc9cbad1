/*
 * Asks whether a new building is a single residence home or a multi-unit building, using two radio
 * buttons in one group so that only one can be selected. createContentPanel builds the buttons,
 * and isMultiUnit reads them afterwards, so isMultiUnit needs the content panel to have been
 * created first.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Prompt for type of building when creating a new building
 */
public class BuildingTypeDialog extends SaveCancelDialog {
  private JRadioButton singleResidenceButton;
  private JRadioButton multiUnitButton;

  public BuildingTypeDialog() {
    super(null);
    setSize(300, 115);
  }

  @Override
  public String getSaveButtonKey() {
    return "dialogs/ok";
  }

  @Override
  public String getTitle2() {
    return "New Building Type Selection";
  }

  @Override
  public JPanel createContentPanel() {
    // One growing column padded by 4dlu on each side; the rows alternate 4dlu gaps with the title
    // at row 2 and the buttons at rows 4 and 6.
    FormLayout layout = new FormLayout("4dlu, p:grow, 4dlu", "4dlu, p, 4dlu, p, 4dlu, p, 4dlu");
    CellConstraints cc = new CellConstraints();
    PanelBuilder builder = new PanelBuilder(layout);
    singleResidenceButton = new JRadioButton("Single Residence Home");
    // Single residence starts selected, so isMultiUnit returns false unless the user picks the
    // other button.
    singleResidenceButton.setSelected(true);
    singleResidenceButton.setFocusPainted(false);
    multiUnitButton = new JRadioButton("Multi-unit Building");
    multiUnitButton.setFocusPainted(false);
    ButtonGroup group = new ButtonGroup();
    group.add(singleResidenceButton);
    group.add(multiUnitButton);
    builder.addTitle("Please select the type for the new building", cc.xy(2,2));
    builder.add(singleResidenceButton, cc.xy(2, 4));
    builder.add(multiUnitButton, cc.xy(2, 6));
    return builder.getPanel();
  }

  public boolean isMultiUnit() {
    return multiUnitButton.isSelected();
  }
}
