package unnamed;

/**
 * A one-line text entry field with the usual cut, copy and paste menu.
 */
public class InputField extends ContextMenuTextField {
}
