/*
 * Toolbar panel with new, edit, save, list and print buttons above a tab header, tracking in state
 * whether a record is being edited (0 editing, -1 otherwise). ListButtonDispatcher receives the
 * clicks of all five buttons; beginEdit marks the save button as needing saving and endEdit clears
 * it. onNew, onList and onPrint ask to save first while editing and save through onSave, which
 * leaves edit mode only when canSave and the subclass's checkValid both pass. Many remaining
 * public methods are aliases for beginEdit, endEdit, isEditing, showBrowseMode or showViewMode.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public abstract class RecordEditPanel extends JPanel
{
  JButton newButton = new JButton("new");
  JButton editButton = new JButton("edit");
  JButton saveButton = new JButton("save");
  JButton listButton = new JButton("list");
  JButton printButton = new JButton("print");
  private Vector items;

  private int state = -1;//-1 = neither editing or adding
  //               0 = editing       

  String status = "";

  public abstract boolean checkValid();

  public RecordEditPanel()
  {
    // Columns 3, 5, 7, up to 15 are the 65px button slots separated by 6px gaps, so seven buttons
    // fit; row 3 holds the buttons.
    FormLayout layout = new FormLayout
   (   
        "199px, 15px, 65px, 6px, 65px, 6px, 65px, 6px, 65px, 6px, 65px, 6px, 65px, 6px, 65px, 6px:grow",//spacing columns
         "2px, 4px, 23px, 4px");//4 rows

    PanelBuilder builder = new PanelBuilder(layout);
    CellConstraints cc = new CellConstraints();    
    
    setLayout(new BorderLayout(0, 0));
  
    builder.nextLine();

    initButtons(); 

    //load buttons into panel
    for (int i = 0; i < getItems().size(); i++)
    {
      JButton button = (JButton)getItems().elementAt(i);          
      ButtonIcons.setButtonIcons(button, button.getText());     
      // Button i goes to column 3 + 2i, e.g. the fifth button (i = 4) lands in column 11.
      builder.add(button, cc.xy(3 + i * 2, 3));
    }

    builder.add(new TabPanel(this), cc.xywh(1, 2, 1, 3));
    
    builder.add(new SeparatorLinePanel(this), cc.xywh(1, 1, 16, 1));
    
    JPanel panel = builder.getPanel();

    panel.setBackground(ColorPalette.lightBlue);
    add(panel);


    // Only the five button fields get the dispatcher; a button a subclass adds in onButtonsChanged
    // is laid out but gets no listener here.
    ListButtonDispatcher dispatcher = new ListButtonDispatcher(this);

    newButton.addActionListener(dispatcher);
    saveButton.addActionListener(dispatcher);
    listButton.addActionListener(dispatcher);
    printButton.addActionListener(dispatcher);
    editButton.addActionListener(dispatcher);
  }

  public void setStatus(String status)
  {
    this.status = status;
    repaint();
  }


  public boolean isEditing()
  {
    return state == 0;
  }

  public Vector getItems()
  {
    return items;
  }

  /**
   * Hook run from initButtons during construction, before a subclass's field initializers, to
   * change the button list before it is laid out.
   */
  public void onButtonsChanged(Vector buttons) {}

  public void initButtons()
  {
    items = new Vector();

    items.add(newButton);
    items.add(editButton);
    items.add(saveButton);
    items.add(listButton);
    items.add(printButton);

    onButtonsChanged(items);
  }

  private void enableAllButtons()
  {
    for (int i = 0; i < items.size(); i++)
    {
      JButton item = (JButton)items.elementAt(i);
      ButtonIcons.setNormalIcon(item);
      item.setEnabled(true);
    }
  }

  public void endEdit()
  {
    ButtonIcons.setNormalIcon(saveButton);
    state = -1;
  }

  public boolean isEditMode()
  {
    return state == 0;
  }

  /**
   * Changes only icons and enabled state; state is left as is, unlike showBrowseMode which also
   * ends editing.
   */
  public void showViewMode()
  {
    enableAllButtons();
    ButtonIcons.setSelectedIcon(editButton);//currently viewing
  }

  public void beginEdit()
  {
    state = 0;
    ButtonIcons.setNeedsSavingIcon(saveButton);//signal that changes need to be saved
  }

  public void showBrowseMode()
  {
    state = -1;
    enableAllButtons();
    ButtonIcons.setSelectedIcon(listButton);//went back to list
  }

  public void setTitle(String title)
  {
    setStatus(title);
  }

  public void setHeading(String heading)
  {
    setStatus(heading);
  }

  public void setTitleText(String title)
  {
    setStatus(title);
  }

  public void initHeader()
  {
    showBrowseMode();
  }

  /**
   * needsSaving, hasChanges and hasUnsavedChanges all report the same edit state as isEditing.
   */
  public boolean needsSaving()
  {
    return isEditing();
  }

  public void refreshPanel()
  {
    beginEdit();
  }

  public void updateHeader()
  {
    endEdit();
  }

  public void showNewEntry()
  {
    reset();
  }

  /**
   * Puts the toolbar in its starting state: the list is shown.
   */
  public void initialize()
  {
    showBrowseMode();
  }

  public void initLayout()
  {
    showBrowseMode();
  }

  public void resetListState()
  {
    showBrowseMode();
  }

  public boolean hasChanges()
  {
    return isEditing();
  }

  public boolean hasUnsavedChanges()
  {
    return isEditing();
  }

  /**
   * Called when the shown record changed: it now needs saving.
   */
  public void refresh()
  {
    beginEdit();
  }

  public void refreshView()
  {
    beginEdit();
  }

  /**
   * Called once a record is loaded or saved: nothing is left to save.
   */
  public void refreshButtons()
  {
    endEdit();
  }

  public void refreshTable()
  {
    endEdit();
  }

  public void resetForm()
  {
    reset();
  }

  public void onNewClicked(ActionEvent evt)
  {
    onNew(evt);
  }

  public void reset()
  {
    showViewMode();
  }

  public void onNew(ActionEvent evt)
  {
    int resp=0;
		
    if(state==0)
    {
      resp = MessageDialogs.showConfirmWithLabels
             ("Would you like to save before creating new item ? If you do not save this data will be lost",
              "Do you wish to save?",
              "Save", "Do Not Save");

      // A reply of 0 saves; any other reply drops the edits through endEdit.
      if (resp==0)
      {
        onSave(null);
      }
      else
      {
        endEdit();
      }
    }

    enableAllButtons();
    ButtonIcons.setSelectedIcon(newButton);//creating new empty item

  } 

  public void onSave(ActionEvent evt)
  {  
    // Saving is ignored unless editing, and stops without leaving edit mode when canSave or
    // checkValid returns false.
    if(state!=0)//not editing
      return;

    if(canSave()==false)
      return;

    if(checkValid()==false) return;

    state = -1;
    showViewMode();
  }

  /**
   * Subclass hook checked before checkValid; the default allows every save.
   */
  public boolean canSave()
  {
    return true;
  }

  public void onList()
  {   
    enableAllButtons();
    int resp=0;


    if(state==0)
    {
      resp = MessageDialogs.showConfirmWithLabels
             ("Would you like to save before going to the list view ? If you do not save this data will be lost",
               "Do you wish to save?",
               "Save", "Do Not Save");
      if (resp==0)
      {
        onSave(null);
      }
      else
      {
        endEdit();
      }
    } 

    ButtonIcons.setSelectedIcon(listButton);//goto list view of items

  }

  public void onPrint(ActionEvent evt)
  {
    int resp=0;

    // Unlike onNew and onList, choosing not to save here keeps edit mode; no printing is done in
    // this method.
    if(state==0)
    {
      resp = MessageDialogs.showConfirmWithLabels
             ("Would you like to save before printing otherwise non-saved changes will not be present in the printout ?",
               "Do you wish to save?",
               "Save", "Do Not Save");
      if (resp==0)
      {
        onSave(null);
      }
    }
  } 
}
