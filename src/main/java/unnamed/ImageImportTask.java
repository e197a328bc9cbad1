/*
 * Imports a batch of image files under a progress dialog. For each file it builds a Photo,
 * generates its thumbnail, adds it to the owner's images and saves its link to the owner's
 * entryId. After the loop it refreshes the owner's table and content. The first failure stops the
 * batch, which is reported and returns false; files processed before it stay imported.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

class ImageImportTask extends ProgressDialog{
  final File[] files;
  final ImageListPanel owner;
  ImageImportTask(ImageListPanel owner, String t, String d, File[] f){
    super(t, d);
    this.owner = owner;
    this.files = f;
  }
  @Override
  public boolean runTask(ProgressListener pl) {
    pl.updateProgress(0, "Importing files");
    int percent = 0;
    int i = 0;
    try {
      Vector bImages = new Vector();
      for (i = 0; i < files.length; i++) {
        String name = FileUtils.getBaseName(files[i]);
        // Names are cut to at most 20 characters; a 26-character base name keeps its first 20.
        name = name.substring(0, name.length() < 20 ? name.length() : 20);
        Photo bi = new Photo(name, owner.imageListener.getId(), owner.readImageFile(files[i]), true);
        bi.generateThumbnail();
        bImages.add(bi);
        owner.images.add(bi);
        ImageDao.saveImageLink(bi, owner.entryId);
        // Progress counts the file just finished. For example, the second of four files gives (2 /
        // 4.0) * 100 = 50.
        percent = (int)(((i + 1) / (double)files.length)*100);
        pl.updateProgress(percent, "Imported " + files[i].getName() );
      }
      owner.imageTable.setImages(owner.images);
      owner.container.getContent().refresh();
      return true;
    } catch (RuntimeException e) {
      if (files != null)
        ErrorReporter.reportExceptionWithMessage("1103060638pm - "
                + "Error importing image : " + files[i].getName(),
                e, false);

      else
        ErrorReporter.reportExceptionWithMessage("1103060639pm - Error importing images", e, false);
      return false;
    } catch (Exception e) {
      ErrorLogger.logException(e);
      ErrorReporter.reportError("1103060637pm - error Importing images into the database", e);
      return false;
    } finally {
      // Brings the bar to 100 whenever the loop did not: after a failure, or when files is empty.
      if (percent < 100) pl.updateProgress(100, "All images imported") ;
    }
  }
  
}
