/*
 * Form with a single Name text field whose document notifies two listeners on every edit: a
 * DocumentChangeListener6 tied to the viewer's parent window and a DocumentChangeListener bound to
 * this panel's own new Photo model.
 */
package unnamed;

class NameFormDialogPanel extends FormPanelBuilder{

    private ContextMenuTextField nameField = new ContextMenuTextField();
    private DocumentChangeListener6 nameListener;
    private DocumentChangeListener dbListener;
    private Photo model = new Photo();
    final PictureViewer owner;

    public NameFormDialogPanel(PictureViewer viewer) {
        super();
        this.owner = viewer;
        addNarrowRow("Name", nameField);
        nameListener = new DocumentChangeListener6(viewer.parentWindow);
        dbListener = new DocumentChangeListener(model);
        nameField.getDocument().addDocumentListener(nameListener);
        nameField.getDocument().addDocumentListener(dbListener);
    }
}
