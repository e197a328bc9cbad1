package unnamed;

/**
 * A record edited in text fields; any change to a field's text marks the record changed.
 */
public class DocumentOwner extends DatabaseRecord {

  /**
   * Any edit to a field counts as a change. Nothing is compared.
   */
  public void onDocumentChanged() {
    markChanged();
  }
}
