package unnamed;

/**
 * Entry field of a unit number.
 */
public class UnitNumberField extends ContextMenuTextField {
}
