/*
 * Panel that shows a record's images in a table, with buttons to add, view and delete them;
 * ButtonActionListener5 routes the button clicks here. The images Vector is shared with the table
 * through setImages, so a selected row index is also an index into images. Adding images needs a
 * record set through setImageListener that has been saved (id not -1).
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public  class ImageListPanel extends JPanel {
  JButton viewButton = new JButton();
  JButton addButton = new JButton();
  JButton deleteButton = new JButton();
  /**
   * Built in the constructor from the CardPanel passed in.
   */
  TablePanel imageTable;
  ItemListPanel container;
  private boolean built =false;
  /**
   * The same Vector given to imageTable, so table rows and vector positions line up.
   */
  Vector images;
  /**
   * The record the images belong to; adding is refused while it is null or unsaved.
   */
  DatabaseRecord imageListener;
  private CardPanel tab;
  /**
   * Only stored here.
   */
  int entryId;

  public ImageListPanel(ItemListPanel container, CardPanel tab, int entryId) {
      this.tab=tab;
      this.container=container;
      this.entryId=entryId;
      imageTable = new TablePanel(tab);
      build();
  }

  public FormLayout createLayout() {
    // Four columns: the table at 615px, a 1px gap, a 72px centred button column, and an 8px
    // margin.
    return new FormLayout("615px, 1px, center:72px, 8px", "fill:50px:grow");
  }

   public void  build() {

       // The constructor already calls build, so any later call throws AppException2.
       if (built)
           throw new AppException2("1111051100pm");
       built=true;

       FormLayout layout = createLayout();
       PanelBuilder builder = new PanelBuilder(layout);
       CellConstraints cc = new CellConstraints();
       builder.add(imageTable, cc.xy(1, 1));

       //action buttons: add, view, delete
       Vector buttonList = new Vector();
       // Buttons are added to the list in order add, view, delete, which is the order
       // createLargeButtonPanel receives them.
       ButtonIcons.initButton(addButton, "tabbedPanel/addTabbedButton");
       buttonList.add(addButton);
       ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
       buttonList.add(viewButton);
       ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");
       buttonList.add(deleteButton);

       JPanel panel = PanelFactory.createLargeButtonPanel(buttonList);
       builder.add(panel, cc.xy(3, 1));

       ButtonActionListener5 listener = new ButtonActionListener5(this);

       this.setLayout(new BorderLayout(0, 0));
       JPanel jPanel = builder.getPanel();
       jPanel.setBackground(ColorPalette.mediumBlue);
       this.add(jPanel);

       viewButton.addActionListener(listener);
       addButton.addActionListener(listener);
       deleteButton.addActionListener(listener);
   }


  public  void setImages(Vector images) {
    this.images = images;
    imageTable.setItems(this.images);
  }

  public void viewImage() {
      imageTable.refreshEntries();
      int[] selected = imageTable.getSelectedRows();
      // Only the first selected row is opened; -1 stands for no selection.
      int index = (selected == null || selected.length == 0) ? -1 : selected[0];

      if (index < 0) {
          MessageDialogs.showMessage("You must first select which image to view", "No Image Selected");
      }
      else {
          this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

          // The viewer gets the whole list and the starting index, not only the selected photo.
          PictureViewer p = PictureViewer.open((Photo)images.elementAt(index), index, images, tab);
          this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          p.setVisible(true);
          this.revalidate();
          this.updateUI();
      }
  }

  public void importImages() {
      imageTable.refreshEntries();
      // Images can only be attached to a saved record, because the link needs the record's id.
      if (imageListener == null || imageListener.getId() == -1) {
          MessageDialogs.showMessage("You must first save your new entry before\n" +
                  "you can add and associate an image to it.\n", "Save Before Adding Image");
      } else {
          File[] files = ImageFileChooser.chooseImageFiles(this);
          if (files == null || files.length == 0) return;
          // Every file is checked before any import starts, so one bad file stops the whole batch
          // and nothing is saved.
          for(int i=0; i<files.length;i++) {
              // Any single file over 1000000000 bytes stops the import.
              if (files[i].length()>1000000000L) {
                  MessageDialogs.showMessage("Image :" +files[i].getName()+"" +
                          "has a filesize greater than 100MB ("+files[i].length()+")\n" +
                          "No images will be saved."
                          , "Image Filesize Too Large");
                  return;
              }
              // A name with no dot has no extension to test and is rejected.
              if(files[i].getName().indexOf(".")<0) {
                  MessageDialogs.showMessage("At least one image file is invalid.\n" +
                          "No images will be saved",
                          "Invalid Image File");

                  return;
              }
              // The extension is the text after the last dot, for example "photo.backup.JPG" gives
              // "JPG".
              String extension = files[i].getName().substring(files[i].getName().lastIndexOf('.') + 1);
              if (!ImageUtil.isImageFormat(extension)) {
                  MessageDialogs.showMessage("At least one image file is invalid\n" +
                          "No images will be saved",
                          "Invalid Image File");

                  return;
              }
          }

      // The import runs in ImageImportTask, and the dialog is disposed once setVisible returns.
      ProgressDialog p = new ImageImportTask(this, "Importing Images", "Importing images", files);
      p.setVisible(true);

      p.dispose();

      }
  }



  /**
   * Deletion only marks each selected Photo with status "delete"; it is not removed from images,
   * so row indexes stay valid.
   */
  public void deleteImages() {
      imageTable.refreshEntries();
      int[] indexes = imageTable.getSelectedRows();

      if (indexes == null || indexes.length <= 0) {
          MessageDialogs.showMessage("You must first select which image to delete", "No Image Selected");
          return;
      }

      // The prompt is singular for one selected row and plural for two or more.
      if (DialogOwner.confirmWarning(
              indexes.length < 2 ? "Are you sure you want to delete this entry ?" :
              "Are you sure you want to delete these entries ?")
              == JOptionPane.NO_OPTION)
          return;

      for (int i = 0; i < indexes.length; i++) {
          ((Photo) images.elementAt(indexes[i])).setStatus("delete");
      }
      // Each marked row is redrawn one at a time after all statuses are set.
      for (int i = 0; i < indexes.length; i++) {
          imageTable.refreshEntry(indexes[i]);
      }

      // The owning container is refreshed so other views see the changed status.
      container.getOwner().refresh();
      this.revalidate();
      this.updateUI();
  }


    /**
     * Returns the file's bytes, or null after logging and showing a message when reading fails, so
     * callers must check for null.
     */
    public byte[] readImageFile(File file) {
        try {
            return FileUtils.readAllBytes(file);
        } catch (AppException5 e) {
            Logger.logException(e);
            MessageDialogs.showMessage("Error Retrieving Image From File : " + file.getName(), "Error Retrieving Image");
        } catch (IOException e) {
            Logger.logException(e);
            MessageDialogs.showMessage("Error Retrieving Image From File : " + file.getName(), "Error Retrieving Image");
        } catch(Exception e) {
            ErrorReporter.reportException(e, false);
        }
       return null;
   }

    public void setImageListener(DatabaseRecord dbRecord ) {
       this.imageListener=dbRecord;
    }
}
