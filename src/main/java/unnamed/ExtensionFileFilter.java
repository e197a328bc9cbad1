package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter with a custom description that accepts directories and files with the given extensions.
 * 
 */
public class ExtensionFileFilter extends FileFilter {
  private String description = null;
  private String extension = null;
  private String extensions[] = null;
  
  /**
   * @param ext1 the single extension
   * @param description the description to display for the filter
   */
  public ExtensionFileFilter(String ext1, String description) {
    this.description = description;
    // A leading dot is added, so "txt" matches "a.txt" but not "atxt".
    extension = "." + ext1.toLowerCase();
  }
  
  /**
   * @param ext the list of extensions to use in the filter (ex: images - jpg, gif, png, etc.)
   * @param description the description to display for the filter
   */
  public ExtensionFileFilter(String ext[], String description) {
    this.description = description;
    // These entries are matched as given, not lowercased and not given a dot, so they should
    // already be lowercase suffixes.
    extensions = ext;
  }
  
  public String getDescription() {
    return description;
  }
  
  public boolean accept(File file) {
    if (file == null)
      return false;
    
    // Directories are always accepted so the chooser can still navigate.
    if (file.isDirectory())
      return true;
    
    // The single-extension form takes precedence; extensions is null in that case.
    if (extension != null)
      return file.getName().toLowerCase().endsWith(extension);
    
    for (int i = 0; i < extensions.length; ++ i)
      if (file.getName().toLowerCase().endsWith(extensions[i]))
        return true;
    
    return false;
  }
}
